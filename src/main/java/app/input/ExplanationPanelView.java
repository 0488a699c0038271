/*
 * Editable factory that hands out SpannableBuilder editables when the change-watcher class is
 * known and plain platform editables otherwise. The static instance, lock and changeWatcherClass
 * are never assigned in this class.
 */
package app.input;

import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

/**
 * The editable factory of emoji fields: it builds editables that keep the layout's change watcher
 * (changeWatcherClass, when the platform has it) in step with emoji spans. instance is the shared
 * factory, created under lock.
 */
public final class ExplanationPanelView extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile ExplanationPanelView instance;
    public static Class changeWatcherClass;

    @Override
    public Editable newEditable(CharSequence source) {
        // A null changeWatcherClass falls back to the platform's default editable.
        if (changeWatcherClass != null) {
            return SpannableBuilder.create(changeWatcherClass, source);
        }
        return super.newEditable(source);
    }
}
