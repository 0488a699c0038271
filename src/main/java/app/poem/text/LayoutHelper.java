/*
 * Static helpers for building views in code and composing text. Most methods are thin aliases that
 * forward unchanged to a few core methods: appendAll extends a shared StringBuilder, buildMessage
 * joins three parts, addChild and addWeighted attach a child with layout params,
 * createSolidDrawable and paddedBackground make background drawables, and createLinearLayout
 * builds a container. Changing a core method changes every alias that calls it.
 */
package app.poem.text;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.view.View;
import android.graphics.drawable.GradientDrawable;
import android.content.Context;

/**
 * There are no fields, so every method works only on its arguments.
 */
public final class LayoutHelper {

    /** Appends value then suffix to sb and returns the whole text. */
    public static String appendAll(StringBuilder sb, Object value, String suffix) {
        // The builder is changed in place: with sb holding 共, value 3 and suffix 题 the result is
        // 共3题, and the builder keeps that text for the next call.
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Forwards to appendAll, so the caller's builder is also extended.
     */
    public static String appendTo(StringBuilder sb, Object value, String suffix) {
        return appendAll(sb, value, suffix);
    }

    /**
     * Another alias of appendAll; a null value is appended as the text null.
     */
    public static String appendString(StringBuilder sb, Object value, String suffix) {
        return appendAll(sb, value, suffix);
    }

    /** prefix, value and suffix as one text. */
    public static String buildMessage(String prefix, Object value, String suffix) {
        // String concatenation turns a null prefix, value or suffix into the text null.
        return prefix + value + suffix;
    }

    /** Closes closeable (an AutoCloseable); a failure is rethrown unchecked. */
    public static void release(Object closeable) {
        // closeable must implement AutoCloseable or the cast throws; a null argument fails with
        // NullPointerException when close is called.
        try {
            ((AutoCloseable) closeable).close();
        } catch (Exception e) {
            // Checked close failures are wrapped so callers need no throws clause, and the
            // original exception is kept as the cause.
            throw new RuntimeException(e);
        }
    }

    /** Adds the child to the parent with a plain width and height. */
    public static void addChild(int width, int height, ViewGroup parent, View child) {
        // Plain ViewGroup.LayoutParams carry no margins or gravity; width and height may be pixels
        // or MATCH_PARENT and WRAP_CONTENT.
        parent.addView(child, new ViewGroup.LayoutParams(width, height));
    }

    public static void addBlock(int width, int height, ViewGroup parent, View child) {
        // Forwards unchanged to addChild; the child must not already have a parent, because
        // ViewGroup.addView throws in that case.
        addChild(width, height, parent, child);
    }

    public static void addChildLayout(int width, int height, ViewGroup parent, View child) {
        addChild(width, height, parent, child);
    }

    public static void addChildWide(int width, int height, ViewGroup parent, View child) {
        // Alias of addChild.
        addChild(width, height, parent, child);
    }

    public static void addChildWithSize(int width, int height, ViewGroup parent, View child) {
        addChild(width, height, parent, child);
    }

    public static void addColumnView(int width, int height, ViewGroup parent, View child) {
        // Alias of addChild; it adds no column-specific settings.
        addChild(width, height, parent, child);
    }

    public static void addContainerWithSize(int width, int height, ViewGroup parent, View child) {
        addChild(width, height, parent, child);
    }

    public static void addDayCell(int width, int height, ViewGroup parent, View child) {
        // Alias of addChild.
        addChild(width, height, parent, child);
    }

    public static void addLinearRow(int width, int height, ViewGroup parent, View child) {
        addChild(width, height, parent, child);
    }

    public static void addRowTo(int width, int height, ViewGroup parent, View child) {
        // Alias of addChild; the row is whatever parent is given.
        addChild(width, height, parent, child);
    }

    public static void addRowView(int width, int height, ViewGroup parent, View child) {
        addChild(width, height, parent, child);
    }

    public static void addRowWithParams(int width, int height, ViewGroup parent, View child) {
        // Alias of addChild.
        addChild(width, height, parent, child);
    }

    public static void addSized(int width, int height, ViewGroup parent, View child) {
        addChild(width, height, parent, child);
    }

    public static void addToContainer(int width, int height, ViewGroup parent, View child) {
        // Alias of addChild.
        addChild(width, height, parent, child);
    }

    public static void addViewSized(int width, int height, ViewGroup parent, View child) {
        addChild(width, height, parent, child);
    }

    public static void addViewWithParams(int width, int height, ViewGroup parent, View child) {
        // Alias of addChild.
        addChild(width, height, parent, child);
    }

    public static void addViewWithSize(int width, int height, ViewGroup parent, View child) {
        addChild(width, height, parent, child);
    }

    public static void addWithParams(int width, int height, ViewGroup parent, View child) {
        // Alias of addChild.
        addChild(width, height, parent, child);
    }

    public static void addWithSize(int width, int height, ViewGroup parent, View child) {
        addChild(width, height, parent, child);
    }

    public static void attachLayout(int width, int height, ViewGroup parent, View child) {
        // Alias of addChild.
        addChild(width, height, parent, child);
    }

    public static void attachRow(int width, int height, ViewGroup parent, View child) {
        // Alias of addChild.
        addChild(width, height, parent, child);
    }

    /** Adds the child to a LinearLayout with a width, height and weight. */
    public static void addWeighted(int width, int height, float weight, LinearLayout parent, View child) {
        // Weight shares out the leftover space: two children with width 0 and weight 1 in a
        // horizontal layout each get half.
        parent.addView(child, new LinearLayout.LayoutParams(width, height, weight));
    }

    public static void addWeightedChild(int width, int height, float weight, LinearLayout parent, View child) {
        // Forwards to addWeighted.
        addWeighted(width, height, weight, parent, child);
    }

    public static void addWithWeight(int width, int height, float weight, LinearLayout parent, View child) {
        // Forwards to addWeighted.
        addWeighted(width, height, weight, parent, child);
    }

    public static void layoutPair(int width, int height, float weight, LinearLayout parent, View child) {
        // Adds one child only, as another alias of addWeighted.
        addWeighted(width, height, weight, parent, child);
    }

    /** A rectangle filled with the colour; callers add corners and borders. */
    public static GradientDrawable createSolidDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        // A new GradientDrawable is a rectangle by default; only the fill colour is set, with no
        // corners or stroke.
        drawable.setColor(color);
        return drawable;
    }

