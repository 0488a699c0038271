package S1;

import java.io.Closeable;

public abstract class a_2 {
    /** Closes the resource; a failure while closing is added to the pending throwable, if any. */
    public static void y(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
