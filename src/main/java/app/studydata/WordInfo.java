/*
 * Carries one word sense's data for display and study; key() joins word and meaning with "::" to
 * identify the sense in study records.
 */
package app.studydata;

/**
 * One word sense of a study plan (a word_list_detail row): its position in the book, the word, the
 * meaning and what its card shows.
 */
public final class WordInfo {
    public final int id;
    /** Position in the book, from 1; the word cards show it as their number. */
    public final int index;
    public final String word;
    public final String meaning;
    public final String pos;
    public final String tag;
    public final String source;
    public final String example;
    public final String extra;
    /** The card's text: the example sentence for a sentence book, else "word::meaning". */
    public final String cardText;

    public WordInfo(int id, int index, String word, String meaning, String pos, String tag,
                    String source, String example, String extra, String cardText) {
        this.id = id;
        this.index = index;
        this.word = word;
        this.meaning = meaning;
        this.pos = pos;
        this.tag = tag;
        this.source = source;
        this.example = example;
        this.extra = extra;
        this.cardText = cardText;
    }

    /** The "word::meaning" key that study records and review check-ins use. */
    public final String key() {
        // Two senses with the same word and meaning text share a key, so records cannot tell them
        // apart; word "run" with meaning "move fast" gives "run::move fast".
        return word + "::" + meaning;
    }
}
