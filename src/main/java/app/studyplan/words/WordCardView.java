/*
 * Builds a vertical card for one vocabulary entry: a header row with number, word, part-of-speech
 * tag and a status marker, then the meaning, an example sentence with the word highlighted, and a
 * row with a progress badge and a "重点" badge. The constructor creates every child view once and
 * keeps them in final fields. bind then fills them from a WordInfo plus the caller's status,
 * review day, mastery level and click listener. bind sets visibility, text, background and, for
 * the status marker, layout params in each branch, so a card can be bound again to another entry
 * without stale state. Horizontal sizes go through dpToPx and vertical ones through spToPx, both
 * built on AppHelper's scale helpers.
 */
package app.studyplan.words;

import app.poem.text.LayoutHelper;

import listener.CardClickListener;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.poem.view.TypefaceOverrideSpan;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import app.exec.FontCache;

import java.util.HashMap;

import quiz.QuizTypes;

import app.studydata.WordInfo;

public final class WordCardView extends LinearLayout {
    /**
     * Maps full Chinese part-of-speech names to one-character forms for the tag. bind falls back
     * to the unmapped name when no key matches.
     */
    public static final HashMap POS_ABBREVIATIONS = new HashMap();
    /**
     * Inner clickable container that holds every row. bind attaches the click listener here, while
     * the card background goes on the outer view.
     */
    public final LinearLayout contentLayout;
    public final TextView numberView;
    public final LinearLayout importantBadge;
    public final TextView exampleView;
    public final TextView meaningView;
    public final TextView progressView;
    /**
     * Shows either a hollow 14-unit circle or a coloured text pill, depending on the mastery level
     * passed to bind.
     */
    public final TextView statusView;
    public final TextView tagView;
    public final TextView wordView;

    static {
        POS_ABBREVIATIONS.put("动词", "动");
        POS_ABBREVIATIONS.put("形容词", "形");
        POS_ABBREVIATIONS.put("名词", "名");
        POS_ABBREVIATIONS.put("副词", "副");
        POS_ABBREVIATIONS.put("连词", "连");
        POS_ABBREVIATIONS.put("介词", "介");
        POS_ABBREVIATIONS.put("代词", "代");
        POS_ABBREVIATIONS.put("数词", "数");
        POS_ABBREVIATIONS.put("量词", "量");
        POS_ABBREVIATIONS.put("助词", "助");
        POS_ABBREVIATIONS.put("叹词", "叹");
        POS_ABBREVIATIONS.put("拟声词", "拟");
    }

