/*
 * Starts stale with no drawable. The weak reference never keeps the drawable from being garbage
 * collected.
 */
package fonts;

import java.lang.ref.WeakReference;

/**
 * Measures the text a drawable draws: invalidated marks its cached text width stale (after a font
 * change); listenerRef holds the drawable told of the change.
 */
public final class FontRequestHolder {
    public boolean invalidated = true;
    public WeakReference listenerRef = new WeakReference(null);
}
