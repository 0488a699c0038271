/*
 * Runnable that acts on a CelebrationOverlay by a mode fixed at construction: mode 0 triggers
 * haptic feedback, and any other mode fades the overlay's card to transparent over 600 ms.
 */
package app.studyplan.words;

import com.health.aimanager.iwenyan.modules.ienglish.studyplanday.widgets.CelebrationOverlay;

public final class OverlayAction implements Runnable {
    public final int mode;
    public final CelebrationOverlay overlay;

    public OverlayAction(CelebrationOverlay overlay, int mode) {
        this.mode = mode;
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        int action = this.mode;
        CelebrationOverlay celebrationOverlay = this.overlay;
        switch (action) {
            case 0:
                int[] colors = CelebrationOverlay.CONFETTI_COLORS;
                celebrationOverlay.performHapticFeedback(1);
                break;
            default:
                // Only alpha is animated, so the card keeps its place in the layout after fading.
                celebrationOverlay.card.animate().alpha(0.0f).setDuration(600L).start();
                break;
        }
    }
}
