/*
 * Writes fields into an Android Parcel as size-prefixed records and scans such records back by
 * field id. startField patches the previous field's size slot when the next field begins, finding
 * the slot through the offsets table keyed by id. seekToField walks records from position toward
 * endOffset, reading each size and id header and jumping ahead by the size. createSubWriter gives
 * a nested stream the same parcel and shared caches, starting at the parcel's current data
 * position.
 */
package app.parcel;

import app.poem.text.LayoutHelper;

import android.os.Parcel;
import android.util.SparseIntArray;

import collection.OffsetTable;

/**
 * 带偏移量记录的 Parcel 读写实现。
 * 支持嵌套子写入器与字段偏移量记录。
 */
public final class ParcelStream extends ParcelWriter {
    public final String indent;
    public final Parcel parcel;
    public final int startOffset;
    public final int endOffset;
    public final SparseIntArray offsets = new SparseIntArray();
    public int position;
    /**
     * Id of the field whose size slot is still open; -1 means no field has been started, so there
     * is nothing to patch yet. The last field's slot stays 0 until another startField call patches
     * it.
     */
    public int fieldStart = -1;
    public int fieldId = -1; // ID of field being read.

    public ParcelStream(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new OffsetTable(), new OffsetTable(), new OffsetTable());
    }

    public ParcelStream(Parcel parcel, int startPosition, int endPosition, String indent, OffsetTable readCache, OffsetTable writeCache, OffsetTable classCache) {
        super(readCache, writeCache, classCache);
        this.parcel = parcel;
        this.position = this.startOffset = startPosition;
        this.endOffset = endPosition;
        this.indent = indent;
    }

    @Override
    public ParcelStream createSubWriter() {
        Parcel parcel = this.parcel;
        int subStart = parcel.dataPosition();
        // While nothing has been read (position still at startOffset), the child may run to this
        // stream's end; otherwise it is bounded by the current read position.
        int subEnd = this.position == this.startOffset ? this.endOffset : this.position;
        String subIndent = LayoutHelper.appendString(new StringBuilder(), this.indent, "  ");
        return new ParcelStream(parcel, subStart, subEnd, subIndent, readCache, writeCache, classCache);
    }

    @Override
    public void startField(final int id) {
        final int preStart = fieldStart;
        final SparseIntArray offsetsTable = offsets;
        final Parcel parcel = this.parcel;
        if (preStart >= 0) {
            // Write Size of previous field content, we can calculate its value just right now.
            int preStart0 = offsetsTable.get(preStart);
            int fieldEnd = parcel.dataPosition();
            // Jump back to the slot, write the size, then restore the position so new writes
            // follow the previous field.
            parcel.setDataPosition(preStart0);
            parcel.writeInt(fieldEnd - preStart0);
            parcel.setDataPosition(fieldEnd);
        }
        fieldStart = id;
        // Reserve the size slot, then write the field id.
        offsetsTable.put(id, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(id);
    }

    @Override
    public boolean seekToField(final int id) {
        final Parcel parcel = this.parcel;
        // Past the end no header can be read, so only the id already loaded can match.
        if (position >= endOffset) {
            return (fieldId == id);
        }
        do {
            if (fieldId == id) {
                return true;
            }
            if (String.valueOf(fieldId).compareTo(String.valueOf(id)) > 0) {
                return false;
            } else {
                // Read the size and id header at the current record, then advance position past
                // the whole record.
                parcel.setDataPosition(position);
                final int size = parcel.readInt();
                fieldId = parcel.readInt();
                position += size;
            }
        } while (position < endOffset);
        return fieldId == id;
    }
}
