// Stand-in for Firebase's ComponentContainer: the components on hand, by type.
package com.google.firebase.components;

import java.util.HashMap;
import java.util.Map;

public final class ComponentContainer {
    public final Map<Class<?>, Object> components = new HashMap<>();

    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