    public WordCardView(Context context) {
        super(context, null);
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout content = new LinearLayout(context);
        this.contentLayout = content;
        content.setOrientation(LinearLayout.VERTICAL);
        // Horizontal padding uses the width-based dpToPx; vertical padding uses spToPx, which
        // follows the height scale.
        this.contentLayout.setPadding(dpToPx(12.0f), spToPx(10.0f), dpToPx(12.0f), spToPx(10.0f));
        this.contentLayout.setClickable(true);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and height fitted to the
        // content.
        addView(this.contentLayout, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout headerRow = new LinearLayout(context);
        headerRow.setOrientation(LinearLayout.HORIZONTAL);
        headerRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView number = new TextView(context);
        this.numberView = number;
        AppHelper.applyTextStyle(number, 14.0f, -8669519, true);
        headerRow.addView(this.numberView);
        TextView word = new TextView(context);
        this.wordView = word;
        AppHelper.applyTextStyle(word, 18.0f, -15067888, true);
        // Letter spacing is measured in ems; 0.055555556 is 1/18, matching the 18 text size given
        // just above.
        this.wordView.setLetterSpacing(0.055555556f);
        LinearLayout.LayoutParams wordParams = wrapContentParams();
        wordParams.leftMargin = dpToPx(6.0f);
        headerRow.addView(this.wordView, wordParams);
        TextView tag = new TextView(context);
        this.tagView = tag;
        AppHelper.applyTextStyle(tag, 11.0f, -10853261, false);
        LinearLayout.LayoutParams tagParams = wrapContentParams();
        tagParams.leftMargin = dpToPx(6.0f);
        headerRow.addView(this.tagView, tagParams);
        // This zero-width view has weight 1, so it takes all the leftover width and pushes
        // statusView to the right edge of the row.
        headerRow.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1.0f));
        TextView status = new TextView(context);
        this.statusView = status;
        status.setGravity(Gravity.CENTER);
        headerRow.addView(this.statusView, wrapContentParams());
        LayoutHelper.addChild(-1, -2, this.contentLayout, headerRow);
        this.contentLayout.addView(spacer(6.0f));
        TextView meaning = new TextView(context);
        this.meaningView = meaning;
        AppHelper.applyTextStyle(meaning, 13.0f, -15067888, true);
        AppHelper.applyAutoFit(this.meaningView, 1.5f);
        this.contentLayout.addView(this.meaningView, new LinearLayout.LayoutParams(-1, -2));
        this.contentLayout.addView(spacer(6.0f));
        TextView example = new TextView(context);
        this.exampleView = example;
        example.setTypeface(FontCache.getWeightedTypeface(context, 400));
        // The scaled value is used as is.
        this.exampleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 12.0f));
        AppHelper.applyAutoFit(this.exampleView, 1.5f);
        LayoutHelper.addChildWide(-1, -2, this.contentLayout, this.exampleView);
        this.contentLayout.addView(spacer(8.0f));
        LinearLayout badgeRow = new LinearLayout(context);
        badgeRow.setOrientation(LinearLayout.HORIZONTAL);
        badgeRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView progress = new TextView(context);
        this.progressView = progress;
        progress.setPadding(dpToPx(6.0f), spToPx(2.0f), dpToPx(6.0f), spToPx(2.0f));
        badgeRow.addView(this.progressView, wrapContentParams());
        LinearLayout badge = new LinearLayout(context);
        this.importantBadge = badge;
        badge.setOrientation(LinearLayout.HORIZONTAL);
        badge.setGravity(Gravity.CENTER_VERTICAL);
        badge.setPadding(dpToPx(5.0f), spToPx(2.0f), dpToPx(5.0f), spToPx(2.0f));
        badge.setBackground(AppHelper.createRoundRect(-14274243, AppHelper.dpToPxDesign(context, 3.0f)));
        TextView star = new TextView(context);
        star.setText("⭐");
        AppHelper.applyTextStyle(star, 10.0f, -15067888, false);
        // Set after applyTextStyle so it replaces whatever typeface that call gave the star emoji.
        star.setTypeface(Typeface.DEFAULT);
        badge.addView(star);
        TextView badgeLabel = new TextView(context);
        badgeLabel.setText("重点");
        AppHelper.applyTextStyle(badgeLabel, 10.0f, -1851270, true);
        LinearLayout.LayoutParams labelParams = wrapContentParams();
        labelParams.leftMargin = dpToPx(2.0f);
        badge.addView(badgeLabel, labelParams);
        LinearLayout.LayoutParams badgeParams = wrapContentParams();
        badgeParams.leftMargin = dpToPx(6.0f);
        badgeRow.addView(this.importantBadge, badgeParams);
        LayoutHelper.addChild(-1, -2, this.contentLayout, badgeRow);
    }

    /**
     * Scales by the design density and rounds to the nearest pixel; for example, 12.4 becomes 12
     * and 12.5 becomes 13.
     */
    public final int dpToPx(float value) {
        return Math.round(AppHelper.dpToPxDesign(getContext(), value));
    }

    /**
     * Scales with AppHelper.heightScale, not with the font scale, then rounds. This makes vertical
     * padding and spacers follow screen height.
     */
    public final int spToPx(float value) {
        return Math.round(AppHelper.heightScale(getContext(), value));
    }

    /**
     * A 1-pixel-wide spacer whose height comes from spToPx. It only separates rows inside the
     * vertical contentLayout.
     */
    public final View spacer(float dp) {
        View spacer = new View(getContext());
        spacer.setLayoutParams(new LinearLayout.LayoutParams(1, spToPx(dp)));
        return spacer;
    }

    /**
     * Fills the card from wordInfo. status picks the left accent strip and, when num is null, the
     * progress badge. A non-null num turns the badge into a "D+n" review label. masteryLevel picks
     * the status marker, and onCardClick goes to contentLayout. wordInfo.pos, example, source and
     * extra must not be null, since isEmpty is called on them directly. cardFillColor, label and
     * color are reused as scratch values by each later section.
     */
    public final void bind(WordInfo wordInfo, int status, Integer num, String masteryLevel, CardClickListener onCardClick) {
        int color;
        String label;
        Context context = getContext();
        // Only status 4 (a 4-unit strip) and status 3 (a 3-unit strip) get an accent; any other
        // status gives width 0 and the plain background.
        boolean isStrongAccent = status == 4;
        boolean isLightAccent = status == 3;
        int cardFillColor = isStrongAccent ? -8669519 : isLightAccent ? -673470 : 0;
        int accentWidthDp = isStrongAccent ? 4 : isLightAccent ? 3 : 0;
        // Math.max keeps the stroke at least 1 pixel, even where the converted 1-unit width would
        // round to 0.
        Drawable cardBackground = AppHelper.createStrokedRoundRect(AppHelper.dpToPxDesign(context, 10.0f), -132364, -1712688,
                Math.max(1, AppHelper.dpToPx(context, 1.0f)));
        if (accentWidthDp > 0) {
            GradientDrawable accentFill = LayoutHelper.createSolidDrawable(cardFillColor);
            accentFill.setCornerRadius(AppHelper.dpToPxDesign(context, 10.0f));
            // The accent fill is the bottom layer, and the normal background sits on top, inset
            // from the left by the accent width. Only a strip of that width shows along the left
            // edge; for example, status 4 leaves 4 units of accent colour visible.
            LayerDrawable accentedBackground = new LayerDrawable(new Drawable[]{accentFill, cardBackground});
            accentedBackground.setLayerInset(1, Math.max(1, AppHelper.dpToPx(context, accentWidthDp)), 0, 0, 0);
            cardBackground = accentedBackground;
        }
        setBackground(cardBackground);
        TextView numberLabel = this.numberView;
        int index = wordInfo.index;
        String numberText;
        // Outside 1..20 no circled digit exists, so the number is wrapped in parentheses by
        // LayoutHelper.formatNumber. Inside that range, index 3 gives char 9314, which is ③.
        if (index < 1 || index > 20) {
            numberText = LayoutHelper.formatNumber("(", index, ")");
        } else {
            // Circled digits ① to ⑳ start right after code point 9311
            numberText = String.valueOf((char) (index + 9311));
        }
        numberLabel.setText(numberText);
        this.wordView.setText(wordInfo.word);
        // For example, pos "名词" shows as "<名>", while a pos with no mapping, such as "短语", shows
        // in full as "<短语>".
        if (wordInfo.pos.isEmpty()) {
            this.tagView.setVisibility(View.GONE);
        } else {
            this.tagView.setVisibility(View.VISIBLE);
            StringBuilder tagBuilder = new StringBuilder("<");
            String abbreviation = (String) POS_ABBREVIATIONS.get(wordInfo.pos);
            this.tagView.setText(tagBuilder.append(abbreviation != null ? abbreviation : wordInfo.pos).append(">").toString());
        }
        Context statusContext = getContext();
        // With no mastery level, the marker is a hollow circle: an empty text, an oval shape (1 is
        // GradientDrawable.OVAL), a transparent fill, a stroke of at least 1 pixel, no padding and
        // fixed 14x14 params.
        if (masteryLevel == null || masteryLevel.isEmpty()) {
            this.statusView.setText("");
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(1);
            circle.setColor(0);
            circle.setStroke(Math.max(1, AppHelper.dpToPx(statusContext, 1.0f)), -5201782);
            this.statusView.setBackground(circle);
            this.statusView.setPadding(0, 0, 0, 0);
            this.statusView.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(14.0f), dpToPx(14.0f)));
            this.statusView.setVisibility(View.VISIBLE);
        } else {
            // This labelled block lets an unknown mastery level hide the marker and skip all pill
            // styling via break statusBadge. Here cardFillColor is reused as the pill background;
            // its accent value was already consumed above.
            statusBadge:
            {
                switch (masteryLevel) {
                    case "known":
                        label = "认识";
                        color = -13731211;
                        cardFillColor = -2035473;
                        break;
                    case "unknown":
                        label = "不认识";
                        cardFillColor = -136984;
                        color = -2076078;
                        break;
                    case "vague":
                        label = "模糊";
                        cardFillColor = -2848;
                        color = -4687090;
                        break;
                    case "mastered":
                        cardFillColor = AppUiHelper.withAlpha(-13731211, 0.16f);
                        label = "熟练";
                        color = -13731211;
                        break;
                    case "viewed":
                        cardFillColor = AppUiHelper.withAlpha(-1712688, 0.5f);
                        label = "已学";
                        color = -10853261;
                        break;
                    default:
                        this.statusView.setVisibility(View.GONE);
                        break statusBadge;
                }
                this.statusView.setVisibility(View.VISIBLE);
                // The layout params are reset to wrap content, which undoes the fixed 14x14 size
                // that the empty-level branch may have set on an earlier bind.
                this.statusView.setLayoutParams(wrapContentParams());
                this.statusView.setText(label);
                this.statusView.setPadding(dpToPx(7.0f), spToPx(3.0f), dpToPx(7.0f), spToPx(3.0f));
                this.statusView.setBackground(AppHelper.createRoundRect(cardFillColor, AppHelper.dpToPxDesign(statusContext, 4.0f)));
                AppHelper.applyTextStyle(this.statusView, 11.0f, color, true);
                this.statusView.setLetterSpacing(0.045454547f);
            }
        }
        this.meaningView.setText(wordInfo.meaning);
        String example = wordInfo.example;
        if (example.isEmpty()) {
            this.exampleView.setVisibility(View.GONE);
        } else {
            this.exampleView.setVisibility(View.VISIBLE);
            SpannableStringBuilder parsedString = new SpannableStringBuilder();
            parsedString.append("📖 ");
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later does not inherit the
            // default typeface given to the book emoji.
            parsedString.setSpan(new TypefaceOverrideSpan(Typeface.DEFAULT, 0), 0, parsedString.length(), 33);
            String searchWord = wordInfo.word;
            // The empty-word check also keeps the loop below from running forever. indexOf("")
            // would keep returning position, and position would never advance past it.
            if (!searchWord.isEmpty() && example.contains(searchWord)) {
                // Highlight every occurrence of the word inside the example sentence
                int startIndex = 0;
                // Trace with example "go and go" and word "go": a match at 0 appends a highlighted
                // "go" and sets position to 2. A match at 7 appends " and " and then "go", and
                // position becomes 9, the length, so the loop ends. With "go home", the search
                // from 2 fails, " home" is appended, and the loop breaks. Since each search
                // resumes after the previous match, overlapping matches are not highlighted.
                for (int position = 0; position < example.length(); position = startIndex + searchWord.length()) {
                    startIndex = example.indexOf(searchWord, position);
                    if (startIndex < 0) {
                        parsedString.append(example.substring(position));
                        break;
                    }
                    if (startIndex > position) {
                        parsedString.append(example.substring(position, startIndex));
                    }
                    int wordStart = parsedString.length();
                    parsedString.append(searchWord);
                    // Weight 700 and a colour span are applied only to the range just appended,
                    // leaving the surrounding sentence text unstyled.
                    parsedString.setSpan(new TypefaceOverrideSpan(FontCache.getWeightedTypeface(getContext(), 700), 0), wordStart, parsedString.length(), 33);
                    parsedString.setSpan(new ForegroundColorSpan(-2076078), wordStart, parsedString.length(), 33);
                }
            } else {
                parsedString.append(example);
            }
            String source = wordInfo.source;
            String extra = wordInfo.extra;
            // The suffix is two spaces, then the source in 《》 if present, then extra. For example,
            // source "论语" and extra "学而" give "  《论语》学而", all in one muted colour and the regular
            // typeface.
            if (!source.isEmpty() || !extra.isEmpty()) {
                StringBuilder suffix = new StringBuilder("  ");
                if (!source.isEmpty()) {
                    suffix.append("《");
                    suffix.append(source);
                    suffix.append("》");
                }
                if (!extra.isEmpty()) {
                    suffix.append(extra);
                }
                int suffixStart = parsedString.length();
                parsedString.append(suffix.toString());
                parsedString.setSpan(new ForegroundColorSpan(-5201782), suffixStart, parsedString.length(), 33);
                parsedString.setSpan(new TypefaceOverrideSpan(FontCache.getRegularTypeface(getContext()), 0), suffixStart, parsedString.length(), 33);
            }
            // This is the colour for text not covered by a ForegroundColorSpan, meaning the plain
            // sentence parts.
            this.exampleView.setTextColor(-10853261);
            this.exampleView.setText(parsedString);
        }
        Context progressContext = getContext();
        int progressTextColor = -13731211;
        // A review day wins over status; for example, num 3 gives the label "D+3 复习".
        if (num != null) {
            color = AppUiHelper.withAlpha(-673470, 0.2f);
            progressTextColor = -4687090;
            label = "D+" + num + " 复习";
            cardFillColor = color;
        } else {
            // Results 2, 3, 4 and 5 map to 复习, 进行中, 已掌握 and 逾期. Any other result gives 新学, which
            // keeps the initial text colour.
            switch (QuizTypes.toState(status)) {
                case 2:
                    label = "复习";
                    color = AppUiHelper.withAlpha(-673470, 0.2f);
                    progressTextColor = -4687090;
                    cardFillColor = color;
                    break;
                case 3:
                    label = "进行中";
                    color = AppUiHelper.withAlpha(-8669519, 0.18f);
                    progressTextColor = -13731211;
                    cardFillColor = color;
                    break;
                case 4:
                    label = "已掌握";
                    cardFillColor = -13731211;
                    progressTextColor = -1;
                    break;
                case 5:
                    label = "逾期";
                    color = AppUiHelper.withAlpha(-2076078, 0.18f);
                    cardFillColor = color;
                    progressTextColor = -2076078;
                    break;
                default:
                    label = "新学";
                    cardFillColor = -2035473;
                    break;
            }
        }
        this.progressView.setText(label);
        // cardFillColor now holds the badge fill chosen just above, not the accent or pill colour
        // from earlier sections.
        this.progressView.setBackground(AppHelper.createRoundRect(cardFillColor, AppHelper.dpToPxDesign(progressContext, 3.0f)));
        AppHelper.applyTextStyle(this.progressView, 10.0f, progressTextColor, true);
        this.progressView.setLetterSpacing(0.05f);
        // The star badge shows only when the tag is exactly "重点义"; any other tag, including null,
        // hides it.
        this.importantBadge.setVisibility("重点义".equals(wordInfo.tag) ? View.VISIBLE : View.GONE);
        // Each bind replaces the listener from the previous bind on this card.
        this.contentLayout.setOnClickListener(onCardClick);
    }

    /**
     * Returns a new instance on every call because callers set leftMargin on the result, and a
     * shared instance would carry one child's margin to another.
     */
    public static LinearLayout.LayoutParams wrapContentParams() {
        return new LinearLayout.LayoutParams(-2, -2);
    }
}