    public static GradientDrawable solidDrawable(int color) {
        // Alias of createSolidDrawable.
        return createSolidDrawable(color);
    }

    public static GradientDrawable filledDrawable(int color) {
        return createSolidDrawable(color);
    }

    public static GradientDrawable colorDrawable(int color) {
        // Alias of createSolidDrawable.
        return createSolidDrawable(color);
    }

    public static GradientDrawable createFillDrawable(int color) {
        return createSolidDrawable(color);
    }

    public static GradientDrawable createBoxDrawable(int color) {
        // Alias of createSolidDrawable.
        return createSolidDrawable(color);
    }

    public static GradientDrawable createSolidBackground(int color) {
        return createSolidDrawable(color);
    }

    public static GradientDrawable roundedBackground(int color) {
        // Sets no corner radius, so the result is the same plain rectangle as createSolidDrawable.
        return createSolidDrawable(color);
    }

    public static GradientDrawable createRoundedBackground(int color) {
        // Also gives a plain rectangle with no corner radius.
        return createSolidDrawable(color);
    }

    /** Sets the view's padding and gives back a new drawable for its background (callers colour it and set it). */
    public static GradientDrawable paddedBackground(View view, int left, int top, int right, int bottom) {
        // All four padding sides are replaced; the drawable returned is new, uncoloured and not
        // attached to the view.
        view.setPadding(left, top, right, bottom);
        return new GradientDrawable();
    }

    public static GradientDrawable applyPadding(View view, int left, int top, int right, int bottom) {
        // Alias of paddedBackground.
        return paddedBackground(view, left, top, right, bottom);
    }

    public static GradientDrawable applyPaddingDrawable(View view, int left, int top, int right, int bottom) {
        return paddedBackground(view, left, top, right, bottom);
    }

    public static GradientDrawable backgroundDrawable(View view, int left, int top, int right, int bottom) {
        // Alias of paddedBackground; the view's background is left as it was.
        return paddedBackground(view, left, top, right, bottom);
    }

    public static GradientDrawable paddedDrawable(View view, int left, int top, int right, int bottom) {
        return paddedBackground(view, left, top, right, bottom);
    }

    public static GradientDrawable setPaddingWithBackground(View view, int left, int top, int right, int bottom) {
        // Alias of paddedBackground.
        return paddedBackground(view, left, top, right, bottom);
    }

    public static GradientDrawable createPaddedBackground(View view, int left, int top, int right, int bottom) {
        return paddedBackground(view, left, top, right, bottom);
    }

    public static GradientDrawable createPaddedDrawable(View view, int left, int top, int right, int bottom) {
        // Alias of paddedBackground.
        return paddedBackground(view, left, top, right, bottom);
    }

    public static GradientDrawable createCardBackground(View view, int left, int top, int right, int bottom) {
        // Alias of paddedBackground; the caller still has to colour the drawable and set it as the
        // background.
        return paddedBackground(view, left, top, right, bottom);
    }

