/*
 * Builds and shows a bottom sheet listing a word's senses once accept receives a list of
 * WordListDetail records. The layout is made entirely in code: a drag handle, a header with the
 * given title and the sense count, a divider, and a scrolling column with one numbered card per
 * record. Below them, a button hands the presenter's book code and the detail's word to a
 * ComparisonOpenListener. A card with a classic sentence gets a sentence view driven by a
 * MeaningRenderer, plus a hidden translation when one exists, both wired to a shared toggle flag.
 * Nothing is shown for a null or empty list, or when the activity is finishing or destroyed.
 */
package app.poem.view;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.exec.FontCache;
import app.exec.SyncFieldSets;
import app.exec.ViewClipUtils;
import app.feedback.ActionClickListener;
import app.poem.icon.IconTextView;
import app.poem.text.LayoutHelper;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import app.dialog.ComparisonDialog;

public final class WordSenseSheetOpener implements Consumer {
    public final FenronorCardListActivity activity;
    public final String title;
    public final WordListDetail detail;

    public WordSenseSheetOpener(FenronorCardListActivity activity, String title, WordListDetail detail) {
        this.activity = activity;
        this.title = title;
        this.detail = detail;
    }

    @Override
    public final void accept(Object data) {
        ComparisonDialog sheetDialog;
        List records = (List) data;
        ArrayList sharedList = FenronorCardListActivity.pendingCards;
        FenronorCardListActivity activity = this.activity;
        // Showing a dialog on a finishing or destroyed activity fails, and an empty list would
        // give a sheet with no cards.
        if (records == null || records.isEmpty() || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        records.size();
        String versionTag = SyncFieldSets.CONNECTION_TYPE_NONE;
        // The book code is read once, when the sheet is built, and given only to the bottom
        // button's listener.
        String bookCode = activity.presenter.bookCode;
        String word = this.detail.word;
        // A null word is passed to the button as an empty string.
        String safeWord = word == null ? "" : word;
        // The same ComparisonDialog instance is the sheet itself and is also handed to the button
        // listener.
        ComparisonDialog dialog = new ComparisonDialog(activity);
        // boldTypeface holds FontCache.getRegularTypeface's result and regularTypeface holds the
        // weight-400 face. The count, sentence renderer and translation use the first; the meaning
        // lines use the second as their base face.
        Typeface boldTypeface = FontCache.getRegularTypeface(activity);
        Typeface regularTypeface = FontCache.getWeightedTypeface(activity, 400);
        LinearLayout sheetContainer = new LinearLayout(activity);
        sheetContainer.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable sheetBg = LayoutHelper.colorDrawable(-724760);
        float dp = AppHelper.dpToPxDesign(activity, 20.0f);
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left. The four
        // dp values therefore round only the top corners, and the bottom edge stays square.
        sheetBg.setCornerRadii(new float[]{dp, dp, dp, dp, 0.0f, 0.0f, 0.0f, 0.0f});
        sheetContainer.setBackground(sheetBg);
        View dragHandle = new View(activity);
        GradientDrawable handleBg = LayoutHelper.colorDrawable(-1712688);
        handleBg.setCornerRadius(AppHelper.heightScale(activity, 2.0f));
        dragHandle.setBackground(handleBg);
        // Width goes through dpToPxDesign and height through heightScale, so the handle scales by
        // a different helper on each axis.
        LinearLayout.LayoutParams handleParams = new LinearLayout.LayoutParams((int) AppHelper.dpToPxDesign(activity, 36.0f), (int) AppHelper.heightScale(activity, 4.0f));
        // Centres the 36 by 4 handle.
        handleParams.gravity = Gravity.CENTER_HORIZONTAL;
        handleParams.topMargin = (int) AppHelper.heightScale(activity, 10.0f);
        handleParams.bottomMargin = (int) AppHelper.heightScale(activity, 6.0f);
        sheetContainer.addView(dragHandle, handleParams);
        LinearLayout headerRow = new LinearLayout(activity);
        headerRow.setOrientation(LinearLayout.HORIZONTAL);
        // Lines up the large title with the smaller count text.
        headerRow.setGravity(Gravity.CENTER_VERTICAL);
        // Horizontal padding uses the design-width helper and vertical padding uses heightScale;
        // the card list and bottom bar follow the same pattern.
        headerRow.setPadding((int) AppHelper.dpToPxDesign(activity, 20f), (int) AppHelper.heightScale(activity, 8f), (int) AppHelper.dpToPxDesign(activity, 20f), (int) AppHelper.heightScale(activity, 12f));
        TextView titleView = new TextView(activity);
        String title = this.title;
        titleView.setText(title);
        titleView.setTypeface(FontCache.getBoldTypeface(activity));
        // designWidthScale already returns pixels.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 22.0f));
        titleView.setTextColor(-2076078);
        headerRow.addView(titleView, new LinearLayout.LayoutParams(-2, -2));
        TextView countView = new TextView(activity);
        // With three records this reads 共 3 个词义, three senses in all.
        countView.setText("共 " + records.size() + " 个词义");
        countView.setTypeface(boldTypeface);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 13.0f));
        countView.setTextColor(-10853261);
        LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams(-2, -2);
        countParams.leftMargin = (int) AppHelper.dpToPxDesign(activity, 8f);
        countParams.topMargin = (int) AppHelper.heightScale(activity, 4f);
        headerRow.addView(countView, countParams);
        sheetContainer.addView(headerRow, AppHelper.matchWrapLayoutParams());
        View divider = new View(activity);
        divider.setBackgroundColor(-1712688);
        // A one-pixel, full-width divider separates the header from the list.
        sheetContainer.addView(divider, new LinearLayout.LayoutParams(-1, 1));
        NestedScrollView scrollView = new NestedScrollView(activity, null);
        LinearLayout cardList = new LinearLayout(activity);
        cardList.setOrientation(LinearLayout.VERTICAL);
        cardList.setPadding((int) AppHelper.dpToPxDesign(activity, 20f), (int) AppHelper.heightScale(activity, 8f), (int) AppHelper.dpToPxDesign(activity, 20f), (int) AppHelper.heightScale(activity, 12f));
        // Each element must be a WordListDetail, or the cast below throws. Cards are numbered from
        // 1 in list order.
        for (int i = 0; i < records.size(); i++) {
            WordListDetail record = (WordListDetail) records.get(i);
            String meaningText = AppUiHelper.decryptOrEmpty(record.meaning);
            String sentenceText = AppUiHelper.decryptOrEmpty(record.classicSentence);
            String translationText = AppUiHelper.decryptOrEmpty(record.modernTranslation);
            LinearLayout ll_card = new LinearLayout(activity);
            ll_card.setOrientation(LinearLayout.VERTICAL);
            // LayoutHelper.paddedDrawable receives the card and the 14 dp side and 12 vertical
            // insets. It returns the drawable that is then filled and rounded as the card
            // background.
            GradientDrawable cardBg = LayoutHelper.paddedDrawable(ll_card, (int) AppHelper.dpToPxDesign(activity, 14.0f), (int) AppHelper.heightScale(activity, 12.0f), (int) AppHelper.dpToPxDesign(activity, 14.0f), (int) AppHelper.heightScale(activity, 12.0f));
            cardBg.setColor(-132364);
            cardBg.setCornerRadius(AppHelper.dpToPxDesign(activity, 10.0f));
            ll_card.setBackground(cardBg);
            // For the first record rawTitle is "1. ", so with meaning 往 the text is "1. 往". The
            // number spans 0 to 3 in its own colour and bold face; the meaning spans 3 to 4 in the
            // 600-weight face. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
            String rawTitle = (i + 1) + ". ";
            SpannableStringBuilder meaningSpan = new SpannableStringBuilder(LayoutHelper.concat(rawTitle, meaningText));
            meaningSpan.setSpan(new ForegroundColorSpan(-5206705), 0, rawTitle.length(), 33);
            meaningSpan.setSpan(new TypefaceOverrideSpan(FontCache.getBoldTypeface(activity), 0), 0, rawTitle.length(), 33);
            meaningSpan.setSpan(new TypefaceOverrideSpan(FontCache.getWeightedTypeface(activity, 600), 0), rawTitle.length(), meaningSpan.length(), 33);
            meaningSpan.setSpan(new ForegroundColorSpan(-15067888), rawTitle.length(), meaningSpan.length(), 33);
            TextView meaningView = new TextView(activity);
            meaningView.setTypeface(regularTypeface);
            meaningView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 15.0f));
            AppHelper.applyAutoFit(meaningView, 1.5f);
            meaningView.setText(meaningSpan);
            ll_card.addView(meaningView, AppHelper.matchWrapLayoutParams());
            LinearLayout cardLayout;
            // The sentence block is added only for a non-empty sentence. The translation also
            // needs text that is not blank after trimming.
            if (!sentenceText.isEmpty()) {
                boolean has_translation = !translationText.trim().isEmpty();
                TextView classicSentenceView = new TextView(activity);
                TextView modernTranslationView = new TextView(activity);
                LinearLayout linearLayout = ll_card;
                // A one-element array lets the renderer and the toggle listener share one mutable
                // flag. It starts false, matching the hidden translation.
                boolean[] translationShown = {false};
                MeaningRenderer meaningRenderer = new MeaningRenderer(activity, sentenceText, title, has_translation, classicSentenceView, translationShown, boldTypeface);
                // The renderer runs once here, before the sentence view is added to the card, and
                // the same instance is later handed to the toggle listener.
                meaningRenderer.run();
                LinearLayout.LayoutParams sentenceParams = AppHelper.matchWrapLayoutParams();
                sentenceParams.topMargin = (int) AppHelper.heightScale(activity, 6.0f);
                linearLayout.addView(classicSentenceView, sentenceParams);
                if (has_translation) {
                    // The translation starts hidden; tapping the sentence or the translation toggles it.
                    modernTranslationView.setText(translationText);
                    modernTranslationView.setTypeface(boldTypeface);
                    modernTranslationView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 13.0f));
                    modernTranslationView.setTextColor(-10853261);
                    AppHelper.applyAutoFit(modernTranslationView, 1.5f);
                    // The left padding combines an 8 dp gap with the same 2 dp width passed to
                    // ColorBarDrawable, each rounded to whole pixels separately.
                    modernTranslationView.setPadding(((int) AppHelper.dpToPxDesign(activity, 8.0f)) + ((int) AppHelper.dpToPxDesign(activity, 2.0f)), 0, 0, 0);
                    modernTranslationView.setBackground(new ColorBarDrawable((int) AppHelper.dpToPxDesign(activity, 2.0f)));
                    // The hidden translation takes no space until it is toggled.
                    modernTranslationView.setVisibility(View.GONE);
                    LinearLayout.LayoutParams translationParams = AppHelper.matchWrapLayoutParams();
                    translationParams.topMargin = (int) AppHelper.heightScale(activity, 6.0f);
                    translationParams.bottomMargin = (int) AppHelper.heightScale(activity, 2.0f);
                    linearLayout.addView(modernTranslationView, translationParams);
                    // Both views share one listener, built with the flag, the translation view and
                    // the renderer.
                    ActionClickListener toggleListener = new ActionClickListener(translationShown, modernTranslationView, meaningRenderer, 4);
                    classicSentenceView.setOnClickListener(toggleListener);
                    modernTranslationView.setOnClickListener(toggleListener);
                }
                cardLayout = linearLayout;
            } else {
                cardLayout = ll_card;
            }
            LinearLayout.LayoutParams cardParams = AppHelper.matchWrapLayoutParams();
            // Only cards after the first get a 10 top margin, so the first card sits directly
            // under the list padding.
            if (i > 0) {
                cardParams.topMargin = (int) AppHelper.heightScale(activity, 10.0f);
            }
            cardList.addView(cardLayout, cardParams);
        }
        scrollView.addView(cardList, new ViewGroup.LayoutParams(-1, -2));
        // Weight 1 lets the scroll area take or give up the space left by the header and bottom
        // bar, which keeps the button below the list.
        sheetContainer.addView(scrollView, new LinearLayout.LayoutParams(-1, -2, 1.0f));
        LinearLayout bottomBar = new LinearLayout(activity);
        bottomBar.setOrientation(LinearLayout.VERTICAL);
        bottomBar.setPadding((int) AppHelper.dpToPxDesign(activity, 20f), (int) AppHelper.heightScale(activity, 4f), (int) AppHelper.dpToPxDesign(activity, 20f), (int) AppHelper.heightScale(activity, 12f));
        // With clipping off, the button's elevation shadow can draw into the bar's padding.
        bottomBar.setClipToPadding(false);
        LinearLayout card_btn = new LinearLayout(activity);
        card_btn.setOrientation(LinearLayout.HORIZONTAL);
        card_btn.setGravity(Gravity.CENTER);
        GradientDrawable btnBg = LayoutHelper.colorDrawable(-14274243);
        btnBg.setCornerRadius(AppHelper.dpToPxDesign(activity, 24.0f));
        card_btn.setBackground(btnBg);
        // The shadow uses the button's own fill colour at 25% alpha.
        AppUiHelper.setElevationWithShadow(card_btn, 10.0f, AppUiHelper.withAlpha(-14274243, 0.25f));
        // Two icon views flank the label inside the centred row.
        card_btn.addView(IconTextView.createIconView(18.0f, 63069, -1, activity), new LinearLayout.LayoutParams(-2, -2));
        TextView btnText = new TextView(activity);
        btnText.setText("进入模拟真题练习");
        btnText.setTypeface(FontCache.getBoldTypeface(activity));
        btnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 16.0f));
        btnText.setTextColor(-1);
        btnText.setIncludeFontPadding(false);
        LinearLayout.LayoutParams btnTextParams = new LinearLayout.LayoutParams(-2, -2);
        btnTextParams.leftMargin = (int) AppHelper.dpToPxDesign(activity, 6f);
        card_btn.addView(btnText, btnTextParams);
        card_btn.addView(IconTextView.createIconView(18.0f, 63035, -1, activity), new LinearLayout.LayoutParams(-2, -2));
        card_btn.setOnClickListener(new ComparisonOpenListener(dialog, activity, bookCode, safeWord));
        // The button fills the bar's width at a fixed height of 48, scaled.
        bottomBar.addView(card_btn, new LinearLayout.LayoutParams(-1, (int) AppHelper.heightScale(activity, 48f)));
        sheetContainer.addView(bottomBar, AppHelper.matchWrapLayoutParams());
        sheetDialog = dialog;
        sheetDialog.setContentView(sheetContainer);
        // The dialog wraps the content view in its own parent. Making that parent transparent lets
        // the container's rounded top corners show.
        View parent = (View) sheetContainer.getParent();
        if (parent != null) {
            parent.setBackgroundColor(0);
        }
        // Peek height 620, state 3 (STATE_EXPANDED) and skipCollapsed open the sheet fully, and a
        // downward drag hides it instead of stopping at the peek. Any exception here is dropped,
        // and the sheet is still shown.
        try {
            if (sheetDialog.getBehavior() == null) {
                sheetDialog.getBehavior();
            }
            BottomSheetBehavior bottomSheetBehavior = sheetDialog.getBehavior();
            bottomSheetBehavior.setPeekHeight((int) AppHelper.heightScale(activity, 620.0f));
            bottomSheetBehavior.setState(3);
            bottomSheetBehavior.setSkipCollapsed(true);
        } catch (Exception e) {
        }
        sheetDialog.show();
        ViewClipUtils.attachLayoutListener(sheetDialog);
    }
}
