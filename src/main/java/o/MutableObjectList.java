/*
 * Starts with sixteen empty slots and a size of zero; nothing in this class grows the array.
 */
package o;

/** A growable list of objects, like AndroidX's MutableObjectList (not in collection 1.1.0): items holds the items, size counts them. */
public final class MutableObjectList {
    public Object[] items = new Object[16];
    public int size;
}
