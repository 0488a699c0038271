/*
 * Lays children out left to right in rows, starting a new row when the next child plus its margins
 * would overflow the content width. onMeasure and onLayout run the same row-breaking pass over
 * visible children, so the height computed during measurement matches where children are placed.
 * Every child must carry MarginLayoutParams, which the layout-params overrides enforce. The
 * measured width is always the size given by the parent's width spec.
 */
package com.health.aimanager.iwenyan.modules.myuser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class WrapLayout extends ViewGroup {
    public WrapLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public WrapLayout(Context context) { super(context); }

    @Override
    public final void onMeasure(int wSpec, int hSpec) {
        int selfWidth = MeasureSpec.getSize(wSpec) - getPaddingLeft() - getPaddingRight();
        int rowX = 0, rowY = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Each child is measured against the full parent specs with no width used, so a
            // child's size does not depend on what precedes it in its row.
            measureChildWithMargins(child, wSpec, 0, hSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Wraps only when the row already holds something; an over-wide child sits alone on a
            // row instead of leaving an empty row. Example: width 300 with three 120-wide children
            // puts the third child on a second row.
            if (rowX + cw > selfWidth && rowX > 0) { rowY += lineHeight; rowX = 0; lineHeight = 0; }
            rowX += cw; lineHeight = Math.max(lineHeight, ch);
        }
        // The total height is the rows already closed, plus the last row, plus vertical padding.
        // resolveSize then clamps it to an AT_MOST or EXACTLY height spec.
        int totalH = rowY + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(wSpec),
                View.resolveSize(totalH, hSpec));
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int selfWidth = r - l - getPaddingLeft() - getPaddingRight();
        // Unlike in measurement, rowY starts at the top padding because layout uses the view's own
        // coordinates.
        int rowX = 0, rowY = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (rowX + cw > selfWidth && rowX > 0) {
                rowY += lineHeight; rowX = 0; lineHeight = 0;
            }
            int childL = getPaddingLeft() + rowX + lp.leftMargin;
            int childT = rowY + lp.topMargin;
            child.layout(childL, childT,
                    childL + child.getMeasuredWidth(),
                    childT + child.getMeasuredHeight());
            rowX += cw; lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    public final boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false for other types makes the framework convert them, so the
        // MarginLayoutParams casts above cannot fail.
        return p instanceof MarginLayoutParams;
    }
    @Override
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
