package app.chipbinding;

import fonts.FontRequestHolder;
import fonts.TypefaceListener;

import app.poem.util.AppHelper;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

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
                // The chip's drawable keeps the chip's text (whether the drawable or the view
                // draws it); setting it again lets it pick up the new typeface.
                ChipDrawable state = (ChipDrawable) chip.getChipDrawable();
                chip.setText(state.getText());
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
