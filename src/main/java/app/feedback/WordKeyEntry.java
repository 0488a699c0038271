/*
 * Holds an int index, a display label and a WordKeyModel together in three public final fields.
 */
package app.feedback;

import com.health.aimanager.iwenyan.models.WordKeyModel;

public final class WordKeyEntry {
    public final int index;
    public final String label;
    public final WordKeyModel wordKey;

    public WordKeyEntry(int index, String label, WordKeyModel wordKey) {
        this.index = index;
        this.label = label;
        this.wordKey = wordKey;
    }
}
