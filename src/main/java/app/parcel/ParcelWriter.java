/*
 * Abstract base for parcel readers and writers that work field by field. The constructor takes
 * three lookup tables, which subclasses pass on when createSubWriter builds a writer for a nested
 * object.
 */
package app.parcel;

import collection.OffsetTable;

/**
 * androidx.versionedparcelable's VersionedParcel: a parcel read and written field by field, whose
 * sub-writers share its three reflection caches.
 */
public abstract class ParcelWriter {
    public final OffsetTable readCache;
    public final OffsetTable writeCache;
    public final OffsetTable classCache;

    /**
     * The tables are stored by reference rather than copied, so every writer built from the same
     * three shares their contents.
     */
    public ParcelWriter(OffsetTable readCache, OffsetTable writeCache, OffsetTable classCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.classCache = classCache;
    }

    /** A writer for a nested object, sharing the caches. */
    public abstract ParcelWriter createSubWriter();

    /** Starts writing the field with this id. */
    public abstract void startField(int id);

    /** Moves to the field with this id; false when it is absent. */
    public abstract boolean seekToField(int id);
}
