/*
 * A source of the current time, read through one method, now.
 */
package app.analytics;

public interface Clock {
    long now();
}
