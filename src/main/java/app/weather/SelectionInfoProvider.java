package app.weather;

/**
 * A source of the selected forecast step, handed to StepListener.
 */
public interface SelectionInfoProvider {
}
