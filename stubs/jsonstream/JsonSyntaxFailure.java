// Stand-in for Gson's MalformedJsonException (renamed): the text is not valid JSON.
package jsonstream;

import java.io.IOException;

public class JsonSyntaxFailure extends IOException {
    public JsonSyntaxFailure(String message) {
        super(message);
    }
}
