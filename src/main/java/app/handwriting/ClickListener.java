package app.handwriting;

import android.view.View;

import app.pdf.WordBookListener;

/** A click or posted task; kind picks the action and target is what it acts on. */
public final class ClickListener implements View.OnClickListener, Runnable {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        run();
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // Posted by WordBookState once loading has ended.
                ((WordBookListener) target).onComplete();
                return;
            default:
                return;
        }
    }
}
