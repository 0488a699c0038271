package androidx.activity;

import android.app.Dialog;
import android.content.Context;

/** A dialog whose back-dispatcher fallback, a, is the plain Dialog back press. */
public class n_2 extends Dialog {
    public n_2(Context context) {
        super(context);
    }

    public static void a(n_2 dialog) {
        dialog.onBackPressed();
    }
}
