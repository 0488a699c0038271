package androidx.sqlite.db.framework;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** The open database under its short name: l runs SQL, f queries. */
public final class c_2 {
    public final SupportSQLiteDatabase database;

    public c_2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public final void l(String sql) {
        database.execSQL(sql);
    }

    public final Cursor f(String sql) {
        return database.query(sql);
    }
}
