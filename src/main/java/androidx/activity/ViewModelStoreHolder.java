package androidx.activity;

import androidx.lifecycle.Q_2;

/**
 * Mutable holder for a single Q_2 value, which is null until assigned.
 */
public final class ViewModelStoreHolder {
    public Q_2 a;
}
