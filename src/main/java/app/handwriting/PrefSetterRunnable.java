/*
 * Applies one tapped option: kind 0 sets the stroke level, 1 the color, and any other kind the
 * ghost strength. Each value is saved under the key CharPracticeView reads at construction.
 * Calling rebuild afterwards redraws the chips with the new selection, while the strokes carry
 * over.
 */
package app.handwriting;

import app.poem.util.AppUiHelper;

public final class PrefSetterRunnable implements Runnable {
	public final int kind;
	public final CharPracticeView view;
	public final int value;

	public PrefSetterRunnable(final CharPracticeView view, final int value, final int kind) {
		this.kind = kind;
		this.view = view;
		this.value = value;
	}

	@Override
	public final void run() {
		final int kind = this.kind;
		final int value = this.value;
		final CharPracticeView view = this.view;
		switch (kind) {
		case 0:
			view.strokeLevel = value;
			AppUiHelper.saveInt("poem_trace_stroke_level", value);
			view.rebuild();
			break;
		case 1:
			view.colorIndex = value;
			AppUiHelper.saveInt("poem_trace_color", value);
			view.rebuild();
			break;
		default:
			view.ghostIndex = value;
			AppUiHelper.saveInt("poem_trace_ghost", value);
			view.rebuild();
			break;
		}
	}
}
