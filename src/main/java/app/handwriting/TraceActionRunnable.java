/*
 * Runs a CharPracticeView button. Action 0 empties the current canvas's strokes, repaints it and
 * then notifies clearedListener; any other action only notifies completedListener.
 */
package app.handwriting;

public final class TraceActionRunnable implements Runnable {
	public final int action;
	public final CharPracticeView view;

	public TraceActionRunnable(final CharPracticeView view, final int action) {
		this.action = action;
		this.view = view;
	}

	@Override
	public final void run() {
		final int action = this.action;
		final CharPracticeView view = this.view;
		switch (action) {
		case 0:
			final TraceCanvasView traceCanvas = view.traceCanvas;
			// When the canvas has no strokes and none in progress, nothing happens, not even the
			// callback.
			if (traceCanvas != null && (!traceCanvas.strokes.isEmpty() || view.traceCanvas.currentStroke != null)) {
				view.traceCanvas.strokes.clear();
				view.traceCanvas.currentStroke = null;
				view.traceCanvas.invalidate();
				final Runnable cleared = view.clearedListener;
				if (cleared != null) {
					cleared.run();
				}
			}
			break;
		default:
			final Runnable completed = view.completedListener;
			if (completed != null) {
				completed.run();
			}
			break;
		}
	}
}
