package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * RoomOpenHelper.Delegate under its short name: a creates the tables, b drops them, c runs after
 * creation, d on open, e before migrating, f checks the schema.
 */
public abstract class y_2 extends RoomOpenHelper.Delegate {
    public y_2(int version) {
        super(version);
    }

    public abstract void a(SupportSQLiteDatabase db);

    public abstract void b(SupportSQLiteDatabase db);

    public abstract void c();

    public abstract void d(SupportSQLiteDatabase db);

    public abstract void e(SupportSQLiteDatabase db);

    public abstract RoomOpenHelper.ValidationResult f(SupportSQLiteDatabase db);

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        a(db);
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        b(db);
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        c();
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        d(db);
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        e(db);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return f(db);
    }
}
