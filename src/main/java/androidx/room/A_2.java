package androidx.room;

/** RoomOpenHelper under its short name, for the one schema it opens (identity hash of version 6). */
public final class A_2 extends RoomOpenHelper {
    public A_2(DatabaseConfiguration config, RoomOpenHelper.Delegate delegate) {
        super(config, delegate, "29f4766c5f434d21d2adf4f4517980e6", "29f4766c5f434d21d2adf4f4517980e6");
    }
}
