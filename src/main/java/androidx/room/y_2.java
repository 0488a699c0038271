package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.c_2;

/**
 * RoomOpenHelper.Delegate under its short name: a creates the tables, b drops them, c runs after
 * creation, d on open, e before migrating, f checks the schema.
 */
public abstract class y_2 extends RoomOpenHelper.Delegate {
    public y_2(int version) {
        super(version);
    }

    public abstract void a(c_2 db);

    public abstract void b(c_2 db);

    public abstract void c();

    public abstract void d(c_2 db);

    public abstract void e(c_2 db);

    public abstract z_2 f(c_2 db);

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        a(new c_2(db));
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        b(new c_2(db));
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        c();
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        d(new c_2(db));
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        e(new c_2(db));
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return f(new c_2(db));
    }
}
