// Stand-in for Gson's SqlTypesSupport (renamed): whether java.sql date types are present.
package jsonsupport;

import com.google.gson.internal.sql.SqlTypesSupport;

public final class Options {
    public static final boolean SUPPORTED = SqlTypesSupport.SUPPORTS_SQL_TYPES;

    private Options() {
    }
}
