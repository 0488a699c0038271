package app.poem.icon;

public abstract class Constants {
    /**
     * The string "1", built once and shared.
     */
    public static final String ONE = String.valueOf(1);

    /** The app's version code, as the manifest declares it. */
    public static final int VERSION_CODE = 1;
}
