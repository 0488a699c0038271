package app.poem.icon;

public abstract class Constants {
    /**
     * The string "1", built once and shared.
     */
    public static final String ONE = String.valueOf(1);
}
