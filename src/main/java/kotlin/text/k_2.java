package kotlin.text;

/** Part of Kotlin's StringsKt; U1 is isBlank. */
public abstract class k_2 {
    /** True when the text is empty or only whitespace. */
    public static boolean U1(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
