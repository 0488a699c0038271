package app.poem.ui;

// Imagery word with the number of distinct usages.
public final class ImageryCount {
    public final String imagery;
    /**
     * Distinct usageIds; at least 2 when built by PoemThemeTask.
     */
    public final int usageCount;

    public ImageryCount(String imagery, int usageCount) {
        this.imagery = imagery;
        this.usageCount = usageCount;
    }
}
