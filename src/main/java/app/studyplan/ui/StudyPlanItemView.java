/*
 * Builds one study plan list row entirely in code: a padded, clickable container with a top row,
 * an info row and a thin progress bar, separated by fixed-height spacers. The top row holds an
 * icon, the title, an ellipsized subtitle and a tag badge group. The info row holds two groups of
 * glyph, count text and icon. Each view the caller must fill or toggle is kept in a final field,
 * since nothing here sets titles, counts or progress. Horizontal sizes go through scaleWidth and
 * vertical sizes through scaleHeight, and setIconText is the shared way each icon-font glyph is
 * drawn.
 */
package app.studyplan.ui;

import app.poem.icon.IconTextView;
import app.poem.util.AppHelper;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.health.aimanager.iwenyan.modules.ienglish.studyplanlist.StudyPlanListActivity;

public final class StudyPlanItemView extends LinearLayout {

    /**
     * The clickable inner layout that carries the row padding; the outer view only wraps it.
     */
    public final LinearLayout container;

    public final TextView newCountView;

    public final TextView newIconView;

    /**
     * The range is 0 to 1000, so the caller sets progress in thousandths, e.g. 37.5 percent
     * completion is setProgress(375).
     */
    public final ProgressBar progressBar;
    public final LinearLayout badgeRow;
    public final TextView repeatCountView;
    public final TextView repeatIconView;
    public final TextView subtitleView;
    public final TextView tagCountView;
    public final TextView tagView;
    public final TextView titleView;

