package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

/** {@link ViewCompat} under its short name: a is its view-property-animator map. */
public final class W_2 {
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> a = new WeakHashMap<>();
}
