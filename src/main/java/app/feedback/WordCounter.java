/*
 * Derives a book's word count by handing the book name to VocabularyPickerView's first-integer
 * parser; no parsing happens here.
 */
package app.feedback;

/** The word count a book's name carries (the first number in it, e.g. "高考120实词" gives 120). */
public final class WordCounter {
    private WordCounter() {
    }

    public static int countWords(String bookName) {
        return VocabularyPickerView.extractFirstInt(bookName);
    }
}
