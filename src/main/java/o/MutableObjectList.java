package o;

/** A growable list of objects: b holds the items, c counts them. */
public final class MutableObjectList {
    public Object[] b = new Object[16];
    public int c;
}
