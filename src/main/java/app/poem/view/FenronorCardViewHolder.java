/*
 * Builds and binds one list card. The constructor takes the inflated layout, looks up its views
 * and adds views made in code: a subtitle above the title, a row pairing the key point label with
 * a badge, an explanation panel after that row, a collapsible translation section at the end of
 * the example block, and a polysemy section at the end of the content. It then applies scaled
 * paddings, margins and text sizes. The bind methods fill the mastery, example and translation
 * views from caller data and make a new background drawable on each call, so a recycled holder
 * keeps no styling from its last item. Translation state lives in translationExpanded and
 * translationKey, and refreshTranslation turns that state into visibility and arrow rotation.
 */
package app.poem.view;

import recycler.ItemViewHolder;

import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.exec.FontCache;
import app.poem.icon.IconTextView;
import app.poem.text.LayoutHelper;
import app.poem.util.AppHelper;

import com.health.aimanager.iwenyan.R;
import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.DashedLineView;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.PoemDictationBlockView;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity;

/**
 * Holder for one card in FenronorCardListActivity. It keeps the inflated layout and adds the
 * subtitle, key point badge row, explanation panel, translation section and polysemy section in
 * code.
 */
public final class FenronorCardViewHolder extends ItemViewHolder {
    /**
     * Assigned 0 in the static initializer below.
     */
    public static final int DEFAULT_TYPE;

    public final FenronorCardListActivity activity;
    /**
     * Whether the translation body is shown. bindTranslation resets it to false whenever the
     * section is hidden or the holder moves to a different key.
     */
    public boolean translationExpanded = false;
    /**
     * Key of the entry whose expansion state translationExpanded holds. The empty string means no
     * translation is bound.
     */
    public String translationKey = "";
    public final View rootView;
    public final TextView titleView;
    public final TextView meaningLabel;
    public final TextView meaningText;
    public final TextView exampleLabel;
    public final LinearLayout exampleBlock;
    public final TextView exampleText;
    public final TextView exampleSource;
    public final PoemDictationBlockView dictationBlock;
    public final TextView keyPointText;
    public final LinearLayout detailBlock;
    public final TextView detailTitle;
    public final LinearLayout masteryButton;
    public final TextView masteryIcon;
    public final TextView masteryText;
    public final LinearLayout tagRow;
    public final TextView tagLabel;
    public final TextView tagPill;
    public final TextView optionLeft;
    public final TextView optionMiddle;
    public final TextView optionRight;
    public final TextView subtitleView;
    public final LinearLayout keyPointRow;
    public final TextView keyPointBadge;
    public final ExplanationPanelView explanationPanel;
    public final LinearLayout translationSection;
    public final IconTextView translationArrow;
    public final TextView translationText;
    public final LinearLayout polysemySection;
    public final TextView polysemyText;

    static {
        DEFAULT_TYPE = 0;
    }

