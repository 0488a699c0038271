package app.poem.ui;

import java.util.List;

/**
 * One section of the full-text list: header icon and colour, title, count text, an optional hint,
 * and the poems under it.
 */
public final class PoemSection {
    public final int accent;
    public final int tint;
    public final String title;
    public final String count;
    public final String hint;
    public final List items;

    public PoemSection(int accent, int tint, String title, String count, String hint, List items) {
        this.accent = accent;
        this.tint = tint;
        this.title = title;
        this.count = count;
        this.hint = hint;
        this.items = items;
    }
}
