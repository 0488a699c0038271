package androidx.viewpager2.adapter;

import androidx.fragment.app.t_2;

/** FragmentStateAdapter under its short name: a is getItemCount, n ends the grace period. */
public abstract class e_2 extends FragmentStateAdapter {
    public e_2(t_2 activity) {
        super(activity);
    }

    public abstract int a();

    @Override
    public final int getItemCount() {
        return a();
    }

    /** Ends the grace period after a data change and drops the fragments no longer needed. */
    public final void n() {
        mIsInGracePeriod = false;
        gcFragments();
    }
}
