package okhttp3;

/** OkHttp's {@link EventListener}. */
public abstract class n_2 extends EventListener {
}
