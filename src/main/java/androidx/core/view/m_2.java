package androidx.core.view;

import android.view.KeyEvent;

/** {@link KeyEventDispatcher.Component} under its short name: c is superDispatchKeyEvent. */
public interface m_2 extends KeyEventDispatcher.Component {

    boolean c(KeyEvent event);

    @Override
    default boolean superDispatchKeyEvent(KeyEvent event) {
        return c(event);
    }
}
