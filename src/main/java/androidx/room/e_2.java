package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import d0.h_2;

/** EntityDeletionOrUpdateAdapter under its short name: c gives the SQL, e binds one row. */
public abstract class e_2 extends EntityDeletionOrUpdateAdapter<Object> {
    public e_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(h_2 statement, Object value);

    @Override
    protected final String createQuery() {
        return c();
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object value) {
        e(new h_2(statement), value);
    }
}
