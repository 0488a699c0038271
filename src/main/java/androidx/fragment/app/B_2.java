package androidx.fragment.app;

import androidx.activity.result.c_2;

/** An activity-result callback whose onActivityResult is b. */
public abstract class B_2 implements c_2 {
    public abstract void b(Object result);

    @Override
    public final void onActivityResult(Object result) {
        b(result);
    }
}
