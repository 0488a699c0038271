package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;

/** A registered callback (a) with the contract (b) that parses its results. */
public final class e_2 {
    public final c_2 a;
    public final ActivityResultContract b;

    public e_2(c_2 callback, ActivityResultContract contract) {
        this.a = callback;
        this.b = contract;
    }
}
