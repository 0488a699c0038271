/*
 * Contract for a screen that rebuilds its views from its current state.
 */
package app.elrotro;

/** The comparison screen: redraws itself from the quiz state. */
public interface ComparisonScreen {
    void renderState();
}
