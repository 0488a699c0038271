/*
 * Pairs a bottom sheet's behavior and view with a predictive-back helper chosen by platform level.
 */
package app.poem.text;

import com.google.android.material.motion.MaterialBackHandler;

import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetBackController {
    public final PredictiveBackHelper backHelper;
    public final MaterialBackHandler sheetCallback;
    public final View sheetView;

    public BottomSheetBackController(BottomSheetBehavior sheetCallback, FrameLayout sheetView) {
        // API 34 and later get the progress-forwarding helper, API 33 gets the plain one, and
        // older levels get null, so callers have to null-check backHelper.
        this.backHelper = Build.VERSION.SDK_INT >= 34 ? new Api34BackHelper() : Build.VERSION.SDK_INT >= 33 ? new PredictiveBackHelper() : null;
        this.sheetCallback = sheetCallback;
        this.sheetView = sheetView;
    }
}
