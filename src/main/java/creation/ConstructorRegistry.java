/*
 * Wraps one Gson ConstructorConstructor built from the registered instance creators and the
 * reflection access filters.
 */
package creation;

import com.google.gson.internal.ConstructorConstructor;

import java.util.List;
import java.util.Map;

/** Gson's {@link ConstructorConstructor}, with JDK Unsafe allowed (Gson's default). */
public final class ConstructorRegistry {
    public final ConstructorConstructor constructors;

    public ConstructorRegistry(Map instanceCreators, List filters) {
        // true lets Gson allocate an object without running a constructor when it finds no other
        // way to create it.
        constructors = new ConstructorConstructor(instanceCreators, true, filters);
    }
}
