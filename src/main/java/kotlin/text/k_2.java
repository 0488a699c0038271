package kotlin.text;

/** Part of Kotlin's StringsKt; callers use StringsKt.isBlank. Kept only as the superclass of the next part in this package. */
public abstract class k_2 {
}
