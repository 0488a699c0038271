package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * A registered callback (a) with the contract (b) that parses its results: the registry's
 * CallbackAndContract, which ActivityResultRegistry keeps private.
 */
public final class e_2 {
    public final ActivityResultCallback<Object> a;
    public final ActivityResultContract b;

    public e_2(ActivityResultCallback<Object> callback, ActivityResultContract contract) {
        this.a = callback;
        this.b = contract;
    }
}
