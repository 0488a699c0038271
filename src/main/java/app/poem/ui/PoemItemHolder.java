/*
 * Wraps a list item view in the ItemViewHolder base without adding any state.
 */
package app.poem.ui;

import app.baseactivity.ItemViewHolder;

import android.view.View;

// 列表项视图持有者。
public final class PoemItemHolder extends ItemViewHolder {
   public PoemItemHolder(View view) {
      super(view);
   }
}
