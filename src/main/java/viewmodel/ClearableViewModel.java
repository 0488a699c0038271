package viewmodel;

import app.poem.text.LayoutHelper;

import androidx.lifecycle.ViewModel;

import o.MutableObjectList;

import okhttp3.internal.connection.m_2;

/**
 * On onCleared() the closeables list is emptied, and its entries are released first.
 */
public final class ClearableViewModel extends ViewModel {
    public static final m_2 pool = new m_2(1);
    public final MutableObjectList closeables = new MutableObjectList();

    @Override
    public final void onCleared() {
        MutableObjectList objectList = this.closeables;
        // The size is read before the loop, so the loop covers only existing slots.
        int size = objectList.size;
        if (size > 0) {
            // A remaining entry is handed over, after which this path always throws.
            LayoutHelper.release(objectList.items[0]);
            throw null;
        }
        Object[] objArr = objectList.items;
        for (int i = 0; i < size; i++) {
            objArr[i] = null;
        }
        objectList.size = 0;
    }
}
