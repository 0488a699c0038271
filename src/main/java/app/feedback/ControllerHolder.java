/*
 * Carries one picker reference, fixed at construction and never reassigned.
 */
package app.feedback;

/** 持有词库选择视图的引用 */
public final class ControllerHolder {
    public final VocabularyPickerView host;

    public ControllerHolder(VocabularyPickerView host) {
        this.host = host;
    }
}
