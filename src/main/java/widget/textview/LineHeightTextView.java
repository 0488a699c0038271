package widget.textview;

import app.poem.util.AppUiHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import res.Styleables;
import widget.BaseTextView;

/**
 * {@link BaseTextView} subclass that, when the theme flag allows it, applies the line height
 * given by a text appearance style via {@link #setLineHeight(int)}.
 */
public final class LineHeightTextView extends BaseTextView {
  public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void setTextAppearance(Context context, int resId) {
    super.setTextAppearance(context, resId);
    if (AppUiHelper.resolveBooleanAttr(context, 2130904153, true)) {
      TypedArray a = context.getTheme().obtainStyledAttributes(resId, Styleables.TEXT_APPEARANCE);
      // Index 1 is tried before index 2, and the first non-negative size wins.
      int lineHeight = resolveDimension(getContext(), a, 1, 2);
      a.recycle();
      // -1 means neither attribute gave a size, so the existing line height is kept.
      if (lineHeight >= 0) {
        setLineHeight(lineHeight);
      }
    }
  }

  /**
   * Returns the first non-negative dimension found at the given indexes, resolving theme
   * attribute references; -1 if none.
   */
  public static int resolveDimension(Context context, TypedArray a, int... attributeIndexes) {
    int result = -1;
    // The loop stops at the first index that yields a non-negative size.
    for (int attributeIndex = 0; attributeIndex < attributeIndexes.length && result < 0; attributeIndex++) {
      final int index = attributeIndexes[attributeIndex];
      TypedValue typedValue = new TypedValue();
      // For a theme reference, data holds the attribute id. It is resolved against the current
      // theme and gives -1 if the theme lacks it.
      if (a.getValue(index, typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
        TypedArray second = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
        result = second.getDimensionPixelSize(0, -1);
        second.recycle();
      } else {
        result = a.getDimensionPixelSize(index, -1);
      }
    }
    return result;
  }
}
