/*
 * Lets Gson write a Date as one ISO-8601 string in UTC and read such strings back. A parse failure
 * becomes Gson's JsonParseException.
 */
package dk.peldatro.fcoo.apiclient;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.bind.util.ISO8601Utils;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

/**
 * Reads and writes dates as ISO-8601 UTC text, such as 2026-12-16T06:00:00Z.
 */
public class GsonUTCDateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    @Override
    public JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
        // ISO8601Utils.format writes UTC with a trailing Z and no milliseconds.
        return new JsonPrimitive(ISO8601Utils.format(date));
    }

    @Override
    public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        try {
            // Parsing starts at index 0. A zone offset in the text is applied, so the same instant
            // results whatever zone it was written in.
            return ISO8601Utils.parse(json.getAsString(), new ParsePosition(0));
        } catch (ParseException e) {
            // Wrapping gives callers Gson's own exception type, as for any other malformed JSON.
            throw new JsonParseException(e);
        }
    }
}
