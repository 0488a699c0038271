/*
 * Callback contract a study-list screen implements so item taps reach it by position.
 */
package app.feedback;

/** A screen hosting a study list whose items are tapped by index. */
public interface StudyListOwner {
    void onItemClick(int index);
}