    /**
     * Every view inserted below is added to the content LinearLayout or the example block, so both
     * casts assume those layout ids resolve to LinearLayouts. The styling block runs after all
     * insertions so that the moved key point label and the added views all exist when they are
     * styled.
     */
    public FenronorCardViewHolder(FenronorCardListActivity activity, View view) {
        super(view);
        this.activity = activity;
        this.rootView = view;
        view.findViewById(R.id.fenronor_card_0264);
        LinearLayout content = (LinearLayout) view.findViewById(R.id.fenronor_card_content);
        this.titleView = (TextView) view.findViewById(R.id.fenronor_card_title_view);
        this.meaningLabel = (TextView) view.findViewById(R.id.fenronor_card_meaning_label);
        this.meaningText = (TextView) view.findViewById(R.id.fenronor_card_meaning_text);
        this.exampleLabel = (TextView) view.findViewById(R.id.fenronor_card_example_label);
        this.exampleBlock = (LinearLayout) view.findViewById(R.id.fenronor_card_example_block);
        this.exampleText = (TextView) view.findViewById(R.id.fenronor_card_example_text);
        this.exampleSource = (TextView) view.findViewById(R.id.fenronor_card_example_source);
        this.dictationBlock = (PoemDictationBlockView) view.findViewById(R.id.fenronor_card_dictation_block);
        // Kept only as a local because the constructor moves this label out of content into
        // keyPointRow, and keyPointRow is what callers show or hide.
        TextView keyPointLabel = (TextView) view.findViewById(R.id.fenronor_card_key_point_label);
        this.keyPointText = (TextView) view.findViewById(R.id.fenronor_card_key_point_text);
        this.detailBlock = (LinearLayout) view.findViewById(R.id.fenronor_card_detail_block);
        this.detailTitle = (TextView) view.findViewById(R.id.fenronor_card_detail_title);
        DashedLineView dashedLineView = (DashedLineView) view.findViewById(R.id.fenronor_card_dashed_line_view);
        TextView detailNote = (TextView) view.findViewById(R.id.fenronor_card_detail_note);
        this.masteryButton = (LinearLayout) view.findViewById(R.id.fenronor_card_mastery_button);
        this.masteryIcon = (TextView) view.findViewById(R.id.fenronor_card_mastery_icon);
        this.masteryText = (TextView) view.findViewById(R.id.fenronor_card_mastery_text);
        this.tagRow = (LinearLayout) view.findViewById(R.id.fenronor_card_tag_row);
        this.tagLabel = (TextView) view.findViewById(R.id.fenronor_card_tag_label);
        this.tagPill = (TextView) view.findViewById(R.id.fenronor_card_tag_pill);
        // Filled from the three option fields further down so one loop can give all three the same
        // height and text size.
        TextView[] options = new TextView[3];
        this.optionLeft = (TextView) view.findViewById(R.id.fenronor_card_option_left);
        this.optionMiddle = (TextView) view.findViewById(R.id.fenronor_card_option_middle);
        this.optionRight = (TextView) view.findViewById(R.id.fenronor_card_option_right);

        // Subtitle line placed directly above the title
        TextView subtitle = new TextView(activity);
        this.subtitleView = subtitle;
        // These are raw Android constants: layout size -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
        subtitle.setGravity(Gravity.CENTER);
        // The sizes are already scaled to the screen by AppHelper.
        subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 14.0f));
        subtitle.setLetterSpacing(0.035714287f);
        subtitle.setTextColor(-5201782);
        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(-1, -2);
        subtitleParams.bottomMargin = (int) AppHelper.heightScale(activity, 2.0f);
        // Inserting at the title's current index pushes the title down one slot, which places the
        // subtitle directly above it.
        content.addView(this.subtitleView, content.indexOfChild(this.titleView), subtitleParams);

        // Wrap the key point label in a row together with its badge
        int keyPointIndex = content.indexOfChild(keyPointLabel);
        content.removeView(keyPointLabel);
        this.keyPointRow = new LinearLayout(activity);
        LinearLayout keyPointLayout = this.keyPointRow;
        keyPointLayout.setOrientation(LinearLayout.HORIZONTAL);
        keyPointLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Forced visible because the enclosing row, which starts GONE, now decides whether the
        // label shows.
        keyPointLabel.setVisibility(View.VISIBLE);
        keyPointLayout.addView(keyPointLabel, new LinearLayout.LayoutParams(-2, -2));
        TextView badge = new TextView(activity);
        badge.setText("重点");
        badge.setTypeface(activity.boldTypeface);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 9.0f));
        badge.setTextColor(-1851270);
        badge.setIncludeFontPadding(false);
        int badgePaddingLeft = (int) AppHelper.dpToPxDesign(activity, 5.0f);
        int badgePaddingTop = (int) AppHelper.heightScale(activity, 1.0f);
        badge.setPadding(badgePaddingLeft, badgePaddingTop, (int) AppHelper.dpToPxDesign(activity, 5.0f), (int) AppHelper.heightScale(activity, 1.0f));
        GradientDrawable badgeBackground = new GradientDrawable();
        badgeBackground.setColor(-14274243);
        badgeBackground.setCornerRadius(AppHelper.dpToPxDesign(activity, 3.0f));
        badge.setBackground(badgeBackground);
        // The badge starts hidden separately from its row, so the row can show the label alone.
        badge.setVisibility(View.GONE);
        this.keyPointBadge = badge;
        LinearLayout.LayoutParams badgeParams = new LinearLayout.LayoutParams(-2, -2);
        badgeParams.leftMargin = (int) AppHelper.dpToPxDesign(activity, 6.0f);
        keyPointLayout.addView(this.keyPointBadge, badgeParams);
        this.keyPointRow.setVisibility(View.GONE);
        LinearLayout.LayoutParams keyPointRowParams = new LinearLayout.LayoutParams(-2, -2);
        content.addView(this.keyPointRow, keyPointIndex, keyPointRowParams);

        ExplanationPanelView explanationPanelView = new ExplanationPanelView(activity);
        this.explanationPanel = explanationPanelView;
        explanationPanelView.setVisibility(View.GONE);
        LinearLayout.LayoutParams panelParams = new LinearLayout.LayoutParams(-1, -2);
        panelParams.topMargin = (int) AppHelper.heightScale(activity, 8.0f);
        // Index keyPointIndex + 1 places the panel right after keyPointRow. For example, if the
        // label sat at index 5, the row takes index 5 and the panel index 6. The subtitle was
        // inserted before keyPointIndex was read, so that shift is already counted.
        content.addView(explanationPanelView, keyPointIndex + 1, panelParams);

        // Collapsible translation section inside the example block
        LinearLayout translationLayout = new LinearLayout(activity);
        translationLayout.setOrientation(LinearLayout.VERTICAL);
        View divider = new View(activity);
        divider.setBackgroundColor(-1712688);
        // Height 1 is a raw pixel value, not scaled like the other sizes, so the divider stays one
        // pixel thick on every screen.
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, 1);
        dividerParams.topMargin = (int) AppHelper.heightScale(activity, 11.0f);
        translationLayout.addView(divider, dividerParams);

        LinearLayout translationHeader = new LinearLayout(activity);
        translationHeader.setOrientation(LinearLayout.HORIZONTAL);
        translationHeader.setGravity(Gravity.CENTER_VERTICAL);
        translationHeader.setPadding(0, (int) AppHelper.heightScale(activity, 7.0f), 0, (int) AppHelper.heightScale(activity, 7.0f));
        TextView translationTitle = new TextView(activity);
        translationTitle.setText("译文");
        translationTitle.setTypeface(activity.boldTypeface);
        translationTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 12.0f));
        translationTitle.setTextColor(-5206705);
        translationTitle.setLetterSpacing(0.041666668f);
        translationHeader.addView(translationTitle, new LinearLayout.LayoutParams(-2, -2));

        IconTextView iconTextView = new IconTextView(activity);
        // The arrow glyph comes from a code point drawn by IconTextView. refreshTranslation
        // rotates this view 180 degrees when the body is expanded.
        iconTextView.setText(new String(Character.toChars(63531)));
        iconTextView.setTextColor(-5206705);
        this.translationArrow = iconTextView;
        iconTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 16.0f));
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(-2, -2);
        arrowParams.leftMargin = (int) AppHelper.dpToPxDesign(activity, 4.0f);
        translationHeader.addView(iconTextView, arrowParams);

        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(-1, -2);
        headerParams.topMargin = (int) AppHelper.heightScale(activity, 2.0f);
        translationLayout.addView(translationHeader, headerParams);

        TextView translationBody = new TextView(activity);
        this.translationText = translationBody;
        translationBody.setTypeface(FontCache.getTypeface(activity, 400));
        translationBody.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 13.0f));
        translationBody.setTextColor(-7701654);
        translationBody.setIncludeFontPadding(false);
        LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(-1, -2);
        bodyParams.bottomMargin = (int) AppHelper.heightScale(activity, 2.0f);
        translationLayout.addView(translationBody, bodyParams);

        // Only the header row takes clicks, and they go to a HostActionClick built with this
        // holder and code 1. After translationExpanded changes, refreshTranslation has to run to
        // update the body and arrow.
        translationHeader.setOnClickListener(new HostActionClick(this, 1));
        translationLayout.setVisibility(View.GONE);
        this.translationSection = translationLayout;
        // Appended last, so the translation section sits below every child the example block had
        // when it was inflated, including the example source line.
        this.exampleBlock.addView(translationLayout, new LinearLayout.LayoutParams(-1, -2));

        // "One word, many meanings" section
        LinearLayout polysemyLayout = new LinearLayout(activity);
        this.polysemySection = polysemyLayout;
        polysemyLayout.setOrientation(LinearLayout.VERTICAL);
        TextView polysemyLabel = new TextView(activity);
        polysemyLabel.setText("一词多义");
        polysemyLabel.setTextColor(-10853261);
        // styleLabel sets typeface, size and the gradient bar, but not the color, so the color set
        // just above stays in place.
        styleLabel(polysemyLabel);
        LayoutHelper.addChild(-2, -2, polysemyLayout, polysemyLabel);

        LinearLayout polysemyCard = new LinearLayout(activity);
        polysemyCard.setOrientation(LinearLayout.HORIZONTAL);
        polysemyCard.setGravity(Gravity.CENTER_VERTICAL);
        polysemyCard.setPadding((int) AppHelper.dpToPxDesign(activity, 16.0f), (int) AppHelper.heightScale(activity, 14.0f), (int) AppHelper.dpToPxDesign(activity, 16.0f), (int) AppHelper.heightScale(activity, 14.0f));
        // The second gradient stop is a color passed through withAlphaColor with factor 0.55. The
        // diagonal TL_BR orientation blends the two stops from the top-left corner to the
        // bottom-right.
        GradientDrawable cardBackground = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{-132364, FenronorCardListActivity.withAlphaColor(-792110, 0.55f)});
        cardBackground.setCornerRadius(AppHelper.dpToPxDesign(activity, 8.0f));
        // Math.max keeps the stroke at least one pixel wide: if the scaled value were 0.6, the
        // cast alone would give 0 and the border would disappear, but the max gives 1.
        cardBackground.setStroke((int) Math.max(1.0f, AppHelper.dpToPxDesign(activity, 1.0f)), FenronorCardListActivity.withAlphaColor(-5206705, 0.3f));
        polysemyCard.setBackground(cardBackground);

        TextView polysemyBody = new TextView(activity);
        this.polysemyText = polysemyBody;
        // Width 0 with weight 1.0 makes the body take all horizontal space left over after the
        // button, which is added next with its own wrapped width.
        polysemyCard.addView(polysemyBody, new LinearLayout.LayoutParams(0, -2, 1.0f));

        LinearLayout viewButton = new LinearLayout(activity);
        viewButton.setOrientation(LinearLayout.HORIZONTAL);
        viewButton.setGravity(Gravity.CENTER_VERTICAL);
        int buttonPaddingLeft = (int) AppHelper.dpToPxDesign(activity, 10.0f);
        int buttonPaddingTop = (int) AppHelper.heightScale(activity, 5.0f);
        viewButton.setPadding(buttonPaddingLeft, buttonPaddingTop, (int) AppHelper.dpToPxDesign(activity, 10.0f), (int) AppHelper.heightScale(activity, 5.0f));
        GradientDrawable buttonBackground = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{-2572665, -5206705});
        buttonBackground.setCornerRadius(AppHelper.dpToPxDesign(activity, 20.0f));
        viewButton.setBackground(buttonBackground);

        TextView viewButtonText = new TextView(activity);
        viewButtonText.setText("查看");
        viewButtonText.setTypeface(activity.boldTypeface);
        viewButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 13.0f));
        viewButtonText.setTextColor(-15067888);
        viewButton.addView(viewButtonText);
        viewButton.addView(IconTextView.createIconView(14.0f, 63035, -15067888, activity));
        polysemyCard.addView(viewButton);

        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(-1, -2);
        cardParams.topMargin = (int) AppHelper.heightScale(activity, 8.0f);
        polysemyLayout.addView(polysemyCard, cardParams);
        // The whole polysemy section starts hidden and is appended at the end of content with its
        // own top and bottom margins.
        polysemyLayout.setVisibility(View.GONE);

        LinearLayout.LayoutParams polysemyParams = new LinearLayout.LayoutParams(-1, -2);
        polysemyParams.topMargin = (int) AppHelper.heightScale(activity, 22.0f);
        polysemyParams.bottomMargin = (int) AppHelper.heightScale(activity, 24.0f);
        content.addView(this.polysemySection, polysemyParams);

        content.setPadding((int) AppHelper.dpToPxDesign(activity, 24.0f), (int) AppHelper.heightScale(activity, 12.0f), (int) AppHelper.dpToPxDesign(activity, 24.0f), 0);
        this.titleView.setTypeface(activity.boldTypeface);
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 44.0f));
        this.titleView.setIncludeFontPadding(false);
        // Shadow radius and x offset use the design dp scale, while the y offset uses the height
        // scale, matching how the rest of the constructor scales horizontal and vertical values
        // separately.
        this.titleView.setShadowLayer(AppHelper.dpToPxDesign(activity, 3.0f), AppHelper.dpToPxDesign(activity, 1.0f), AppHelper.heightScale(activity, 1.0f), 337253648);
        FenronorCardListActivity.setMargins(this.titleView, 0, 0, 0, (int) AppHelper.heightScale(activity, 18.0f));
        styleLabel(this.meaningLabel);
        styleLabel(this.exampleLabel);
        styleLabel(keyPointLabel);
        this.meaningText.setPadding((int) AppHelper.dpToPxDesign(activity, 16.0f), (int) AppHelper.heightScale(activity, 14.0f), (int) AppHelper.dpToPxDesign(activity, 16.0f), (int) AppHelper.heightScale(activity, 14.0f));
        this.meaningText.setTypeface(FontCache.getTypeface(activity, 500));
        this.meaningText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 16.0f));
        this.meaningText.setIncludeFontPadding(false);
        FenronorCardListActivity.setMargins(this.meaningText, 0, (int) AppHelper.heightScale(activity, 8.0f), 0, (int) AppHelper.heightScale(activity, 22.0f));
        this.exampleBlock.setPadding((int) AppHelper.dpToPxDesign(activity, 16.0f), (int) AppHelper.heightScale(activity, 14.0f), (int) AppHelper.dpToPxDesign(activity, 16.0f), (int) AppHelper.heightScale(activity, 14.0f));
        FenronorCardListActivity.setMargins(this.exampleBlock, 0, (int) AppHelper.heightScale(activity, 8.0f), 0, 0);
        this.exampleText.setIncludeFontPadding(false);
        this.exampleSource.setTypeface(activity.regularTypeface);
        this.exampleSource.setIncludeFontPadding(false);
        this.exampleSource.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 11.0f));
        FenronorCardListActivity.setMargins(this.exampleSource, 0, (int) AppHelper.heightScale(activity, 6.0f), 0, 0);
        this.keyPointText.setPadding((int) AppHelper.dpToPxDesign(activity, 16.0f), (int) AppHelper.heightScale(activity, 14.0f), (int) AppHelper.dpToPxDesign(activity, 16.0f), (int) AppHelper.heightScale(activity, 14.0f));
        FenronorCardListActivity.setMargins(this.keyPointText, 0, (int) AppHelper.heightScale(activity, 8.0f), 0, 0);
        this.keyPointText.setTypeface(FontCache.getTypeface(activity, 400));
        this.keyPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 16.0f));
        this.keyPointText.setIncludeFontPadding(false);
        this.detailBlock.setPadding((int) AppHelper.dpToPxDesign(activity, 16.0f), (int) AppHelper.heightScale(activity, 14.0f), (int) AppHelper.dpToPxDesign(activity, 16.0f), (int) AppHelper.heightScale(activity, 14.0f));
        FenronorCardListActivity.setMargins(this.detailBlock, 0, (int) AppHelper.heightScale(activity, 8.0f), 0, 0);
        this.detailTitle.setTypeface(FontCache.getTypeface(activity, 700));
        this.detailTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 16.0f));
        // The cast assumes the dashed line's parent is a LinearLayout. setLayoutParams is called
        // after the edits so the changed width and margins are applied to the view.
        LinearLayout.LayoutParams dashedLineParams = (LinearLayout.LayoutParams) dashedLineView.getLayoutParams();
        dashedLineParams.width = (int) AppHelper.dpToPxDesign(activity, 120.0f);
        dashedLineParams.leftMargin = (int) AppHelper.dpToPxDesign(activity, 4.0f);
        dashedLineParams.bottomMargin = (int) AppHelper.heightScale(activity, 4.0f);
        dashedLineView.setLayoutParams(dashedLineParams);
        detailNote.setTypeface(activity.regularTypeface);
        detailNote.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 11.0f));
        FenronorCardListActivity.setMargins(detailNote, (int) AppHelper.dpToPxDesign(activity, 8.0f), 0, 0, (int) AppHelper.heightScale(activity, 2.0f));
        FenronorCardListActivity.setMargins(this.dictationBlock, 0, (int) AppHelper.heightScale(activity, 8.0f), 0, 0);
        this.masteryButton.setPadding((int) AppHelper.dpToPxDesign(activity, 14.0f), (int) AppHelper.heightScale(activity, 11.0f), (int) AppHelper.dpToPxDesign(activity, 14.0f), (int) AppHelper.heightScale(activity, 11.0f));
        FenronorCardListActivity.setMargins(this.masteryButton, 0, (int) AppHelper.heightScale(activity, 12.0f), 0, (int) AppHelper.heightScale(activity, 24.0f));
        this.masteryIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 13.0f));
        this.masteryText.setTypeface(activity.boldTypeface);
        this.masteryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 13.0f));
        FenronorCardListActivity.setMargins(this.masteryText, (int) AppHelper.dpToPxDesign(activity, 6.0f), 0, 0, 0);
        // Gives the view with id fenronor_card_0252 the same 24 horizontal padding as content,
        // plus scaled bottom padding.
        view.findViewById(R.id.fenronor_card_0252).setPadding((int) AppHelper.dpToPxDesign(activity, 24.0f), 0, (int) AppHelper.dpToPxDesign(activity, 24.0f), (int) AppHelper.heightScale(activity, 24.0f));
        this.tagLabel.setTypeface(activity.regularTypeface);
        this.tagLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 12.0f));
        this.tagPill.setTypeface(activity.boldTypeface);
        this.tagPill.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 12.0f));
        this.tagPill.setPadding((int) AppHelper.dpToPxDesign(activity, 10.0f), (int) AppHelper.heightScale(activity, 4.0f), (int) AppHelper.dpToPxDesign(activity, 10.0f), (int) AppHelper.heightScale(activity, 4.0f));
        FenronorCardListActivity.setMargins(this.tagPill, (int) AppHelper.dpToPxDesign(activity, 10.0f), 0, 0, 0);
        FenronorCardListActivity.setMargins(this.tagRow, 0, 0, 0, (int) AppHelper.heightScale(activity, 10.0f));
        options[0] = this.optionLeft;
        options[1] = this.optionMiddle;
        options[2] = this.optionRight;
        // Each of the three options gets the same scaled height and text size. Only the middle one
        // then gets side margins, which opens equal gaps on both sides of it.
        for (int i = 0; i < 3; i++) {
            TextView option = options[i];
            option.getLayoutParams().height = (int) AppHelper.heightScale(activity, 44.0f);
            option.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 15.0f));
        }
        FenronorCardListActivity.setMargins(this.optionMiddle, (int) AppHelper.dpToPxDesign(activity, 10.0f), 0, (int) AppHelper.dpToPxDesign(activity, 10.0f), 0);
    }

    /**
     * A null wordStatus is treated as the empty string, so it counts as not mastered instead of
     * throwing. Only the exact string "-2" marks a mastered entry.
     */
    public final void bindMastery(WordListDetail detail, int position, boolean isSentence) {
        String wordStatus = detail.wordStatus;
        // Status "-2" marks an entry that is already mastered
        boolean mastered = "-2".equals(wordStatus == null ? "" : wordStatus);
        View button = this.masteryButton;
        button.setVisibility(View.VISIBLE);
        // A new drawable on each bind stops background color and stroke from carrying over from
        // whatever item this recycled holder showed before.
        GradientDrawable background = new GradientDrawable();
        background.setColor(mastered ? 439253621 : 0);
        FenronorCardListActivity activity = this.activity;
        background.setCornerRadius(AppHelper.dpToPxDesign(activity, 10.0f));
        background.setStroke((int) AppHelper.dpToPxDesign(activity, 1.0f), mastered ? -13731211 : 1714322037);
        button.setBackground(background);
        this.masteryIcon.setText(mastered ? "✓" : "🏆");
        // Picks one of four labels. For example, mastered true with isSentence false gives the
        // mastered word-meaning text, and mastered false with isSentence true gives the prompt to
        // mark the sentence.
        String label = mastered
                ? isSentence ? "已熟练 · 此句不再复习" : "已熟练 · 此词义不再复习"
                : isSentence ? "标记此句为熟练，不再复习" : "标记此词义为熟练，不再复习";
        this.masteryText.setText(label);
        // Mastered entries get no listener. setClickable(false) is still needed, because removing
        // a listener does not clear the clickable flag a previous non-mastered binding left on
        // this recycled button.
        button.setOnClickListener(mastered ? null : new CardMenuClick(this, position, 0));
        button.setClickable(!mastered);
    }

    /**
     * sourceTitle and author must be non-null because isEmpty is called on both. The highlight is
     * built by AppHelper.buildHighlightedText with a fixed color, flags 0 and null for its two
     * middle arguments.
     */
    public final void bindExample(String text, String highlight, String sourceTitle, String author) {
        Integer highlightColor = -2076078;
        Integer highlightFlags = 0;
        SpannableStringBuilder builder = AppHelper.buildHighlightedText(this.activity, text, highlight, null, null, highlightColor, highlightFlags);
        this.exampleText.setText(builder);
        // "/" stands for a missing value
        boolean hasTitle = !sourceTitle.isEmpty() && !"/".equals(sourceTitle);
        boolean hasAuthor = !author.isEmpty() && !"/".equals(author);
        // An author is only shown together with a valid title. For example, title "/" with author
        // "X" gives an empty source, which hides the source line. Title "T" with author "/" gives
        // the title wrapped in book-title marks, and with both valid the author follows after a
        // space.
        String source;
        if (hasTitle) {
            if (hasAuthor) {
                source = "《" + sourceTitle + "》 " + author;
            } else {
                source = LayoutHelper.concat("《", sourceTitle, "》");
            }
        } else {
            source = "";
        }
        TextView sourceView = this.exampleSource;
        sourceView.setVisibility(source.isEmpty() ? View.GONE : View.VISIBLE);
        sourceView.setText(source);
    }

    /**
     * key and translation must be non-null, since equals and isEmpty are called on them. A
     * disabled or empty translation hides the section and clears both state fields, so a later
     * valid bind always starts collapsed.
     */
    public final void bindTranslation(String key, String translation, boolean enabled) {
        if (!enabled || translation.isEmpty()) {
            this.translationSection.setVisibility(View.GONE);
            this.translationExpanded = false;
            this.translationKey = "";
            return;
        }
        // Collapse again when the holder is bound to a different entry
        if (!key.equals(this.translationKey)) {
            this.translationKey = key;
            this.translationExpanded = false;
        }
        this.translationSection.setVisibility(View.VISIBLE);
        // The text is set through AppHelper.setSpacedText with factor 1.7 before
        // refreshTranslation decides whether the body is visible.
        AppHelper.setSpacedText(this.translationText, translation, 1.7f);
        refreshTranslation();
    }

    /**
     * Reads only translationExpanded: expanded shows the body and turns the arrow 180 degrees, and
     * collapsed hides the body and turns the arrow back to 0.
     */
    public final void refreshTranslation() {
        this.translationText.setVisibility(this.translationExpanded ? View.VISIBLE : View.GONE);
        this.translationArrow.setRotation(this.translationExpanded ? 180.0f : 0.0f);
    }

    /**
     * Unselected options get a fill passed through withAlphaColor at 0.45, a stroke width from 0.5
     * and a stroke color passed through withAlphaColor at 0.35. Selected options keep the given
     * fill, use a stroke width from 1.8 and the plain accent color. Text is always bold in the
     * accent color, and a new drawable is made per call.
     */
    public final void styleOption(TextView textView, int fillColor, int accentColor, boolean selected) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        if (!selected) {
            fillColor = FenronorCardListActivity.withAlphaColor(fillColor, 0.45f);
        }
        gradientDrawable.setColor(fillColor);
        gradientDrawable.setCornerRadius(AppHelper.dpToPxDesign(this.activity, 8.0f));
        gradientDrawable.setStroke((int) AppHelper.dpToPxFloat(this.activity, selected ? 1.8f : 0.5f), selected ? accentColor : FenronorCardListActivity.withAlphaColor(accentColor, 0.35f));
        textView.setBackground(gradientDrawable);
        textView.setTypeface(this.activity.boldTypeface);
        textView.setTextColor(accentColor);
    }

    public final void styleLabel(TextView textView) {
        FenronorCardListActivity activity = this.activity;
        textView.setTypeface(activity.boldTypeface);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 12.0f));
        textView.setLetterSpacing(0.08f);
        // Small vertical gradient bar drawn left of the label
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{-2572665, -5206705});
        gradientDrawable.setCornerRadius(AppHelper.dpToPxDesign(activity, 2.0f));
        // setCompoundDrawables draws the drawable at its own bounds, and a GradientDrawable with
        // no size set has none, so these bounds are what make the bar visible. Math.max keeps its
        // width at least one pixel, and its height uses the same scale as the 12-unit label text.
        gradientDrawable.setBounds(0, 0, Math.max(1, (int) AppHelper.dpToPxDesign(activity, 3.0f)), (int) AppHelper.designWidthScale(activity, 13.0f));
        textView.setCompoundDrawables(gradientDrawable, null, null, null);
        textView.setCompoundDrawablePadding((int) AppHelper.dpToPxDesign(activity, 8.0f));
        textView.setGravity(Gravity.CENTER_VERTICAL);
    }
}
