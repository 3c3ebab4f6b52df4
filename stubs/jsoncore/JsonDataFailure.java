// Stand-in for Gson's JsonSyntaxException (renamed): the JSON could not be read into the type.
package jsoncore;

public class JsonDataFailure extends RuntimeException {
    public JsonDataFailure(String message) {
        super(message);
    }

    public JsonDataFailure(Throwable cause) {
        super(cause);
    }
}
