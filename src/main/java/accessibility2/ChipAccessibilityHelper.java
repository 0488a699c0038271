/*
 * Serves virtual accessibility nodes for a chip through its ChipTouchHost. Node creation copies
 * the host's node info, focus queries read the host's two focus ids, and actions are routed by
 * virtual id. Id -1 is the host view itself and goes to the view's default action handling. Other
 * ids go through focus bookkeeping on the host or, for clicks, to the chip body (id 0) or its
 * close icon (id 1). The host's focus fields use Integer.MIN_VALUE to mean no focus, and each
 * focus change invalidates the host view and sends the matching accessibility event.
 */
package accessibility2;

import accessibility.AccessibilityNodeWrapper;

import android.os.Bundle;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.ViewCompat;

import chipaccess.ChipTouchHandler;

import com.google.android.material.chip.Chip;

import app.host.ExploreHelper;

/**
 * 无障碍节点提供者：把节点请求、焦点查询和动作转交给 {@link ChipTouchHost}。
 *
 * 宿主 View 本体（id=-1）的动作交给 View 的默认处理。
 * 其余动作中，点击虚拟子节点 0 触发 Chip 点击，虚拟子节点 1 触发关闭图标点击。
 */
public final class ChipAccessibilityHelper extends ExploreHelper {

    /**
     * Shared by every method below; performAction casts it to ChipTouchHandler for non-focus
     * actions, so the host passed in is expected to be one.
     */
    public final ChipTouchHost touchHost;

    public ChipAccessibilityHelper(ChipTouchHost touchHost) {
        super(16);
        this.touchHost = touchHost;
    }

    @Override
    public final AccessibilityNodeWrapper createNodeForChild(int virtualViewId) {
        // AccessibilityNodeInfo.obtain(info) returns a copy, so the wrapper does not share the
        // host's node instance and callers can change or recycle it separately.
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(touchHost.obtainNodeInfo(virtualViewId).info);
        return new AccessibilityNodeWrapper(info);
    }

    @Override
    public final AccessibilityNodeWrapper findFocus(int focus) {
        // FOCUS_ACCESSIBILITY reads the accessibility focus id; any other focus type, such as
        // input focus, reads the keyboard focus id.
        int focusedId = focus == AccessibilityNodeInfo.FOCUS_ACCESSIBILITY
                ? touchHost.accessibilityFocusedId
                : touchHost.keyboardFocusedId;
        // Integer.MIN_VALUE marks that no virtual child holds this kind of focus, so no node is
        // built.
        if (focusedId == Integer.MIN_VALUE) {
            return null;
        }
        return createNodeForChild(focusedId);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        ChipTouchHost host = touchHost;
        View view = host.hostView;
        switch (virtualViewId) {
            case -1: {
                // 宿主 View 本体的动作交给 View 的默认处理
                return ViewCompat.performAccessibilityAction(view, action, arguments);
            }

            default:
                // 将无障碍动作路由到虚拟子节点
                switch (action) {
                    case AccessibilityNodeInfo.ACTION_FOCUS:
                        return host.requestKeyboardFocus(virtualViewId);
                    case AccessibilityNodeInfo.ACTION_CLEAR_FOCUS:
                        return host.clearKeyboardFocus(virtualViewId);
                    case AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS: {
                        AccessibilityManager am = host.accessibilityManager;
                        // Accessibility focus is granted only while the manager is enabled and
                        // touch exploration is on; otherwise, or when the requested id already has
                        // focus, the action returns false.
                        if (am.isEnabled() && am.isTouchExplorationEnabled()) {
                            int currentFocus = host.accessibilityFocusedId;
                            if (currentFocus != virtualViewId) {
                                // 先清除原有的无障碍焦点
                                if (currentFocus != Integer.MIN_VALUE) {
                                    host.accessibilityFocusedId = Integer.MIN_VALUE;
                                    host.hostView.invalidate();
                                    host.sendEventForVirtualView(currentFocus,
                                            AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                                }
                                host.accessibilityFocusedId = virtualViewId;
                                view.invalidate();
                                host.sendEventForVirtualView(virtualViewId,
                                        AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                                return true;
                            }
                        }
                        return false;
                    }
                    case AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS: {
                        // Only the child currently holding accessibility focus can clear it; a
                        // request for any other id changes nothing and returns false.
                        if (host.accessibilityFocusedId == virtualViewId) {
                            host.accessibilityFocusedId = Integer.MIN_VALUE;
                            view.invalidate();
                            host.sendEventForVirtualView(virtualViewId,
                                    AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                            return true;
                        }
                        return false;
                    }
                    default: {
                        // Every action other than the four focus actions lands here; only
                        // ACTION_CLICK on ids 0 or 1 is handled, and all others return false.
                        ChipTouchHandler handler = (ChipTouchHandler) host;
                        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                            Chip chip = handler.chip;
                            // 虚拟子节点 0：Chip 本体点击
                            if (virtualViewId == 0) {
                                return chip.performClick();
                            }
                            // 虚拟子节点 1：关闭图标点击
                            if (virtualViewId == 1) {
                                // The click sound plays whether or not a listener exists; the
                                // result is true only if the listener read from field h is
                                // non-null and was invoked with the chip.
                                boolean handled = false;
                                chip.playSoundEffect(SoundEffectConstants.CLICK);
                                View.OnClickListener clickListener = chip.h;
                                if (clickListener != null) {
                                    clickListener.onClick(chip);
                                    handled = true;
                                }
                                // When field s is set, a TYPE_VIEW_CLICKED event for virtual child
                                // 1 is sent through field r; this does not change the returned
                                // value.
                                if (chip.s) {
                                    chip.r.sendEventForVirtualView(1, AccessibilityEvent.TYPE_VIEW_CLICKED);
                                }
                                return handled;
                            }
                        }
                        return false;
                    }
                }
        }
    }
}
