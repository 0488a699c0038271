package androidx.activity.result;

/** ActivityResultCallback under its short name. */
public interface c_2 extends ActivityResultCallback<Object> {
}
