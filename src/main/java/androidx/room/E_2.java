package androidx.room;

import d0.h_2;

/** SharedSQLiteStatement under its short name: c gives the SQL, a takes the statement, d gives it back. */
public abstract class E_2 extends SharedSQLiteStatement {
    public E_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected final String createQuery() {
        return c();
    }

    public final h_2 a() {
        return new h_2(acquire());
    }

    public final void d(h_2 statement) {
        release(statement.statement);
    }
}
