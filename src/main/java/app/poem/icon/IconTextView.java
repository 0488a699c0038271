/*
 * Centered TextView for single icon glyphs drawn with a Material Icons font from the app's assets.
 * The typeface is loaded once into a static field through the application context and shared by
 * every instance. createIconView and createIcon build a sized, colored view for one code point.
 */
package app.poem.icon;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import app.poem.util.AppHelper;

public final class IconTextView extends TextView {
    public static Typeface iconTypeface;

    public IconTextView(Context context) {
        super(context);
        setTypeface(loadIconTypeface(context));
        setIncludeFontPadding(false);
        setGravity(Gravity.CENTER);
    }

    public static IconTextView createIconView(float iconSp, int codePoint, int color, Context context) {
        IconTextView view = new IconTextView(context);
        // Character.toChars yields a surrogate pair for code points above U+FFFF, so supplementary
        // glyphs work too.
        view.setText(new String(Character.toChars(codePoint)));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.dpToPxDesign(view.getContext(), iconSp));
        view.setTextColor(color);
        return view;
    }

    public static Typeface loadIconTypeface(Context context) {
        if (iconTypeface == null) {
            iconTypeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/MaterialIcons-Regular.otf");
        }
        return iconTypeface;
    }

    public static Typeface iconTypeface(Context context) {
        return loadIconTypeface(context);
    }

    public static IconTextView createIcon(float iconSp, int codePoint, int color, Context context) {
        return createIconView(iconSp, codePoint, color, context);
    }
}
