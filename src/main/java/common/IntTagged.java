/*
 * Base class whose subclasses each carry one fixed int tag.
 */
package common;

/** A base that carries one int tag. */
public abstract class IntTagged {
    public final int tag;

    public IntTagged(int tag) {
        this.tag = tag;
    }
}
