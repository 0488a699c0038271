package androidx.lifecycle;

import android.os.Looper;

/** {@link LifecycleRegistry} under the short name the activity base uses, with the two steps of markState. */
public class t_2 extends LifecycleRegistry {

    public t_2(LifecycleOwner owner) {
        super(owner);
    }

    /** Fails unless called on the main thread; methodName names the caller in the message. */
    public final void d(String methodName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + methodName + " must be called on the main thread");
        }
    }

    /** Moves the lifecycle to CREATED, as saving the instance state does. */
    public final void g() {
        setCurrentState(Lifecycle.State.CREATED);
    }
}
