/*
 * Builds the first-run guide screen. The header is sized to a share of the screen height and given
 * a gradient, text views are styled through AppHelper, and three step cards are created in code
 * from guideSteps and stepIcons. The CTA and the skip link each get a NewbieGuideClickListener.
 * Sizes go through widthPx, heightPx and setTopMargin, which turn design units into whole pixels
 * on the width or the height scale. Last, seven views fade in and rise into place on staggered
 * timings that all end near 800 ms.
 */
package com.health.aimanager.iwenyan.modules.myuser.newbieguide;

import app.exec.GradientColors;

import app.poem.icon.IconTextView;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import guide.NewbieGuideClickListener;

import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.health.aimanager.iwenyan.R;

import app.baseactivity.BaseActivity;

import java.io.InputStream;

public class NewbieGuideActivity extends BaseActivity {

    // Step text: [title, desc]
    public static final String[][] guideSteps = {{"选一个词库", "从词库挑一个（中考 / 高考实词…），点进去就能开始"}, {"设定每日计划", "定好每天学几个新词，App 自动排第 1 / 2 / 4 / 7 / 15 天复习"}, {"每天来复习", "在遗忘临界点回访，把每个词义变成永久记忆"}};

    // Icon font codepoints for the three guide steps
    public static final int[] stepIcons = {
        0xF8B4,  // 词库
        0xF719,  // 每日计划
        0xF59E   // 复习
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newbie_guide);

