/*
 * Custom ViewGroup in which onMeasure walks the children with the row-wrapping rule to find the
 * size it needs, and onLayout repeats the same walk to place each child. Both loops must apply the
 * same wrap rule, or children end up outside the measured height. Children marked GONE are skipped
 * in both.
 */
package app.poem.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new row when the next child does not fit.
 * Children are spaced by horizontalSpacing within a row and rows by verticalSpacing.
 */
public final class FlowLayout extends ViewGroup {
    public final int horizontalSpacing;
    public final int verticalSpacing;
    public final int mode;

    public FlowLayout(Context context, int horizontalSpacing, int verticalSpacing, int mode) {
        super(context);
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.mode = mode;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so all children stay in one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        boolean rowStarted = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Each child may be as wide as the content area but no wider; when there is no limit
            // it measures freely.
            measureChild(child, MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth == Integer.MAX_VALUE ? 0 : maxWidth),
                    maxWidth == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST), heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The first child of a row never wraps, so a child wider than the row sits alone.
            // Example: with maxWidth 100, spacing 8 and widths 50 and 50, the sum 50 + 8 + 50 =
            // 108 is more than 100, so the second child starts a new row.
            if (rowStarted && x + horizontalSpacing + w > maxWidth) {
                height += rowHeight + verticalSpacing;
                x = 0;
                rowHeight = 0;
                rowStarted = false;
            }
            x += (rowStarted ? horizontalSpacing : 0) + w;
            rowStarted = true;
            rowHeight = Math.max(rowHeight, h);
            // widest tracks the longest row, which becomes the content width asked for.
            widest = Math.max(widest, x);
        }
        // The last row's height is added here because no wrap follows it.
        height += rowHeight;
        int wantedWidth = widest + getPaddingLeft() + getPaddingRight();
        int wantedHeight = height + getPaddingTop() + getPaddingBottom();
        // resolveSize caps the size asked for at an AT_MOST limit and takes an EXACTLY size as
        // given.
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge comes from the final bounds, which may differ from the width used during
        // measuring.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        boolean rowStarted = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (rowStarted && x + horizontalSpacing + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
                rowStarted = false;
            }
            if (rowStarted) x += horizontalSpacing;
            child.layout(x, y, x + w, y + h);
            x += w;
            rowStarted = true;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
