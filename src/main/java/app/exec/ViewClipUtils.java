/*
 * Two methods cooperate to keep elevation shadows from being clipped. disableClipping finds
 * shadow-casting views and, for each ancestor below the first scrolling container, carries the
 * view's bounds into that ancestor's coordinates. It then asks findSpaceWarning whether the
 * ancestor's padding box or its own box leaves too little room below or to the sides. A non-null
 * warning turns off clipToPadding on the ancestor or clipChildren on its parent; these flags are
 * only ever switched off here, never restored. attachLayoutListener reruns the whole pass over a
 * dialog's decor tree after each layout through ViewVisibilityListener.
 */
package app.exec;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import java.util.HashSet;
import java.util.Set;

/**
 * 自动解除 View 层级中会裁掉阴影的 clipToPadding / clipChildren。
 *
 * 对有高度（z）且有轮廓的可见 View，沿父链逐层计算它在各祖先坐标系中的位置；
 * 若阴影所需的空间不足，则关闭该祖先的 clipToPadding 或其父容器的 clipChildren。
 * 遇到 ScrollView / RecyclerView / ViewPager 等滚动容器即停止向上。
 * 之后递归处理所有子 View。
 *
 * 线程安全：所有操作须在主线程执行。
 */
public abstract class ViewClipUtils {

    public static final int NONE = 0;

    private static final Set<View> flaggedNodes = new HashSet<>();

    /**
     * 检查矩形 [vL, vT, vR, vB] 与裁剪区 [clipL, clipT, clipR, clipB] 之间留给阴影的空间。
     *
     * 两者不相交时返回 null。否则依次检查下、左、右三侧：
     * 剩余空间小于所需值、且该侧裁剪区边缘没有贴到屏幕（底部扣除系统栏）边缘时，记为不足。
     *
     * @param child      用于获取屏幕坐标的容器
     * @param vL         矩形左坐标（容器坐标系）
     * @param vT         矩形上坐标（容器坐标系）
     * @param vR         矩形右坐标（容器坐标系）
     * @param vB         矩形下坐标（容器坐标系）
     * @param clipL      裁剪区左边线
     * @param clipT      裁剪区上边线
     * @param clipR      裁剪区右边线
     * @param clipB      裁剪区下边线
     * @param h 左右两侧所需的最小空间
     * @param v  底部所需的最小空间
     * @return 空间不足时的描述字符串；空间充足或不相交时返回 null
     */
    public static String findSpaceWarning(View child, float vL, float vT, float vR, float vB, float clipL, float clipT, float clipR, float clipB, float h, float v) {
        // 矩形与裁剪区相交时才需要判断
        if (!(vR <= clipL || vL >= clipR || vB <= clipT || vT >= clipB)) {
            // The container's screen position turns the clip edges into screen coordinates, so a
            // side whose clip edge already sits at the display edge is excused from the room test.
            int[] parentPos = new int[2];
            child.getLocationOnScreen(parentPos);
            int parentScreenW = child.getResources().getDisplayMetrics().widthPixels;
            WindowInsets rootInsets = child.getRootWindowInsets();
            // A missing root insets object counts as no bottom system bar.
            int parentScreenB = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetBottom();
            int rootDecorScreenB = child.getRootView().getResources().getDisplayMetrics().heightPixels;

            // 裁剪区左 / 右边线是否已到屏幕边缘
            boolean parentAtScreenL = (parentPos[0] + clipL) <= 0;
            boolean parentAtScreenR = (parentPos[0] + clipR) >= parentScreenW;

            // 根视图在屏幕上的上下边界
            int[] svPos = new int[2];
            child.getRootView().getLocationOnScreen(svPos);
            int svScreenT = svPos[1];
            // The bottom counts as at the screen edge only if the clip bottom reaches the lower of
            // the display height and the root view bottom, less the bottom inset and 1px of
            // tolerance, and the root view itself reaches down to that inset line; a root view
            // ending higher never excuses the bottom.
            int svScreenB = svScreenT + child.getRootView().getHeight();
            // 裁剪区下边线是否已到可见区域底部（扣除底部系统栏）
            boolean parentAtScreenB = (parentPos[1] + clipB) >= Math.min(rootDecorScreenB, svScreenB) - parentScreenB - 1
                    && svScreenB >= rootDecorScreenB - parentScreenB - 1;

            // Only bottom, left and right are tested, never the top. Example with z=10, so v=6 and
            // h=3: clipB=100 and vB=90 leave 10px below and pass, while vL-clipL=2 adds "left
            // room=2px<3" unless the clip's left edge is at screen x<=0.
            StringBuilder warnings = new StringBuilder();
            if ((clipB - vB < v) && !parentAtScreenB)
                warnings.append(String.format("bottom room=%.0fpx<%.0f ", clipB - vB, v));
            if ((vL - clipL < h) && !parentAtScreenL)
                warnings.append(String.format("left room=%.0fpx<%.0f ", vL - clipL, h));
            if ((clipR - vR < h) && !parentAtScreenR)
                warnings.append(String.format("right room=%.0fpx<%.0f ", clipR - vR, h));
            // Warnings are joined with spaces and trimmed; the caller only tests the result
            // against null.
            return warnings.length() == 0 ? null : warnings.toString().trim();
        }
        // A rectangle with no overlap with the clip box yields no warning.
        return null;
    }

