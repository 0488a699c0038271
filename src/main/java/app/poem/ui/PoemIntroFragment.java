/*
 * Builds the poem hub tab entirely in code: a header with a title, a subtitle and a tilted logo
 * badge, a thin gradient band, and below them a DictationProgressView that fills the remaining
 * height. The progress view is kept in a field so that onResume reloads its poems each time the
 * tab comes back. onDestroyView removes it from UserSession's listener collection. Sizes come from
 * AppHelper's design scaling, with widths and text scaled by screen width and vertical gaps by
 * heightScale.
 */
package app.poem.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.exec.FontCache;
import app.poem.text.LayoutHelper;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import com.health.aimanager.iwenyan.modules.poem.services.UserSession;

public class PoemIntroFragment extends Fragment {
    /**
     * Null until onCreateView runs, which is why onResume and onDestroyView check it.
     */
    public DictationProgressView dictationView;

    /**
     * requireContext() throws when the fragment is not attached, so this may only be called while
     * it is attached. The scaled value is rounded to whole pixels.
     */
    public int dpToPx(float dp) {
        return Math.round(AppHelper.dpToPxDesign(requireContext(), dp));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        final int BACKGROUND_COLOR = -724760;
        root.setBackgroundColor(BACKGROUND_COLOR);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(BACKGROUND_COLOR);
        // The top padding adds the status bar height so the header sits below it. Vertical padding
        // uses heightScale while horizontal padding uses dp.
        content.setPadding(dpToPx(22), Math.round(AppHelper.heightScale(requireContext(), 12)) + AppHelper.getStatusBarHeight(context), dpToPx(22), Math.round(AppHelper.heightScale(requireContext(), 14)));
        int gravityCenterVertical = Gravity.CENTER_VERTICAL;
        ViewGroup header = LayoutHelper.createRow(context, LinearLayout.HORIZONTAL, gravityCenterVertical);
        LinearLayout headerText = new LinearLayout(context);
        headerText.setOrientation(LinearLayout.VERTICAL);
        TextView headerText_title = new TextView(context);
        headerText_title.setText("古诗词");
        headerText_title.setTypeface(FontCache.getBoldTypeface(context));
        // Text sizes are set in raw pixels, so only the design-width scaling applies and the
        // system font-scale setting does not.
        headerText_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 27));
        // Letter spacing is in ems. At a size of 27 this adds about 27 × 0.111 = 3 px between
        // letters. The subtitle's 0.1667 at 12 gives 2 px.
        headerText_title.setLetterSpacing(0.11111111F);
        final int TEXT_COLOR_DARK = -15067888;
        headerText_title.setTextColor(TEXT_COLOR_DARK);
        headerText_title.setIncludeFontPadding(false);
        // setLineHeight exists only from API 28, and older devices keep the default. For example,
        // a 27 px size gives round(29.7) = 30 px.
        if (Build.VERSION.SDK_INT >= 28)
            headerText_title.setLineHeight(Math.round(AppHelper.designWidthScale(context, 27) * 1.1f));
        headerText.addView(headerText_title);
        TextView headerText_subtitle = new TextView(context);
        headerText_subtitle.setText("必背篇目 · 闯关默写");
        headerText_subtitle.setTypeface(FontCache.getBoldTypeface(context));
        headerText_subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 12));
        headerText_subtitle.setLetterSpacing(0.16666667F);
        final int TEXT_COLOR_GRAY = -10853261;
        headerText_subtitle.setTextColor(TEXT_COLOR_GRAY);
        headerText_subtitle.setIncludeFontPadding(false);
        AppUiHelper.applyLineSpacing(headerText_subtitle, 12, 1);
        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(-2, -2);
        subtitleParams.topMargin = Math.round(AppHelper.heightScale(requireContext(), 6));
        headerText.addView(headerText_subtitle, subtitleParams);
        // Width 0 with weight 1 makes the text column take all the width left after the fixed 44dp
        // logo.
        LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
        header.addView(headerText, topParams);
        FrameLayout logoWrapper = new FrameLayout(context);
        // The badge is tilted slightly and given a shadow tinted with the same red at 0.28 alpha.
        logoWrapper.setRotation(-2.86F);
        android.graphics.drawable.GradientDrawable redGradient = LayoutHelper.createSolidDrawable(-5228242);
        redGradient.setCornerRadius(AppHelper.dpToPxDesign(context, 6));
        logoWrapper.setBackground(redGradient);
        final int RED_COLOR = -5228242;
        AppUiHelper.setElevationWithShadow(logoWrapper, 8, AppUiHelper.withAlpha(RED_COLOR, 0.28F));
        FrameLayout logo = new FrameLayout(context);
        // Color 0 gives a transparent fill, so only the stroke shows. The stroke is clamped to at
        // least 1 px so it cannot round away to 0 on low-density screens.
        android.graphics.drawable.GradientDrawable borderDrawable = LayoutHelper.createSolidDrawable(0);
        borderDrawable.setCornerRadius(AppHelper.dpToPxDesign(context, 4));
        final float BORDER_WIDTH = 1;
        final int BORDER_COLOR = 1727788009;
        borderDrawable.setStroke(Math.max(1, Math.round(AppHelper.dpToPxFloat(context, BORDER_WIDTH))), BORDER_COLOR);
        logo.setBackground(borderDrawable);
        TextView logoText = new TextView(context);
        logoText.setText("詩");
        logoText.setTypeface(FontCache.getWeightedTypeface(context, 400), Typeface.BOLD);
        logoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 22));
        final int LOGO_TEXT_COLOR = -265239;
        logoText.setTextColor(LOGO_TEXT_COLOR);
        logoText.setGravity(Gravity.CENTER);
        AppUiHelper.applyLineSpacing(logoText, 22, 1);
        FrameLayout.LayoutParams logoTextParams = new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER);
        logo.addView(logoText, logoTextParams);
        // The 36dp inner frame is centred in the 44dp wrapper, leaving about 4dp around it.
        final int LOGO_INNER_SIZE = 36;
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(dpToPx(LOGO_INNER_SIZE), dpToPx(LOGO_INNER_SIZE), Gravity.CENTER);
        logoWrapper.addView(logo, logoParams);
        LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(dpToPx(44), dpToPx(44));
        header.addView(logoWrapper, wrapperParams);
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(-1, -2);
        content.addView(header, headerParams);
        final float GRADIENT_BAND_WIDTH = 2;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        GradientBackgroundView gradientBand = new GradientBackgroundView(this, context, paint, AppHelper.dpToPxFloat(context, GRADIENT_BAND_WIDTH), 0);
        // The band is clamped to at least 1 px high so it stays visible after rounding.
        LinearLayout.LayoutParams gradientParams = new LinearLayout.LayoutParams(-1, Math.max(1, Math.round(AppHelper.heightScale(requireContext(), GRADIENT_BAND_WIDTH))));
        gradientParams.topMargin = Math.round(AppHelper.heightScale(requireContext(), 14));
        content.addView(gradientBand, gradientParams);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(-1, -2);
        root.addView(content, contentParams);
        this.dictationView = new DictationProgressView(context);
        // Height 0 with weight 1 lets the progress view fill everything below the header.
        LinearLayout.LayoutParams dictParams = new LinearLayout.LayoutParams(-1, 0, 1.0f);
        root.addView(dictationView, dictParams);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, as the hub screen does, so progress made elsewhere shows.
        if (dictationView != null) {
            dictationView.loadPoemsAsync();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view itself is the listener entry removed, so the session does not keep the
        // destroyed view.
        if (dictationView != null) {
            UserSession.getInstance().listeners.remove(dictationView);
        }
    }
}
