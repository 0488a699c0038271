package androidx.room;

import android.content.Context;

/** DatabaseConfiguration under its short name: a = context, b = file name. */
public final class c_2 {
    public final DatabaseConfiguration configuration;
    public final Context a;
    public final String b;

    public c_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = configuration.context;
        this.b = configuration.name;
    }
}
