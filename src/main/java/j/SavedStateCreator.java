/*
 * Reads the shared empty saved state back from a parcel after checking that the parcel carries no
 * nested super state.
 */
package j;

import android.os.Parcel;
import android.os.Parcelable;

import view.state.BaseSavedState;

/** The creator of the empty saved state (kind 3): a parcel holding no super state reads back as EMPTY_STATE. */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<BaseSavedState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseSavedState createFromParcel(Parcel in, ClassLoader loader) {
        // EMPTY_STATE holds no nested state, so any nested state found here throws instead of
        // being dropped.
        if (in.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return BaseSavedState.EMPTY_STATE;
    }

    @Override
    public BaseSavedState createFromParcel(Parcel in) {
        // No class loader is given, so readParcelable falls back to the framework's default one.
        return createFromParcel(in, null);
    }

    @Override
    public BaseSavedState[] newArray(int size) {
        // The new array's entries all start as null.
        return new BaseSavedState[size];
    }
}
