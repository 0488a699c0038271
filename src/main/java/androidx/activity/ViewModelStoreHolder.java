package androidx.activity;

import androidx.lifecycle.ViewModelStore;

/**
 * Mutable holder for a single ViewModelStore value, which is null until assigned.
 */
public final class ViewModelStoreHolder {
    public ViewModelStore viewModelStore;
}
