/*
 * Maps string keys to random integer request codes and keeps each key's callback and contract so
 * that returned activity results reach the right callback. register gives a key its code once,
 * stores the callback, and delivers at once any result already parked for that key. dispatchResult
 * finds the key by code and either delivers the result or parks it in savedPendingResults. A
 * result that arrives before its key is registered is therefore handed over by the next register
 * call for that key.
 */
package androidx.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

import kotlin.random.Random;

import java.util.ArrayList;
import java.util.HashMap;

public final class ResultRegistry {
    /**
     * Request code to key, the reverse of keyToCode. register fills both maps together, so a code
     * is never given to a second key.
     */
    public final HashMap codeToKey = new HashMap();
    public final HashMap keyToCode = new HashMap();
    public final HashMap c = new HashMap();
    /**
     * Keys whose result may go straight to a callback. dispatchResult removes a key after
     * delivering to it, so a second result for the same launch is parked.
     */
    public ArrayList launchedKeys = new ArrayList();
    /**
     * Key to the callback and contract from the latest register call. A later register for the
     * same key replaces the pair.
     */
    public final transient HashMap keyToCallback = new HashMap();
    /**
     * Results that are already parsed, by key. register passes them to the callback as they are,
     * without calling parseResult.
     */
    public final HashMap pendingResults = new HashMap();
    /**
     * Raw ActivityResult parcels by key. register parses them with the contract it is given.
     */
    public final Bundle savedPendingResults = new Bundle();

    /**
     * Returns false only for an unknown request code. The result reaches the callback only when one
     * is registered and the key is in launchedKeys. Otherwise it is parcelled into
     * savedPendingResults for later delivery.
     */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent intent) {
        String str = (String) this.codeToKey.get(requestCode);
        if (str == null) {
            return false;
        }
        androidx.activity.result.CallbackAndContract callbackAndContract = (androidx.activity.result.CallbackAndContract) this.keyToCallback.get(str);
        ActivityResultCallback<Object> callback;
        if (callbackAndContract == null || (callback = callbackAndContract.callback) == null || !this.launchedKeys.contains(str)) {
            this.pendingResults.remove(str);
            this.savedPendingResults.putParcelable(str, new ActivityResult(resultCode, intent));
        } else {
            Object obj = callbackAndContract.contract.parseResult(resultCode, intent);
            callback.onActivityResult(obj);
            this.launchedKeys.remove(str);
        }
        return true;
    }

    public final androidx.activity.result.ValueTriple register(String str, ActivityResultContract contract, ActivityResultCallback<Object> callback) {
        HashMap keyToCode = this.keyToCode;
        // A key that already has a code keeps it, so registering the same key again only swaps the
        // callback.
        if ((Integer) keyToCode.get(str) == null) {
            // nextInt(2147418112) gives 0 to 2147418111. Adding 65536 gives 65536 to 2147483647,
            // which is Integer.MAX_VALUE, so the code never overflows to a negative value.
            int nextInt = Random.Default.nextInt(2147418112);
            int code;
            HashMap codeToKey;
            // Pick a random request code at or above 65536 that is not taken yet
            while (true) {
                code = nextInt + 65536;
                codeToKey = this.codeToKey;
                if (!codeToKey.containsKey(code)) {
                    break;
                }
                nextInt = Random.Default.nextInt(2147418112);
            }
            codeToKey.put(code, str);
            keyToCode.put(str, code);
        }
        this.keyToCallback.put(str, new androidx.activity.result.CallbackAndContract(callback, contract));
        HashMap pendingResults = this.pendingResults;
        // If a key has entries in both stores, the callback runs twice: first with the parsed
        // value, then with the parsed saved parcel.
        if (pendingResults.containsKey(str)) {
            Object obj = pendingResults.get(str);
            pendingResults.remove(str);
            callback.onActivityResult(obj);
        }
        Bundle savedPendingResults = this.savedPendingResults;
        ActivityResult savedResult = (ActivityResult) savedPendingResults.getParcelable(str);
        if (savedResult != null) {
            savedPendingResults.remove(str);
            callback.onActivityResult(contract.parseResult(savedResult.getResultCode(), savedResult.getData()));
        }
        return new androidx.activity.result.ValueTriple(this, str, contract);
    }
}
