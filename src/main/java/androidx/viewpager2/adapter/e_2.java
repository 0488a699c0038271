package androidx.viewpager2.adapter;

import androidx.fragment.app.FragmentActivity;

/**
 * FragmentStateAdapter with n, the end of its grace period, callable from outside the package: the
 * library runs this step in a private Runnable over package-private members.
 */
public abstract class e_2 extends FragmentStateAdapter {
    public e_2(FragmentActivity activity) {
        super(activity);
    }

    /** Ends the grace period after a data change and drops the fragments no longer needed. */
    public final void n() {
        mIsInGracePeriod = false;
        gcFragments();
    }
}
