/*
 * Wraps a platform collection item info built from row and column positions, spans and a selected
 * flag.
 */
package accessibility;

import compat.InfoWrapper;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemInfoCompat implements InfoWrapper {

    public final Object info;

    public CollectionItemInfoCompat(Object obj) {
        this.info = obj;
    }

    public static CollectionItemInfoCompat obtain(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
        // The heading argument is fixed at false.
        return new CollectionItemInfoCompat(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }
}
