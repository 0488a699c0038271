/*
 * Rebuilds SavedState objects from a Parcel for the platform's parcel machinery. kind is stored
 * but never read.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.widget2.SavedState;

/** The creator of the layout's saved state (kind 2): it reads a SavedState with the given class loader. */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SavedState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new SavedState(in, loader);
    }

    @Override
    public SavedState createFromParcel(Parcel in) {
        // The loader-less variant passes a null loader to SavedState.
        return new SavedState(in, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        // The new array's slots all start as null.
        return new SavedState[size];
    }
}
