// Stand-in for Gson (renamed): builds a Gson with the given settings and factories.
package jsoncore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jsonannotation.JsonName;
import jsoninternal.Excluder;
import jsonreflect.TypeRef;

public final class JsonCore {
    private final Gson gson;

    /** Fields are named by @JsonName, else by the strategy; factories come first-served-first. */
    public JsonCore(Excluder excluder, FieldNamingStrategy naming, HashMap instanceCreators, LongPolicy longPolicy,
            ArrayList factories, ToNumberStrategy objectToNumber, LazyToNumberStrategy numberToNumber) {
        GsonBuilder builder = new GsonBuilder()
                .setFieldNamingStrategy(f -> {
                    JsonName name = f.getAnnotation(JsonName.class);
                    return name != null ? name.value() : naming.translateName(f);
                })
                .setLongSerializationPolicy(longPolicy.policy)
                .setObjectToNumberStrategy(objectToNumber)
                .setNumberToNumberStrategy(numberToNumber);
        for (Object e : instanceCreators.entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            builder.registerTypeAdapter((Type) entry.getKey(), (InstanceCreator) entry.getValue());
        }
        // GsonBuilder puts the last registered factory first.
        for (int i = factories.size() - 1; i >= 0; i--) {
            builder.registerTypeAdapterFactory((TypeAdapterFactory) factories.get(i));
        }
        gson = builder.create();
    }

    public JsonAdapterHook getAdapter(TypeRef type) {
        return new JsonAdapterHook(gson.getAdapter(TypeToken.get(type.type)));
    }
}
