package E0;

import java.util.Objects;

public abstract class k_2 {
    /** Checks that the value is not null. */
    public static void u(Object value) {
        Objects.requireNonNull(value);
    }
}
