/*
 * Reruns ViewClipUtils.disableClipping over the held view and its subtree after each global layout
 * pass; both branches of the mode switch make the same call.
 */
package app.exec;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 全局布局监听 —— 每次布局后对持有的 View 重新执行裁剪修复
 */
public final class ViewVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int mode;
    public final View view;

    public ViewVisibilityListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        switch (mode) {
            case 0:
                ViewClipUtils.disableClipping(view);
                break;
            default:
                ViewClipUtils.disableClipping(view);
                break;
        }
    }
}
