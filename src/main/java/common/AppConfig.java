/*
 * Holds the app's log tag string as one shared constant.
 */
package common;

/** The app's log tag. */
public final class AppConfig {
    public static final String tag = "iwenyan";
}
