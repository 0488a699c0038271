/*
 * Immutable description of one font file in a family, filled once through the constructor and
 * never changed afterwards.
 */
package font;

/** One font file of a family: its weight, italic style, collection index, variation settings, resource and file name. */
public final class FontFileEntry {
    public final int weight;
    /**
     * Selects one font inside a .ttc collection file, where 0 is the first font.
     */
    public final int ttcIndex;
    public final int resourceId;
    public final String fileName;
    public final String variationSettings;
    public final boolean italic;

    public FontFileEntry(int weight, int ttcIndex, int resourceId, String fileName, String variationSettings, boolean italic) {
        this.weight = weight;
        this.ttcIndex = ttcIndex;
        this.resourceId = resourceId;
        this.fileName = fileName;
        this.variationSettings = variationSettings;
        this.italic = italic;
    }
}
