// Stand-in for Gson's TypeAdapters (renamed): the factory in use, for JSON trees.
package jsonbind;

import com.google.gson.JsonElement;
import com.google.gson.internal.bind.TypeAdapters;

import jsoncore.JsonAdapterHook;
import jsonreflect.TypeRef;

public final class TypeAdapterFactories {
    public static final TypeMatchFactory FACTORY =
            new TypeMatchFactory(new TypeRef(JsonElement.class), new JsonAdapterHook(TypeAdapters.JSON_ELEMENT), 2);

    private TypeAdapterFactories() {
    }
}
