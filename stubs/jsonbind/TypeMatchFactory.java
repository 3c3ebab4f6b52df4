// Stand-in for Gson's TypeAdapters.newFactory (renamed): one adapter for exactly one type.
package jsonbind;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import jsoncore.JsonAdapterHook;
import jsonreflect.TypeRef;

public final class TypeMatchFactory implements TypeAdapterFactory {
    private final TypeToken<?> type;
    private final TypeAdapter<?> adapter;

    /** The int is the shrinker's variant id of the merged factory classes; this one variant needs none. */
    public TypeMatchFactory(TypeRef type, JsonAdapterHook hook, int variant) {
        this.type = TypeToken.get(type.type);
        adapter = hook.adapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return type.equals(this.type) ? (TypeAdapter<T>) adapter : null;
    }
}
