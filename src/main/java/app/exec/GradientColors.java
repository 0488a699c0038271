package app.exec;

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
    public static final float[] positions = {0f, 1f};

    /** Reads the version and system fields that reports and study records carry. */
    public static void initialize(android.content.Context context) {
        systemVersion = android.os.Build.VERSION.RELEASE;
        try {
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            verName = info.versionName;
            verCode = String.valueOf(info.versionCode);
        } catch (Exception e) {
            e.toString();
        }
    }

    /** A stable decimal id derived from the given text (the same text always gives the same id). */
    public static String hashId(String text) {
        long hash = 1125899906842597L;
        for (int i = 0; i < text.length(); i++) {
            hash = 31 * hash + text.charAt(i);
        }
        return String.valueOf(hash & Long.MAX_VALUE);
    }
}
