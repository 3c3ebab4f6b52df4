// Stand-in for Gson's TypeAdapter (renamed): reads one value through a Gson adapter.
package jsoncore;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import jsonstream.JsonStreamReader;

public class JsonAdapterHook {
    public final TypeAdapter<?> adapter;

    public JsonAdapterHook(TypeAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public Object read(JsonStreamReader in) throws IOException {
        try {
            return adapter.read(in.reader());
        } catch (JsonParseException e) {
            throw new JsonDataFailure(e);
        }
    }
}
