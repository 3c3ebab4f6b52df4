// Stand-in for Gson's ToNumberStrategy (renamed).
package jsoncore;

public interface ToNumberStrategy extends com.google.gson.ToNumberStrategy {
}