    /**
     * 沿父链解除会裁掉本 View 阴影的 clipToPadding / clipChildren，再递归处理子 View。
     *
     * 处理本 View 的条件：
     * - 视图可见（VISIBLE）
     * - z >= 0.5dp，且宽高均不为 0
     * - 有轮廓提供者；若为 BACKGROUND，则须有背景
     * - 父容器是 ViewGroup
     *
     * @param child 从此 View 开始向上处理父链、向下递归子树
     */
    public static void disableClipping(View child) {
        // A view that is not VISIBLE returns before the recursion, so its whole subtree is left
        // untouched.
        if (child.getVisibility() != View.VISIBLE) return;

        // Example: at density 3 the threshold is 1.5px, so z must be at least 1.5 for this view to
        // be handled; lower or zero-size views are skipped but their children still recurse.
        float z = child.getZ();

        // 高度不足或尺寸为 0 时跳过本 View，但仍继续递归子 View
        if (!(z < child.getResources().getDisplayMetrics().density * 0.5f) && child.getWidth() != 0 && child.getHeight() != 0) {
            ViewOutlineProvider outlineProvider = child.getOutlineProvider();
            // A BACKGROUND outline with no background drawable is skipped; any other non-null
            // provider is accepted.
            if (outlineProvider != null && (outlineProvider != ViewOutlineProvider.BACKGROUND || child.getBackground() != null)) {
                if (child.getParent() instanceof ViewGroup) {
                    float shadowRadius = z * 0.6f; // 底部所需空间
                    float shadowRadius2 = z * .3f; // 左右所需空间

                    // 本 View 在当前祖先坐标系中的边界
                    float vL = 0, vT = 0, vR = child.getWidth(), vB = child.getHeight();
                    // current is always the direct child of the ancestor being examined, and its
                    // left/top give the offset into that ancestor.
                    View current = child;

                    for (ViewParent ancestor = child.getParent(); ancestor instanceof ViewGroup; ancestor = ancestor.getParent()) {
                        ViewGroup vg = (ViewGroup) ancestor;
                        // Adding current's left/top and subtracting the ancestor's scroll moves
                        // the bounds into the ancestor's coordinate space; this happens before the
                        // scroll-container check, so the bounds reach that container but it is
                        // never modified.
                        float dx = current.getLeft() - vg.getScrollX();
                        float dy = current.getTop() - vg.getScrollY();
                        vL += dx;
                        vR += dx;
                        vT += dy;
                        vB += dy;
                        if (vg instanceof android.widget.ScrollView || vg instanceof HorizontalScrollView || vg instanceof android.widget.AbsListView || vg.getClass().getName().contains("RecyclerView") || vg.getClass().getName().contains("NestedScrollView") || vg.getClass().getName().contains("ViewPager")) {
                            // 到达滚动容器，停止向上
                            break;
                        }
                        // With all padding zero the padding box equals the view box, which the
                        // clipChildren test below already covers, so the padding test is skipped.
                        boolean clearP = vg.getPaddingLeft() == 0 && vg.getPaddingTop() == 0 && vg.getPaddingRight() == 0 && vg.getPaddingBottom() == 0;
                        // 有 padding 且 padding 区内空间不足时关闭 clipToPadding
                        boolean needPadFix = vg.getClipToPadding() && !clearP && findSpaceWarning(vg, vL, vT, vR, vB, vg.getPaddingLeft(), vg.getPaddingTop(), vg.getWidth() - vg.getPaddingRight(), vg.getHeight() - vg.getPaddingBottom(), shadowRadius2, shadowRadius) != null;
                        if (needPadFix) vg.setClipToPadding(false);
                        // clipChildren belongs to the parent, so the room inside vg's own bounds
                        // decides whether vg's parent stops clipping; vg supplies the screen
                        // position for the edge tests.
                        if (vg.getParent() instanceof ViewGroup) {
                            ViewGroup parent = (ViewGroup) vg.getParent();
                            // 在本容器边界内空间不足时关闭上一级的 clipChildren
                            if (parent.getClipChildren() && findSpaceWarning(vg, vL, vT, vR, vB, 0, 0, vg.getWidth(), vg.getHeight(), shadowRadius2, shadowRadius) != null)
                                parent.setClipChildren(false);
                        }
                        // Climbing goes on until a parent that is not a ViewGroup, such as the
                        // view root, or a scrolling container.
                        current = vg;
                    }
                }
            }
        }

        // Recursing into every child means one call on a root covers the whole tree, with each
        // qualifying descendant walking its own ancestor chain again.
        if (child instanceof ViewGroup) {
            final ViewGroup vgChild = (ViewGroup) child;
            for (int i = 0, n = vgChild.getChildCount(); i < n; i++) {
                final View child2 = vgChild.getChildAt(i);
                disableClipping(child2);
            }
        }
    }

    /**
     * 为 Dialog 的 DecorView 注册全局布局监听，每次布局后重新执行 {@link #disableClipping(View)}。
     */
    public static void attachLayoutListener(Dialog dialog) {
        // A dialog without a window gets no listener.
        if (dialog.getWindow() == null) return;
        final View decorView = dialog.getWindow().getDecorView();
        final android.view.ViewTreeObserver vto = decorView.getViewTreeObserver();
        // Each call adds another listener holding the decor view, so the pass reruns over the full
        // decor tree after every global layout.
        vto.addOnGlobalLayoutListener(new ViewVisibilityListener(decorView, 0));
    }

    /**
     * Same effect as attachLayoutListener.
     */
    public static void applyToDialog(Dialog dialog) {
        attachLayoutListener(dialog);
    }
}
