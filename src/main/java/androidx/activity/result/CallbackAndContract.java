/*
 * Holds a result callback together with its contract, both fixed at construction, so one stored
 * object tells both how to parse a result and whom to notify.
 */
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * A registered callback with the contract that parses its results: the registry's
 * CallbackAndContract, which ActivityResultRegistry keeps private.
 */
public final class CallbackAndContract {
    public final ActivityResultCallback<Object> callback;
    public final ActivityResultContract contract;

    public CallbackAndContract(ActivityResultCallback<Object> callback, ActivityResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
