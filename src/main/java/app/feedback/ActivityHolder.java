/*
 * Holds one VocabularyPickerView; StartupTask's default case re-renders each held host through
 * this wrapper.
 */
package app.feedback;

public final class ActivityHolder {
  public final VocabularyPickerView host;

  public ActivityHolder(VocabularyPickerView host) {
    this.host = host;
  }
}
