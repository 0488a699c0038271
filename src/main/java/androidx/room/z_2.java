package androidx.room;

/** RoomOpenHelper.ValidationResult under its short name (message first, then the flag). */
public final class z_2 extends RoomOpenHelper.ValidationResult {
    public z_2(String expectedFoundMsg, boolean isValid) {
        super(isValid, expectedFoundMsg);
    }
}
