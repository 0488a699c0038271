/*
 * Builds the styled text for one example entry in the word list. The example sentence comes first,
 * with query matches handled by the activity's appendHighlighted. Then the optional source title,
 * note and tag follow in 11-point text of one shared colour. Each optional part is skipped when
 * null or empty.
 */
package app.pdf;

import android.text.SpannableStringBuilder;

import app.poem.text.LayoutHelper;
import com.health.aimanager.iwenyan.modules.wordlist.WordListTableActivity;

public final class WordListTitleProvider implements SpannedTextSupplier {
    public final WordListTableActivity activity;
    public final String[] titleParts;
    public final String query;

    public WordListTitleProvider(WordListTableActivity activity, String[] titleParts, String query) {
        this.activity = activity;
        this.titleParts = titleParts;
        this.query = query;
    }

    @Override
    public final SpannableStringBuilder build() {
        int i = WordListTableActivity.NONE;
        // titleParts needs at least four entries, in the order example, source, note, tag; fewer
        // throws ArrayIndexOutOfBoundsException.
        String example = titleParts[0];
        String source = titleParts[1];
        String note = titleParts[2];
        String tag = titleParts[3];
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null example becomes an empty string before highlighting.
        activity.appendHighlighted(builder, example == null ? "" : example, query, 13.0F);
        if (source != null && !source.isEmpty()) {
            // The source goes in book-title marks after a dash, so source S appears as "  ——《S》".
            activity.appendText(builder, LayoutHelper.wrap("  ——《", source, "》"), activity.regularFont, 11.0F, -10853261, false);
        }
        if (note != null && !note.isEmpty()) {
            activity.appendText(builder, LayoutHelper.wrap("（", note, "）"), activity.regularFont, 11.0F, -10853261, false);
        }
        // The "key meaning" tag is not shown
        if (tag != null && !tag.isEmpty() && !"重点义".equals(tag)) {
            activity.appendText(builder, LayoutHelper.wrap("（", tag, "）"), activity.regularFont, 11.0F, -10853261, false);
        }
        return builder;
    }
}
