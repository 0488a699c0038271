package app.poem.ui;

/**
 * Marks the holders that QuizFlagTask updates.
 */
public interface QuizCallback {
}