        // === Header (top area: light gradient + logo / brand / title) ===
        // Header height ≈ 36% of screen
        View header = this.findViewById(R.id.guideHeader);
        ViewGroup.LayoutParams headerLp = header.getLayoutParams();
        int screenH = getResources().getDisplayMetrics().heightPixels;
        // For example, a 2400 px tall screen gives an 864 px header.
        headerLp.height = Math.round(screenH * 0.36f);
        header.setLayoutParams(headerLp);
        header.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{343652017, 16052456}));

        View headerCenter = this.findViewById(R.id.guideHeaderCenter);
        headerCenter.setPadding(widthPx(24), heightPx(8), widthPx(24), heightPx(20));

        // Header title block margins / sizes
        setTopMargin(R.id.guideDivider, heightPx(28));
        // LayoutParams fields are changed in place without calling setLayoutParams; this still
        // takes effect because the first layout pass has not yet run during onCreate.
        View divider = this.findViewById(R.id.guideDivider);
        divider.getLayoutParams().width = widthPx(28);
        divider.getLayoutParams().height = heightPx(3);
        setTopMargin(R.id.guideTitle, heightPx(14));
        setTopMargin(R.id.guideSubTitle, heightPx(8));

        // Steps block
        setTopMargin(R.id.guideSteps, heightPx(32));
        setTopMargin(R.id.guideSkipBtn, heightPx(10));

        // Load logo from assets/images/logo.png
        ImageView logoView = (ImageView) this.findViewById(R.id.guideLogoImage);
        // try-with-resources closes the asset stream; a missing or unreadable file is ignored and
        // leaves the image view empty.
        try (InputStream inputStream = getAssets().open("images/logo.png")) {
            logoView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
        } catch (Exception e) {
        }
        // The layout must place the logo image directly inside a MaterialCardView, or this cast
        // throws.
        MaterialCardView logoCard = (MaterialCardView) logoView.getParent();
        // Both sides use the width scale, so the card stays square on any screen shape.
        logoCard.getLayoutParams().width = widthPx(24f);
        logoCard.getLayoutParams().height = widthPx(24f);
        logoCard.setRadius(AppHelper.dpToPxDesign(this, 7f));
        TextView brandView = (TextView) this.findViewById(R.id.guideBrand);
        ((ViewGroup.MarginLayoutParams) brandView.getLayoutParams()).leftMargin = widthPx(8);
        AppHelper.applyTextStyle(brandView, 13f, -10853261, true);
        brandView.setLetterSpacing(0.15384616f);

        TextView title = (TextView) this.findViewById(R.id.guideTitle);
        AppHelper.applyTextStyle(title, 24f, -15067888, true);
        title.setLetterSpacing(0.020833334f);
        AppHelper.applyAutoFit(title, 1.3f);

        TextView subTitle = (TextView) this.findViewById(R.id.guideSubTitle);
        AppHelper.applyBoldTextStyle(subTitle, 14f, -10853261, false);
        AppHelper.applyAutoFit(subTitle, 1.4f);

        // Steps list
        LinearLayout stepsContainer = (LinearLayout) this.findViewById(R.id.guideSteps);
        // The fixed bound of 3 matches the lengths of guideSteps and stepIcons; adding a step
        // means changing both arrays and this bound together.
        for (int i = 0; i < 3; i++) {
            LinearLayout stepRow = new LinearLayout(this);
            stepRow.setOrientation(LinearLayout.HORIZONTAL);
            stepRow.setGravity(Gravity.CENTER_VERTICAL);
            stepRow.setBackground(AppHelper.createRoundRect(-132364, AppHelper.dpToPxDesign(this, 14f)));
            AppUiHelper.setElevationWithShadow(stepRow, 12f, AppUiHelper.withAlpha(3813928, 0.05f));
            // Padding uses the width scale on all four sides, so the vertical padding follows
            // screen width rather than height.
            stepRow.setPadding(widthPx(16f), widthPx(16f), widthPx(16f), widthPx(16f));
            LinearLayout.LayoutParams stepRowLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every row gets this bottom margin, including the last one.
            stepRowLp.bottomMargin = heightPx(14);
            stepRow.setLayoutParams(stepRowLp);

            LinearLayout iconBox = new LinearLayout(this);
            iconBox.setGravity(Gravity.CENTER);
            iconBox.setBackground(AppHelper.createRoundRect(-2035473, AppHelper.dpToPxDesign(this, 12f)));
            // iconBox icon (icon font glyph)
            iconBox.addView(IconTextView.createIconView(22f, stepIcons[i], -13731211, this));
            // The icon box is a fixed square 46 width-scaled units on each side, and its CENTER
            // gravity keeps the glyph in the middle.
            stepRow.addView(iconBox, new LinearLayout.LayoutParams(widthPx(46f), widthPx(46f)));

            LinearLayout textCol = new LinearLayout(this);
            textCol.setOrientation(LinearLayout.VERTICAL);
            LinearLayout titleRow = new LinearLayout(this);
            titleRow.setOrientation(LinearLayout.HORIZONTAL);
            titleRow.setGravity(Gravity.CENTER_VERTICAL);
            TextView stepNum = new TextView(this);
            // Steps are numbered from 1, so the labels read 1, 2 and 3.
            stepNum.setText(String.valueOf(i + 1));
            AppHelper.applyTextStyle(stepNum, 13f, -8669519, true);
            titleRow.addView(stepNum);

            TextView stepTitle = new TextView(this);
            stepTitle.setText(guideSteps[i][0]);
            AppHelper.applyTextStyle(stepTitle, 16f, -15067888, true);
            LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleLp.leftMargin = widthPx(6f);
            titleRow.addView(stepTitle, titleLp);
            textCol.addView(titleRow);

            TextView stepDesc = new TextView(this);
            stepDesc.setText(guideSteps[i][1]);
            AppHelper.applyTextStyle(stepDesc, 12f, -10853261, false);
            AppHelper.applyAutoFit(stepDesc, 1.5f);
            LinearLayout.LayoutParams descLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            descLp.topMargin = heightPx(4);
            textCol.addView(stepDesc, descLp);

            // Zero width with weight 1 gives the text column all the space left after the icon box
            // and this 14-unit margin.
            LinearLayout.LayoutParams textColLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            textColLp.leftMargin = widthPx(14f);
            stepRow.addView(textCol, textColLp);

            stepsContainer.addView(stepRow);
        }

        // CTA button
        TextView cta = (TextView) this.findViewById(R.id.guideCtaBtn);
        AppHelper.applyTextStyle(cta, 16f, -1, true);
        cta.setLetterSpacing(0.125f);
        // The corner radius is heightScale(26), half of the 52-unit height set below, so the
        // button's ends are fully rounded.
        cta.setBackground(AppHelper.createGradientDrawable(GradientDrawable.Orientation.TL_BR, GradientColors.primary, AppHelper.heightScale(this, 26f)));
        cta.getLayoutParams().height = heightPx(52);
        AppUiHelper.setElevationWithShadow(cta, 14f, AppUiHelper.withAlpha(-8669519, 0.35f));
        // The CTA and the skip link share one listener class, built with 0 here and with 1 for the
        // skip link.
        cta.setOnClickListener(new NewbieGuideClickListener(this, 0));

        // Skip link
        TextView skip = (TextView) this.findViewById(R.id.guideSkipBtn);
        AppHelper.applyTextStyle(skip, 14f, -10853261, false);
        skip.setPadding(0, heightPx(8), 0, heightPx(8));
        skip.setOnClickListener(new NewbieGuideClickListener(this, 1));

        // === Enter animations (cascading delays, base duration 0.8s) ===
        View[] animViews = {this.findViewById(R.id.guideBrandRow), this.findViewById(R.id.guideDivider), this.findViewById(R.id.guideTitle), this.findViewById(R.id.guideSubTitle), this.findViewById(R.id.guideSteps), this.findViewById(R.id.guideCtaBtn), this.findViewById(R.id.guideSkipBtn)};
        // startDelay ratio per element (of total 0.8s duration)
        float[] startRatios = {0.00f, 0.06f, 0.10f, 0.18f, 0.28f, 0.60f, 0.68f};
        // Initial downward offset per element
        float[] fromTransY = {0, heightPx(16), heightPx(16), heightPx(14), heightPx(24), heightPx(20), heightPx(16)};
        final float totalDur = 800f;
        // startRatios and fromTransY must have one entry per view in animViews, in the same order.
        for (int i = 0; i < animViews.length; i++) {
            View v = animViews[i];
            // Each view starts transparent and shifted down; translation moves only the drawing,
            // so the margins set above are not affected.
            v.setAlpha(0f);
            v.setTranslationY(fromTransY[i]);
            long startDelay = (long) (startRatios[i] * totalDur);
            // Leave remaining time as duration
            long duration = (long) ((1f - startRatios[i]) * totalDur);
            v.animate().alpha(1f).translationY(0f).setStartDelay(startDelay).setDuration(duration).setInterpolator(new DecelerateInterpolator(2f))
                    .start();
        }
    }

    /** Width-scaled size rounded to whole pixels */
    public final int widthPx(float dp) {
        // Rounding gives whole pixels for padding and LayoutParams, e.g. a scaled 23.6 becomes 24.
        return Math.round(AppHelper.dpToPxDesign(this, dp));
    }

    /** Height-scaled size rounded to whole pixels */
    public final int heightPx(float dp) {
        return Math.round(AppHelper.heightScale(this, dp));
    }

    /**
     * The view's params must be MarginLayoutParams or the cast throws; like the other in-place
     * edits, this works only when called before the first layout pass.
     */
    public final void setTopMargin(int viewId, int px) {
        ((ViewGroup.MarginLayoutParams) findViewById(viewId).getLayoutParams()).topMargin = px;
    }
}
