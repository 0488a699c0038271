package d0;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** SupportSQLiteOpenHelper under its short name. */
public interface e_2 extends SupportSQLiteOpenHelper {
}
