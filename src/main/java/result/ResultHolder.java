/*
 * Wraps one value, which may be null, in a final field for handing back to a caller.
 */
package result;

/** Carries one computed value back to the caller. */
public final class ResultHolder {

    public final Object value;

    public ResultHolder(Object value) {
        this.value = value;
    }
}
