/*
 * Re-exports Gson's java.sql support flag and its Time, Date and Timestamp adapter factories as
 * constants.
 */
package sql;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.sql.SqlTypesSupport;

/** Gson's java.sql date type adapters, present when java.sql is. */
public final class SqlTypeSupport {
    public static final boolean SUPPORTED = SqlTypesSupport.SUPPORTS_SQL_TYPES;
    /**
     * Gson leaves these factories null when SUPPORTED is false, so check the flag first.
     */
    public static final TypeAdapterFactory TIME_FACTORY = SqlTypesSupport.TIME_FACTORY;
    public static final TypeAdapterFactory DATE_FACTORY = SqlTypesSupport.DATE_FACTORY;
    public static final TypeAdapterFactory TIMESTAMP_FACTORY = SqlTypesSupport.TIMESTAMP_FACTORY;
}
