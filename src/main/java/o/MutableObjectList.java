package o;

/** A growable list of objects, like AndroidX's MutableObjectList (not in collection 1.1.0): b holds the items, c counts them. */
public final class MutableObjectList {
    public Object[] b = new Object[16];
    public int c;
}
