/*
 * Dispatches a click on a PoemDictationBlockView by mode. Mode 0 toggles whether the answer is
 * shown. Mode 1 scores the typed text against poemText. Any other mode clears the attempt and its
 * saved draft. Every branch ends with updateView, so the block redraws from its new state.
 */
package app.poem.view;

import android.view.View;

import app.poem.util.AppUiHelper;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.PoemDictationBlockView;

public final class DictationClickListener implements View.OnClickListener {

	public final int mode;
	public final PoemDictationBlockView block;

	public DictationClickListener(final PoemDictationBlockView poemDictationBlockView, final int mode) {
		this.mode=mode;
		this.block=poemDictationBlockView;
	}

	@Override
	public final void onClick(final View view) {

		int mode = this.mode;
		final PoemDictationBlockView block = this.block;


		switch (mode) {
			case 0:
				block.answerShown = block.answerShown ^ true;
				block.updateView();
				return;

			case 1:
				block.poem = AppUiHelper.computeEditDiff(block.poemText, block.inputField.getText().toString());
				block.updateView();
				return;

			default:
				block.poem = null;
				// pendingReset is true only while setText runs, so the text-change callbacks fired
				// by clearing the field run with it raised.
				block.pendingReset = true;
				block.inputField.setText("");
				block.pendingReset = false;
				block.answerShown = false;
				// Removes this block's draft from the "fenronor_poem_dict" store.
				AppUiHelper.removeDraftEntry("fenronor_poem_dict", block.getCacheKey());
				block.updateView();
				return;
		}
	}
}