    public StudyPlanItemView(StudyPlanListActivity activity) {
        super(activity, null);
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout l = new LinearLayout(activity);
        l.setOrientation(LinearLayout.VERTICAL);
        // The padding sits on the clickable layout itself, so the padded area is part of what
        // takes the click.
        l.setPadding(scaleWidth(14), scaleHeight(12), scaleWidth(14), scaleHeight(12));
        l.setClickable(true);
        this.container = l;
        addView(l, new LayoutParams(-1, -2));
        LinearLayout topRow = new LinearLayout(activity);
        topRow.setOrientation(LinearLayout.HORIZONTAL);
        topRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView titleIcon = new TextView(activity);
        setIconText(titleIcon, 0xF02F, 16f, 0xFF5A6473);
        topRow.addView(titleIcon);

        TextView mainTitle = new TextView(activity);
        AppHelper.applyTextStyle(mainTitle, 15f, 0xFF1A1510, true);
        // createWrapParams returns a new object on each call, so the margin set here changes only
        // this child.
        LayoutParams mainParams = createWrapParams();
        mainParams.leftMargin = scaleWidth(6);
        topRow.addView(mainTitle, mainParams);
        this.titleView = mainTitle;

        TextView subtitle = new TextView(activity);
        AppHelper.applyTextStyle(subtitle, 12f, 0xFF5A6473, false);
        // One line with an end ellipsis keeps a long subtitle from adding height to the row.
        subtitle.setMaxLines(1);
        subtitle.setSingleLine(true);
        subtitle.setEllipsize(TextUtils.TruncateAt.END);
        // Weight 1 gives any spare row width to the subtitle, which pushes the badge group toward
        // the end.
        LayoutParams subtitleParams = new LayoutParams(-2, -2, 1f);
        subtitleParams.leftMargin = scaleWidth(10);
        topRow.addView(subtitle, subtitleParams);
        this.subtitleView = subtitle;

        LinearLayout badges = new LinearLayout(activity);
        badges.setOrientation(LinearLayout.HORIZONTAL);
        badges.setGravity(Gravity.CENTER_VERTICAL);
        badges.setPadding(scaleWidth(8), scaleHeight(2), scaleWidth(8), scaleHeight(2));
        TextView tagBadge = new TextView(activity);
        // The tag starts gone while the count beside it stays visible; the caller decides when to
        // show it.
        tagBadge.setVisibility(GONE);
        badges.addView(tagBadge);
        this.tagView = tagBadge;
        TextView tagCount = new TextView(activity);
        LayoutParams tagCountParams = createWrapParams();
        tagCountParams.leftMargin = scaleWidth(3);
        badges.addView(tagCount, tagCountParams);
        this.tagCountView = tagCount;
        LayoutParams badgeParams = createWrapParams();
        badgeParams.leftMargin = scaleWidth(6);
        topRow.addView(badges, badgeParams);
        this.badgeRow = badges;

        l.addView(topRow, createWrapParams());

        View spacer1 = new View(getContext());
        // A 1 px wide empty view used only for its 8 height-scaled pixels of vertical gap.
        spacer1.setLayoutParams(new LayoutParams(1, scaleHeight(8)));
        l.addView(spacer1);

        LinearLayout infoRow = new LinearLayout(activity);
        infoRow.setOrientation(LinearLayout.HORIZONTAL);
        infoRow.setGravity(Gravity.CENTER_VERTICAL);

        TextView newEmoji = new TextView(activity);
        newEmoji.setText("\uD83C\uDD95");
        AppHelper.applyTextStyle(newEmoji, 12f, 0xFF1A1510, false);
        // This is set after applyTextStyle, so the default typeface wins over any typeface that
        // call applied.
        newEmoji.setTypeface(Typeface.DEFAULT);
        infoRow.addView(newEmoji);

        TextView newCount = new TextView(activity);
        AppHelper.applyTextStyle(newCount, 12f, 0xFF1A1510, false);
        LayoutParams newCountParams = createWrapParams();
        newCountParams.leftMargin = scaleWidth(3);
        infoRow.addView(newCount, newCountParams);
        this.newCountView = newCount;

        TextView newIcon = new TextView(activity);
        // Same glyph, size and color as repeatIconView below; each is kept in its own field.
        setIconText(newIcon, 0xE159, 13f, 0xFF2E7A75);
        LayoutParams newIconParams = createWrapParams();
        newIconParams.leftMargin = scaleWidth(3);
        infoRow.addView(newIcon, newIconParams);
        this.newIconView = newIcon;

        TextView repeatEmoji = new TextView(activity);
        repeatEmoji.setText("\uD83D\uDD04");
        AppHelper.applyTextStyle(repeatEmoji, 12f, 0xFF1A1510, false);
        repeatEmoji.setTypeface(Typeface.DEFAULT);
        LayoutParams repeatEmojiParams = createWrapParams();
        // A wider 10 design-dp gap separates the repeat group from the new-count group.
        repeatEmojiParams.leftMargin = scaleWidth(10);
        infoRow.addView(repeatEmoji, repeatEmojiParams);

        TextView repeatCount = new TextView(activity);
        AppHelper.applyTextStyle(repeatCount, 12f, 0xFF1A1510, false);
        LayoutParams repeatCountParams = createWrapParams();
        repeatCountParams.leftMargin = scaleWidth(3);
        infoRow.addView(repeatCount, repeatCountParams);
        this.repeatCountView = repeatCount;

        TextView repeatIcon = new TextView(activity);
        setIconText(repeatIcon, 0xE159, 13f, 0xFF2E7A75);
        LayoutParams repeatIconParams = createWrapParams();
        repeatIconParams.leftMargin = scaleWidth(3);
        infoRow.addView(repeatIcon, repeatIconParams);
        this.repeatIconView = repeatIcon;

        l.addView(infoRow, new LayoutParams(-1, -2));

        View spacer2 = new View(getContext());
        spacer2.setLayoutParams(new LayoutParams(1, scaleHeight(8)));
        l.addView(spacer2);

        // The horizontal style attribute gives a determinate bar instead of the default spinner.
        ProgressBar progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(1000);
        this.progressBar = progress;
        // The bar spans the full container width at a fixed 4 height-scaled pixels.
        l.addView(progress, new LayoutParams(-1, scaleHeight(4)));
    }

    // Renders a single icon-font glyph in the given text view
    public static void setIconText(TextView view, int codePoint, float sizeDp, int color) {
        Context ctx = view.getContext();
        Typeface iconTf = IconTextView.loadIconTypeface(ctx);
        view.setTypeface(iconTf);
        // Turning off font padding drops the extra space above and below the glyph, so its box
        // fits the font's ascent and descent.
        view.setIncludeFontPadding(false);
        // Character.toChars yields one char for code points up to 0xFFFF and a surrogate pair
        // above that, e.g. the banner's 0xF02A0 needs two chars.
        view.setText(new String(Character.toChars(codePoint)));
        // designWidthScale already returns pixels.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(ctx, sizeDp));
        view.setTextColor(color);
    }

    /**
     * Rounds a height-scaled value to whole pixels for vertical padding, spacers and the bar
     * height.
     */
    public final int scaleHeight(float dp) {
        return Math.round(AppHelper.heightScale(getContext(), dp));
    }

    /**
     * Rounds a design-width value to whole pixels for horizontal padding and margins.
     */
    public final int scaleWidth(float dp) {
        return Math.round(AppHelper.dpToPxDesign(getContext(), dp));
    }

    /**
     * -2 is WRAP_CONTENT for both sides, and a fresh instance is returned each time because
     * callers change margins on the result.
     */
    public static LayoutParams createWrapParams() {
        return new LayoutParams(-2, -2);
    }
}
