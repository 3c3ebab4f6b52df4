// Stand-in for Gson's JsonReader (renamed): hands on to it, with a public lenient flag.
package jsonstream;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.Reader;

public class JsonStreamReader {
    public boolean lenient;
    private final JsonReader reader;

    public JsonStreamReader(Reader in) {
        reader = new JsonReader(in);
    }

    /** Gson's reader, set to the current lenient flag. */
    public JsonReader reader() {
        reader.setLenient(lenient);
        return reader;
    }

    /** Gson's JsonToken ordinal + 1: 10 is the end of the document. */
    public int peek() throws IOException {
        try {
            return reader().peek().ordinal() + 1;
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxFailure(e.getMessage());
        }
    }
}
