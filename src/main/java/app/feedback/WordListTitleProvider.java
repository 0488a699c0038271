/*
 * Builds a styled title on demand: the book name and count go through the owning table activity's
 * highlight helper. When either the code or the user name is non-empty, a smaller parenthesised
 * suffix follows, holding the plan code and then the user name in book-title brackets. The owner
 * is stored as a plain Object and cast to WordListTableActivity only when build() runs.
 */
package app.feedback;

import android.text.SpannableStringBuilder;

import app.pdf.SpannedTextSupplier;
import com.health.aimanager.iwenyan.modules.wordlist.WordListTableActivity;

public final class WordListTitleProvider implements SpannedTextSupplier {
    public final Object activity;
    public final String bookName;
    public final String countText;
    public final String userName;
    public final String bookCode;

    /**
     * The fifth argument is stored in the bookCode field.
     */
    public WordListTitleProvider(Object owner, String bookName, String countText, String userName, String planCode) {
        this.activity = owner;
        this.bookName = bookName;
        this.countText = countText;
        this.userName = userName;
        this.bookCode = planCode;
    }

    @Override
    public final SpannableStringBuilder build() {
        WordListTableActivity owner = (WordListTableActivity) this.activity;

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        // Append main book name and count (from countText)
        owner.appendHighlighted(stringBuilder, bookName, countText, 14.0f);

        String currentUserName = userName;
        // Append extra info in smaller text
        if (!currentUserName.isEmpty() || !bookCode.isEmpty()) {
            StringBuilder extraBuilder = new StringBuilder();
            if (!bookCode.isEmpty()) {
                extraBuilder.append(bookCode);
            }
            if (!currentUserName.isEmpty()) {
                extraBuilder.append("《").append(currentUserName).append("》");
            }

            String extraText = "(" + extraBuilder + ")";
            owner.appendText(stringBuilder, extraText, owner.regularFont, 12.0f, -10853261, false);
        }
        return stringBuilder;
    }
}
