/*
 * Room migration base that keeps its start and end versions in public final fields, as given to
 * the superclass.
 */
package migration;

public abstract class Migration extends androidx.room.migration.Migration {
    public final int startVersion;
    public final int endVersion;

    public Migration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
}
