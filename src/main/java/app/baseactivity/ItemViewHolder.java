/*
 * Only passes the item view to RecyclerView.ViewHolder and keeps nothing else.
 */
package app.baseactivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A plain {@link RecyclerView.ViewHolder}. */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
