// Stand-in for Gson's LongSerializationPolicy (renamed): wraps it.
package jsoncore;

import com.google.gson.LongSerializationPolicy;

public final class LongPolicy {
    final LongSerializationPolicy policy;

    LongPolicy(LongSerializationPolicy policy) {
        this.policy = policy;
    }
}
