/*
 * Holds the entries array as given, one entry for each font file.
 */
package font;

/** A font family given as font files, one entry per file. */
public final class FontFamilyFiles extends FontFamilyResource {
    public final FontFileEntry[] entries;

    public FontFamilyFiles(FontFileEntry[] entries) {
        this.entries = entries;
    }
}
