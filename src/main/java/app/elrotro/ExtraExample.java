/*
 * Immutable holder for the three strings of one example; each public final field is set once in
 * the constructor.
 */
package app.elrotro;

/** One entry of a detail's extraExamples JSON: sentence, its source and its translation. */
public final class ExtraExample {
    public final String original;
    public final String source;
    public final String trans;

    public ExtraExample(String original, String source, String trans) {
        this.original = original;
        this.source = source;
        this.trans = trans;
    }
}
