package app.chipbinding;

import fonts.FontRequestHolder;
import fonts.TypefaceListener;

import app.poem.util.AppHelper;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

/**
 * Typeface callback shared by two hosts:
 *   - kind 0 (Chip): refresh the chip text and layout from its ChipState.
 *   - other kinds: mark the holder as invalidated and notify its listener.
 */
public final class FontCallback extends AppHelper {

    /** Which host the typeface change rebinds. */
    public final int kind;
    public final Object owner;

    public FontCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void setTypefaceStyle(Typeface typeface, boolean applyFallback) {
        switch (this.kind) {
            case 0: {
                Chip chip = (Chip) this.owner;
                ChipState state = chip.e;
                // Custom text wins when flagged. Otherwise the chip's current text is set again so
                // it picks up the new typeface.
                chip.setText(state.hasCustomText ? state.customText : chip.getText());
                // The typeface can change the chip's size, so layout is requested before the
                // redraw.
                chip.requestLayout();
                chip.invalidate();
                break;
            }
            default: {
                if (!applyFallback) {
                    FontRequestHolder holder = (FontRequestHolder) this.owner;
                    holder.invalidated = true;
                    // The reference may yield null. Then only the invalidated flag is set.
                    TypefaceListener listener = (TypefaceListener) holder.listenerRef.get();
                    if (listener != null) {
                        listener.a();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onDisplayModeChanged(int displayMode) {
        switch (this.kind) {
            // Chips ignore display-mode changes.
            case 0:
                break;
            default: {
                FontRequestHolder holder = (FontRequestHolder) this.owner;
                holder.invalidated = true;
                TypefaceListener listener = (TypefaceListener) holder.listenerRef.get();
                if (listener != null) {
                    listener.a();
                }
                break;
            }
        }
    }

}