    /** Appends the value and the suffix to the builder; gives back the whole text. */
    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        // Forwards to appendAll.
        return appendAll(sb, value, suffix);
    }

    public static String appendAndFinish(StringBuilder sb, Object value, String suffix) {
        return appendAll(sb, value, suffix);
    }

    public static String appendCount(StringBuilder sb, Object value, String suffix) {
        // Accepts any value, not only numbers, because it is appendAll under another name.
        return appendAll(sb, value, suffix);
    }

    public static String appendIntAndBuild(StringBuilder sb, Object value, String suffix) {
        return appendAll(sb, value, suffix);
    }

    public static String appendPair(StringBuilder sb, Object value, String suffix) {
        // Forwards to appendAll.
        return appendAll(sb, value, suffix);
    }

    public static String buildString(StringBuilder sb, Object value, String suffix) {
        return appendAll(sb, value, suffix);
    }

    public static String buildWithNumber(StringBuilder sb, Object value, String suffix) {
        // Forwards to appendAll.
        return appendAll(sb, value, suffix);
    }

    public static String buildWithTexts(StringBuilder sb, Object value, String suffix) {
        return appendAll(sb, value, suffix);
    }

    public static String concatWithCount(StringBuilder sb, Object value, String suffix) {
        return appendAll(sb, value, suffix);
    }

    public static String wrapText(StringBuilder sb, Object value, String suffix) {
        // Adds no wrapping or line breaks; it only appends through appendAll.
        return appendAll(sb, value, suffix);
    }

    public static String concatText(StringBuilder sb, Object value, String suffix) {
        // Forwards to appendAll.
        return appendAll(sb, value, suffix);
    }

    /** prefix + value + suffix. */
    public static String concat(String prefix, Object value, String suffix) {
        // Delegates to buildMessage.
        return buildMessage(prefix, value, suffix);
    }

    public static String concat(String first, String second) {
        // Two-part concatenation in which a null side becomes the text null.
        return first + second;
    }

    public static String join(String first, String second) {
        // Alias of the two-argument concat.
        return concat(first, second);
    }

    public static String joinTexts(String first, String second) {
        // Alias of the two-argument concat.
        return concat(first, second);
    }

    public static String concatThree(String prefix, Object value, String suffix) {
        // Alias of buildMessage.
        return buildMessage(prefix, value, suffix);
    }

    public static String wrap(String prefix, Object value, String suffix) {
        return buildMessage(prefix, value, suffix);
    }

    public static String wrapNumber(String prefix, Object value, String suffix) {
        // Alias of buildMessage.
        return buildMessage(prefix, value, suffix);
    }

    public static String formatNumber(String prefix, Object value, String suffix) {
        // Does no number formatting: the value is appended in its string form, so a double of 3.50
        // gives 3.5.
        return buildMessage(prefix, value, suffix);
    }

    public static String formatWithCount(String prefix, Object value, String suffix) {
        return buildMessage(prefix, value, suffix);
    }

    public static String joinThreeTexts(String prefix, Object value, String suffix) {
        // Alias of buildMessage.
        return buildMessage(prefix, value, suffix);
    }

    /** A LinearLayout of the orientation and gravity. */
    public static LinearLayout createLinearLayout(Context context, int orientation, int gravity) {
        LinearLayout layout = new LinearLayout(context);
        // orientation takes LinearLayout.HORIZONTAL or VERTICAL, and gravity positions all
        // children inside the layout.
        layout.setOrientation(orientation);
        layout.setGravity(gravity);
        return layout;
    }

    public static LinearLayout newLinearLayout(Context context, int orientation, int gravity) {
        // Alias of createLinearLayout; each call gives a new layout.
        return createLinearLayout(context, orientation, gravity);
    }

    public static LinearLayout createRow(Context context, int orientation, int gravity) {
        return createLinearLayout(context, orientation, gravity);
    }

    public static LinearLayout createTrailingView(Context context, int orientation, int gravity) {
        // Returns a new LinearLayout, the same as createLinearLayout.
        return createLinearLayout(context, orientation, gravity);
    }

    /** Name of a question type: 2 is a choice of meanings, the others are same-or-different judgements. */
    public static String typeLabel(int type) {
        // Only 2 maps to the choice label; every other value, including 0 and negative numbers,
        // gives the judgement label.
        return type == 2 ? "选择题" : "判断题";
    }

    /** The value as given (a cast check the caller relies on). */
    public static Object checkCast(Object value) {
        // No check happens here; any cast is made by the caller on the reference returned.
        return value;
    }

    /** The same as wrap(String, Object, String) for a prefix still being built. */
    public static String wrap(CharSequence prefix, Object value, String suffix) {
        // The prefix is read through toString, so a StringBuilder passed in is left unchanged.
        return wrap(prefix.toString(), value, suffix);
    }
}
