/*
 * A component declares the classes it depends on and builds its value from a Context.
 */
package startup2;

import android.content.Context;

import java.util.List;

/** A component StartupManager builds: its dependencies first, then create. */
public interface ComponentInitializer<T> {
    T create(Context context);

    List<Class<?>> dependencies();
}
