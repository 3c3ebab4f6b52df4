// Stand-in for Gson's ToNumberPolicy (renamed): the policies in use.
package jsoncore;

import com.google.gson.ToNumberPolicy;

public final class ToNumberPolicies {
    public static final ToNumberStrategy DOUBLE = ToNumberPolicy.DOUBLE::readNumber;
    public static final LazyToNumberStrategy LAZILY_PARSED_NUMBER = ToNumberPolicy.LAZILY_PARSED_NUMBER::readNumber;

    private ToNumberPolicies() {
    }
}
