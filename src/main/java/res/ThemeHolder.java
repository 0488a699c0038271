/*
 * One shared monitor, under two field names that hold the same object, for colour and theme
 * lookups.
 */
package res;

/** The lock that guards the shared colour and theme lookups. */
public final class ThemeHolder {
    public static final Object LOCK = new Object();
    public static final Object lock = LOCK;

    private ThemeHolder() {
    }
}
