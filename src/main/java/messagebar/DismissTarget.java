/*
 * Declares one method that dismisses a bar given an event code; MessageBar implements it.
 */
package messagebar;

/** A transient bar that can be dismissed with a dismiss event code (3 is a manual dismissal). */
public interface DismissTarget {
    void dismiss(int event);
}
