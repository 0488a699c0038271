package d0;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A SupportSQLiteStatement under its short name: y binds NULL, z binds text (value first), o binds
 * a number, J inserts, t updates or deletes. The bind names with the value first are kept too.
 */
public final class h_2 {
    public final SupportSQLiteStatement statement;

    public h_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public final void y(int index) {
        statement.bindNull(index);
    }

    public final void z(String value, int index) {
        statement.bindString(index, value);
    }

    public final void o(int index, long value) {
        statement.bindLong(index, value);
    }

    public final long J() {
        return statement.executeInsert();
    }

    public final int t() {
        return statement.executeUpdateDelete();
    }

    public final void bindNull(int index) {
        y(index);
    }

    public final void bindString(String value, int index) {
        z(value, index);
    }

    public final void bindLong(int index, long value) {
        o(index, value);
    }
}
