/*
 * Immutable holder for one poem's title, author, dynasty, text and notes, all set once in the
 * constructor.
 */
package app.zalreza.ui;

public final class PoemInfo {
	public final String title, author, dynasty, content, notes;
	public PoemInfo(String title, String author, String dynasty, String content, String notes) {
		this.title = title;
		this.author = author;
		this.dynasty = dynasty;
		this.content = content;
		this.notes = notes;
	}
}
