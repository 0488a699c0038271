package androidx.room;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/** RoomSQLiteQuery under its short name: P acquires, y binds NULL, z binds text (value first), Q releases. */
public final class B_2 implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    public B_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static B_2 P(String sql, int argumentCount) {
        return new B_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public final void y(int index) {
        query.bindNull(index);
    }

    public final void z(String value, int index) {
        query.bindString(index, value);
    }

    public final void Q() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
