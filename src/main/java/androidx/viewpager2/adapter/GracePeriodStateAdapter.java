/*
 * Subclasses supply pages as with any FragmentStateAdapter. This layer adds no fields and one
 * final method, which works wholly on state the parent owns.
 */
package androidx.viewpager2.adapter;

import androidx.fragment.app.FragmentActivity;

/**
 * FragmentStateAdapter with endGracePeriod, callable from outside the package: the
 * library runs this step in a private Runnable over package-private members.
 */
public abstract class GracePeriodStateAdapter extends FragmentStateAdapter {
    public GracePeriodStateAdapter(FragmentActivity activity) {
        super(activity);
    }

    /** Ends the grace period after a data change and drops the fragments no longer needed. */
    public final void endGracePeriod() {
        mIsInGracePeriod = false;
        gcFragments();
    }
}
