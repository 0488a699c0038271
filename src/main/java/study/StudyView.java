/*
 * Implemented by the calendar screen so that tasks can ask it to redraw.
 */
package study;

/** The check-in calendar screen, redrawn from its StudyTracker. */
public interface StudyView {
    void buildViews();
}
