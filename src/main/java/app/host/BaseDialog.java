/*
 * Lets callers close any dialog type through one dismiss call.
 */
package app.host;

/** A dialog that can be closed. */
public interface BaseDialog {
    void dismiss();
}
