// Stand-in for Gson's FieldNamingPolicy (renamed): the policies in use.
package jsoncore;

import com.google.gson.FieldNamingPolicy;

public final class FieldNamingPolicies {
    public static final FieldNamingStrategy IDENTITY = FieldNamingPolicy.IDENTITY::translateName;

    private FieldNamingPolicies() {
    }
}
