/*
 * Gives a Chip up to two accessibility virtual views, id 0 for the chip and id 1 for its close
 * icon. collectVirtualIds decides which ids exist, and fillNodeInfo fills each node, only id 1
 * getting a click action.
 */
package app.chipbinding;

import accessibility.AccessibilityActionCompat;
import accessibility.AccessibilityNodeWrapper;

import accessibility2.ChipTouchHost;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

/** Chip virtual-view helper: the chip itself (id 0) and its close icon (id 1). */
public final class ChipAccessibilityHelper extends ChipTouchHost {

    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final void collectVirtualIds(ArrayList arrayList) {
        // Id 0 is always added; id 1 follows only when chip.c() is true, chip.e is non-null with
        // closeIconVisible set, and chip.h is non-null, so any failed check leaves a one-element
        // list.
        arrayList.add(0);
        Rect rect = Chip.w;
        if (!this.chip.c()) {
            return;
        }
        ChipState chipState = this.chip.e;
        boolean closeIconVisible = false;
        if (chipState != null && chipState.closeIconVisible) {
            closeIconVisible = true;
        }
        if (!closeIconVisible) {
            return;
        }
        Chip chip = this.chip;
        if (chip.h != null) {
            arrayList.add(1);
        }
    }

    @Override
    public final void fillNodeInfo(int virtualViewId, AccessibilityNodeWrapper node) {
        AccessibilityNodeInfo nodeInfo = node.info;
        if (virtualViewId == 1) {
            CharSequence closeIconContentDesc = chip.getCloseIconContentDescription();
            if (closeIconContentDesc != null) {
                nodeInfo.setContentDescription(closeIconContentDesc);
            } else {
                // With no explicit close-icon description, the chip text is formatted into a
                // string resource, null or empty text being passed as an empty string, and the
                // result trimmed.
                CharSequence chipText = chip.getText();
                nodeInfo.setContentDescription(chip.getContext()
                        .getString(2131689570, !TextUtils.isEmpty(chipText) ? chipText : "").trim());
            }
            nodeInfo.setBoundsInParent(Chip.a(chip));
            node.addAction(AccessibilityActionCompat.clickAction);
            nodeInfo.setEnabled(chip.isEnabled());
        } else {
            // Any id other than 1, including 0, gets an empty description and the Chip.w bounds.
            nodeInfo.setContentDescription("");
            nodeInfo.setBoundsInParent(Chip.w);
        }
    }

}
