/*
 * Only constant fields, one four-byte array per listed API level; each field is a single array
 * instance shared by all readers.
 */
package wordlist;

/** Baseline-profile format versions by the API level that reads them. */
public final class ProfileVersions {
    public static final byte[] API_24 = {48, 48, 49, 0};
    public static final byte[] API_26 = {48, 48, 53, 0};
    public static final byte[] API_27 = {48, 48, 57, 0};
    public static final byte[] API_28 = {48, 49, 48, 0};
    public static final byte[] API_31 = {48, 49, 53, 0};
}
