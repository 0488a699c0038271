/*
 * Lists the sense status groups, each with an emoji icon and a label that the getters return; the
 * declaration order sets each constant's ordinal.
 */
package norderex;

/**
 * The status groups of a book's senses (WordStatistics.statusesFor). The order is the category
 * index FenronorStatWordsActivity receives, so it must not change.
 */
public enum FenronorStatGroup {
    /**
     * Moving or inserting a constant here shifts the ordinal of every constant after it.
     */
    pending("⏳", "待学习"),
    unknown("❌", "不认识"),
    vague("🤔", "模糊"),
    known("🙂", "认识"),
    studied("📖", "已学习"),
    mastered("🏆", "熟练");

    private final String icon;
    private final String label;

    FenronorStatGroup(String icon, String label) {
        this.icon = icon;
        this.label = label;
    }

    public String getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Called after a group's senses are reloaded. A group keeps no counts of its own (they live in
     * FenronorStatsData), so there is nothing to update here.
     */
    public void refreshCounts() {
    }
}
