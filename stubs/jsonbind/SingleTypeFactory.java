// Stand-in for Gson's TreeTypeAdapter.SingleTypeFactory (renamed): a JsonSerializer/JsonDeserializer for one type.
package jsonbind;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;

import jsonreflect.TypeRef;

public final class SingleTypeFactory implements TypeAdapterFactory {
    private final TypeAdapterFactory factory;

    public SingleTypeFactory(Object adapter, TypeRef type, boolean matchRawType) {
        TypeToken<?> token = TypeToken.get(type.type);
        factory = matchRawType ? TreeTypeAdapter.newFactoryWithMatchRawType(token, adapter)
                : TreeTypeAdapter.newFactory(token, adapter);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return factory.create(gson, type);
    }
}
