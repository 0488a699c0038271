package androidx.lifecycle;

/** ViewModelStore under its short name. */
public class Q_2 extends ViewModelStore {
}
