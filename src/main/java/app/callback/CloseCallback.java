/*
 * Single-method callback interface whose invoke hands an Object back to its caller.
 */
package app.callback;

/** A callback with no arguments, run by invoke. */
public interface CloseCallback {
    Object invoke();
}
