/*
 * Abstract switches where true asks for light bars, so the system draws dark icons on them.
 */
package bars;

/** The light-bars switches of a {@code WindowInsetsControllerCompat}, one subclass per API range. */
public abstract class SystemBarsController {
    public abstract void setLightStatusBars(boolean light);

    public abstract void setLightNavigationBars(boolean light);
}
