// Stand-in for Gson's number-to-number strategy type (renamed).
package jsoncore;

public interface LazyToNumberStrategy extends ToNumberStrategy {
}
