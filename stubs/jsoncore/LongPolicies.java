// Stand-in for Gson's LongSerializationPolicy constants (renamed).
package jsoncore;

import com.google.gson.LongSerializationPolicy;

public final class LongPolicies {
    public static final LongPolicy DEFAULT = new LongPolicy(LongSerializationPolicy.DEFAULT);

    private LongPolicies() {
    }
}
