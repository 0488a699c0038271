/*
 * Saved view state that carries child states keyed by integer on top of the base saved state.
 * writeToParcel writes the count, then all keys as an int array, then all values as a parcelable
 * array, and the parcel constructor reads them back in that same order to rebuild the sparse
 * array.
 */
package app.widget2;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import parcel.SavedStateCreator;

import view.state.BaseSavedState;

public final class SavedState extends BaseSavedState {

    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(2);
    public SparseArray childStates;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int i = parcel.readInt();
        int[] iArr = new int[i];
        parcel.readIntArray(iArr);
        Parcelable[] parcelableArrayReadParcelableArray = parcel.readParcelableArray(classLoader);
        this.childStates = new SparseArray(i);
        for (int i2 = 0; i2 < i; i2++) {
            this.childStates.append(iArr[i2], parcelableArrayReadParcelableArray[i2]);
        }
    }

    @Override // view.state.BaseSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        SparseArray sparseArray = this.childStates;
        // A null childStates is written as size 0, so reading it back yields an empty, non-null
        // array.
        int size = sparseArray != null ? sparseArray.size() : 0;
        parcel.writeInt(size);
        int[] iArr = new int[size];
        Parcelable[] parcelableArr = new Parcelable[size];
        for (int i2 = 0; i2 < size; i2++) {
            iArr[i2] = this.childStates.keyAt(i2);
            parcelableArr[i2] = (Parcelable) this.childStates.valueAt(i2);
        }
        parcel.writeIntArray(iArr);
        parcel.writeParcelableArray(parcelableArr, i);
    }

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
