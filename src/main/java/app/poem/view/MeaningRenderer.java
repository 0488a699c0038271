/*
 * Writes a label followed by a value into a TextView when run; the constructor used decides the
 * layout. Card-list instances build a highlighted label/value text and, if translation is on,
 * append a rounded 译 tag whose colours follow revealed[0]. Word-list instances append the label,
 * then either the answer or a blank placeholder, and toggle a second view's visibility. The
 * revealed array is read at run time, so a later change to its first element shows on the next
 * run.
 */
package app.poem.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import app.pdf.TranslationResult;
import app.poem.text.LayoutHelper;
import app.poem.util.AppHelper;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity;
import com.health.aimanager.iwenyan.modules.wordlist.WordListTableActivity;

/**
 * Runnable that renders one label/value line into textView. The FenronorCardListActivity constructor
 * sets mode 0 and the WordListTableActivity constructor sets mode 1. payload is a String or a
 * TranslationResult, and extra is a Typeface or a TextView, depending on the mode.
 */
public final class MeaningRenderer implements Runnable {
    public final Context context;
    public final Object extra;
    public final String label;
    public final Object payload;
    /**
     * In mode 0 this decides whether the 译 tag is appended; in mode 1 it is one of the two
     * conditions for showing the extra view.
     */
    public final boolean showTranslation;
    public final TextView textView;
    /**
     * Single-element holder read on every run rather than copied at construction, so the owner can
     * flip revealed[0] and run this again to redraw.
     */
    public final boolean[] revealed;
    public final int mode;

    /**
     * Each constructor sets mode together with matching payload and extra types, so the casts in
     * each branch below match the objects actually stored.
     */
    @Override
    public final void run() {
        int mode = this.mode;
        boolean showTranslation = this.showTranslation;
        TextView textView = this.textView;
        boolean[] revealed = this.revealed;
        Object extra = this.extra;
        Object payload = this.payload;
        Context context = this.context;
        switch (mode) {
            case 0:
                String str= (String) payload;
                Typeface typeface = (Typeface) extra;
                // Label and value sizes are converted from design-width units to pixels before
                // being passed to buildHighlightedText.
                Float titleSize = AppHelper.designWidthScale(context, 13.0f);
                Float paramSize = AppHelper.designWidthScale(context, 21.0f);
                Integer valueColor = -2076078;
                Integer cardBackground = 0;
                SpannableStringBuilder spb = AppHelper.buildHighlightedText(context, label, str, titleSize, paramSize, valueColor, cardBackground);

                if(!showTranslation){
                    textView.setText(spb);
                }else {
                    // Copies the highlighted text so the space and tag are appended without
                    // altering spb itself.
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spb);
                    spannableStringBuilder.append(" ");
                    // The length is taken after the space, so the tag span covers only the 译
                    // character. For example, if spb has 8 characters, the space makes 9 and the
                    // span runs from 9 to 10.
                    int length = spannableStringBuilder.length();
                    spannableStringBuilder.append("译");
                    // z5 is true while the translation is still hidden. In that state the tag's
                    // text uses the colour that becomes its background once revealed.
                    boolean z5 = ! revealed[0];
                    RoundedTagSpan roundedTagSpan = new RoundedTagSpan(
                            z5 ? -792110 : -5206705, // 背景色
                            z5 ? -5206705 : -1, // 文字色
                            AppHelper.designWidthScale(context, 11), // 字号
                            AppHelper.dpToPxDesign(context, 5), // 水平内边距
                            AppHelper.dpToPxDesign(context, 3), // 圆角半径
                            typeface);
                    spannableStringBuilder.setSpan(roundedTagSpan, length, spannableStringBuilder.length(), 33);
                    textView.setText(spannableStringBuilder);
                }
                return;
            default:
                // Mode 1 relies on the context being the WordListTableActivity given to its
                // constructor, whose regularFont and appendText build the line.
                final WordListTableActivity activity = (WordListTableActivity) context;
                TranslationResult result = (TranslationResult) payload;
                TextView meaningValue = (TextView) extra;
                int NONE = WordListTableActivity.NONE;
                final WordListTableActivity wordListTableActivity = activity;
                android.text.SpannableStringBuilder spannableStringBuilder2 = new android.text.SpannableStringBuilder();
                // appendPair joins the label and a full-width colon, so a label of 词义 is drawn as
                // 词义：.
                wordListTableActivity.appendText(spannableStringBuilder2, LayoutHelper.appendPair(new StringBuilder(), label, "："), wordListTableActivity.regularFont, 13.0f, -2076078, true);
                // An unrevealed word shows an underscore placeholder and a smaller tap prompt
                // instead of result.answer.
                if (revealed[0]) {
                    wordListTableActivity.appendText(spannableStringBuilder2, result.answer, wordListTableActivity.regularFont, 13.0f, -15067888, false);
                } else {
                    wordListTableActivity.appendText(spannableStringBuilder2, "__________  ", wordListTableActivity.regularFont, 13.0f, -5201782, false);
                    wordListTableActivity.appendText(spannableStringBuilder2, "（点击查看）", wordListTableActivity.regularFont, 12.0f, -5201782, false);
                }
                textView.setText(spannableStringBuilder2);
                // The extra view shows only when the answer is revealed and translation is enabled.
                meaningValue.setVisibility((revealed[0] && showTranslation) ? View.VISIBLE : View.GONE);
                return;
        }
    }

    /**
     * Word-list form: valueView receives the rendered line and dictView is the view whose
     * visibility is toggled afterwards.
     */
    public MeaningRenderer(final WordListTableActivity activity,
                          final String label,
                          final boolean[] wordRevealedFlags,
                          final TranslationResult result,
                          final TextView valueView,
                          final TextView dictView,
                          final boolean translationEnabled) {
        this.mode=1;
        this.label=label;
        this.context=activity;
        this.revealed=wordRevealedFlags;
        this.payload=result;
        this.textView=valueView;
        this.extra=dictView;
        this.showTranslation=translationEnabled;
    }


    /**
     * Card-list form: payload is the meaning string, and the typeface is used only for the 译 tag.
     */
    public MeaningRenderer(final FenronorCardListActivity fenronorCardListActivity, final String label,
                          final String meaning,
                          final boolean showTranslation,
                          final TextView valueView,
                          final boolean[] revealedFlag,
                           final Typeface valueTf) {
        this.mode=0;
        this.context=fenronorCardListActivity;
        this.label=label;
        this.payload=meaning;
        this.showTranslation=showTranslation;
        this.textView=valueView;
        this.revealed=revealedFlag;
        this.extra=valueTf;
    }


}
