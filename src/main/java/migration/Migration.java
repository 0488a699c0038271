package migration;

import androidx.sqlite.db.framework.c_2;

public abstract class Migration {
    public final int startVersion;
    public final int endVersion;

    /**
     * Holds the version this step starts from and the one it ends at; both are fixed once the
     * object is built.
     */
    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(c_2 database);
}
