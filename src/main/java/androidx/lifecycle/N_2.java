package androidx.lifecycle;

/** ViewModel under its short name: a is onCleared. */
public abstract class N_2 extends ViewModel {
    public abstract void a();

    @Override
    protected final void onCleared() {
        a();
    }
}
