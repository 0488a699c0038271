package androidx.fragment.app;

import androidx.activity.m_2;

/** FragmentActivity under its short name. */
public abstract class t_2 extends m_2 {
}
