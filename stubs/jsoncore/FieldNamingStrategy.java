// Stand-in for Gson's FieldNamingStrategy (renamed).
package jsoncore;

public interface FieldNamingStrategy extends com.google.gson.FieldNamingStrategy {
}
