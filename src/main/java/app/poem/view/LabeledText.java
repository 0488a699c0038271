/*
 * Immutable term/definition pair with an optional note. The two-argument constructor and a null
 * note both yield an empty string, so note is never null.
 */
package app.poem.view;

public final class LabeledText {
	public final String term;
	public final String definition;
	public final String note;

	public LabeledText(final String term, final String definition) {
		this(term, definition, "");
	}

	public LabeledText(final String term, final String definition, final String note) {
		this.term = term;
		this.definition = definition;
		this.note = note == null ? "" : note;
	}
}
