// Stand-in for Firebase's ComponentContainer: the components on hand, by type.
package androidx.appcompat.widget;

import java.util.HashMap;
import java.util.Map;

public final class p4_2 {
    public final Map<Class<?>, Object> components = new HashMap<>();

    public <T> T a(Class<T> type) {
        return type.cast(components.get(type));
    }
}
