// Stand-in for Gson's TypeToken (renamed): a type and its raw class.
package jsonreflect;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class TypeRef {
    public final Type type;
    public final Class<?> rawType;

    public TypeRef(Class<?> cls) {
        TypeToken<?> token = TypeToken.get(cls);
        type = token.getType();
        rawType = token.getRawType();
    }
}
