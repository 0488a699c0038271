package app.exec;
import android.content.Context;

public final class GradientColors {

    // Device and version info, filled by MySplashActivity.collectDeviceInfo and initialize().
    public static String osVersion;
    public static String deviceModel;
    public static String versionName;
    public static String versionCode;
    public static String idfv;
    public static String vipId;
    public static String verName;
    public static String verCode;
    public static String systemVersion;

    /** System properties that may hold the device's marketing name, read in this order. */
    public static final String[] marketNameProps = {
            "ro.product.marketname", "ro.vendor.product.marketname", "ro.product.odm.marketname",
            "ro.config.marketing_name", "ro.product.vendor.marketname"};

    /** The app's accent gradient (start to end) and its stops. */
    public static final int[] colors = {0xFF7BB6B1, 0xFF5A9C97};
    /**
     * One stop per colour: 0 for the first, 1 for the last.
     */
    public static final float[] positions = {0f, 1f};

    /** Reads the version and system fields that reports and study records carry. */
    public static void initialize(android.content.Context context) {
        systemVersion = android.os.Build.VERSION.RELEASE;
        // If the package lookup throws, verName and verCode keep their previous values (null
        // before any success); systemVersion is set either way.
        try {
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            verName = info.versionName;
            verCode = String.valueOf(info.versionCode);
        } catch (Exception e) {
        }
    }

    /** A stable decimal id derived from the given text (the same text always gives the same id). */
    public static String hashId(String text) {
        long hash = 1125899906842597L;
        for (int i = 0; i < text.length(); i++) {
            // Worked example: "a" gives 31 × 1125899906842597 + 97 = 34902897112120604; longer
            // text overflows the long and wraps silently.
            hash = 31 * hash + text.charAt(i);
        }
        // Clearing the sign bit keeps the id non-negative even after overflow, so the string never
        // starts with a minus sign.
        return String.valueOf(hash & Long.MAX_VALUE);
    }

    /** The same accent gradient under the names the screens use (each its own array: some callers clone it). */
    public static final int[] primary = {0xFF7BB6B1, 0xFF5A9C97};
    public static final int[] primaryGradient = {0xFF7BB6B1, 0xFF5A9C97};
    public static final int[] headerGradient = {0xFF7BB6B1, 0xFF5A9C97};
    public static final int[] HEADER_GRADIENT = {0xFF7BB6B1, 0xFF5A9C97};
    public static final int[] ICON_TILE = {0xFF7BB6B1, 0xFF5A9C97};

    /** The gold gradient of secondary calls to action. */
    public static final int[] accentGradient = {0xFFB08D4F, 0xFFD4B77E};

    /**
     * Puts the content database in place on first run: the SQL script shipped in assets under the
     * same name (".sql" for ".db") is run, one statement per line, into getDatabasePath(name). A file
     * already there is kept.
     */
    public static synchronized void prepareDatabase(Context context) {
        String name = "com.health.aimanager.imyword_decryptor_1010.db";
        java.io.File file = context.getDatabasePath(name);
        // Because the method is synchronized, only one thread builds the file; a second caller
        // waits, then finds the file here and returns.
        if (file.exists()) {
            return;
        }
        // The databases directory may not exist yet on a fresh install.
        file.getParentFile().mkdirs();
        // Built under a temporary name and renamed once complete, so no reader sees half a file.
        java.io.File temp = new java.io.File(file.getPath() + ".tmp");
        // A .tmp file left by an interrupted earlier run is removed, so the build starts from an
        // empty database.
        temp.delete();
        try (java.io.InputStream in = context.getAssets().open(name.replace(".db", ".sql"))) {
            // The whole script is read into memory first, because splitting into statements needs
            // the full text.
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(temp, null);
            try {
                // All statements commit together: if one throws, setTransactionSuccessful is never
                // reached, endTransaction rolls back, the exception propagates and the rename
                // below never runs, so the next call starts over.
                db.beginTransaction();
                // A statement ends where a semicolon ends a line; blank pieces, such as the one
                // after the final statement, are skipped.
                for (String statement : bytes.toString("UTF-8").split(";\n")) {
                    if (!statement.trim().isEmpty()) {
                        db.execSQL(statement);
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                db.close();
            }
        } catch (java.io.IOException e) {
            // A missing asset or a failed read reaches the caller as an unchecked exception.
            throw new java.io.UncheckedIOException(e);
        }
        // The rename runs only after a committed build, so the final path holds either nothing or
        // a complete database.
        temp.renameTo(file);
    }
}
