/*
 * Item view holder that passes its view to ItemViewHolder and adds nothing of its own.
 */
package app.zalreza.ui;

import recycler.ItemViewHolder;

import android.view.View;

public final class FenronorItemHolder extends ItemViewHolder {
	public FenronorItemHolder(View itemView) {
		super(itemView);
	}
}
