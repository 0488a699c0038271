package androidx.room;

import android.content.Context;

import androidx.room.migration.Migration;

/** RoomDatabase.Builder under its short name: a adds migrations, b builds. */
public final class v_2<T extends RoomDatabase> extends RoomDatabase.Builder<T> {
    public v_2(Context context, Class<T> klass, String name) {
        super(context, klass, name);
    }

    public final v_2<T> a(Migration... migrations) {
        addMigrations(migrations);
        return this;
    }

    public final T b() {
        return build();
    }
}
