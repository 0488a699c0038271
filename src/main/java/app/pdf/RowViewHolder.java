/*
 * Row view holder that exposes the LinearLayout it wraps as a typed field.
 */
package app.pdf;

import android.widget.LinearLayout;

import app.baseactivity.ItemViewHolder;

public final class RowViewHolder extends ItemViewHolder {
   public final LinearLayout layout;

   public RowViewHolder(LinearLayout layout) {
      super(layout);
      this.layout = layout;
   }
}
