package migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.c_2;

public abstract class Migration extends androidx.room.migration.Migration {
    public final int startVersion;
    public final int endVersion;

    /**
     * Holds the version this step starts from and the one it ends at; both are fixed once the
     * object is built.
     */
    public Migration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(c_2 database);

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        migrate(new c_2(database));
    }
}
