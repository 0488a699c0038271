/*
 * Forwards Drawable.Callback events either to a DrawableHost, which applies invalidation and
 * scheduling to itself, or to another callback. The constructor sets mode 1, so its instances take
 * the host path. In mode 0, invalidation is dropped, while schedule and unschedule are passed on
 * only when the callback is non-null.
 */
package drawable;

import android.graphics.drawable.Drawable;

import graphics.DrawableHost;

/**
 * {@link android.graphics.drawable.Drawable.Callback} 的转发实现：mode 为 1 时转给宿主
 * {@link DrawableHost}，mode 为 0 时转给另一个回调（可为空）。
 */
public final class CallbackDelegate implements Drawable.Callback {

    public final int mode;
    /**
     * Cast to DrawableHost or Drawable.Callback depending on mode, so mode and delegate type must
     * agree or the cast throws.
     */
    public final Object delegate;

    public CallbackDelegate(DrawableHost delegate) {
        mode = 1;
        this.delegate = delegate;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        switch (mode) {
            case 0:
                break;
            default:
                ((DrawableHost) delegate).invalidateSelf();
                break;
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        switch (mode) {
            case 0:
                Drawable.Callback cb = (Drawable.Callback) delegate;
                if (cb != null) cb.scheduleDrawable(who, what, when);
                break;
            default:
                ((DrawableHost) delegate).scheduleSelf(what, when);
                break;
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        switch (mode) {
            case 0:
                Drawable.Callback cb = (Drawable.Callback) delegate;
                if (cb != null) cb.unscheduleDrawable(who, what);
                break;
            default:
                ((DrawableHost) delegate).unscheduleSelf(what);
                break;
        }
    }
}
