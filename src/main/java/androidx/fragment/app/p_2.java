package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment under its short name: r is onCreateView, v is onDestroyView (C_3 is the flag it sets,
 * as Fragment's own super call does), D is requireContext.
 */
public class p_2 extends Fragment {
    public boolean C_3;

    public View r(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void v() {
        C_3 = true;
    }

    public final Context D() {
        return requireContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return r(inflater, container);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        v();
    }
}
