/*
 * Single-method contract for a component that takes over back-press handling.
 */
package app.host;

/** Something that handles a back press itself. */
public interface Dismissable {
    void handleBack();
}
