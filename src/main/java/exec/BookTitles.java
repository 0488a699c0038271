/*
 * Maps a book code to the word-type name its entries are called.
 */
package exec;

import app.exec.WordTypeUtils;

/** What a book's entries are called (实词, 虚词 or 名句). */
public final class BookTitles {
    public static String titleOf(String bookCode) {
        return WordTypeUtils.classifyWordType(bookCode);
    }
}
