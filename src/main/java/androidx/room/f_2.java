package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import d0.h_2;

/**
 * EntityInsertionAdapter under its short name: c gives the SQL, e binds one row, a takes the
 * statement, d gives it back.
 */
public abstract class f_2 extends EntityInsertionAdapter<Object> {
    public f_2(RoomDatabase database) {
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

    public final h_2 a() {
        return new h_2(acquire());
    }

    public final void d(h_2 statement) {
        release(statement.statement);
    }
}
