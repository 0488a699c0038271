package app.baseactivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A plain {@link RecyclerView.ViewHolder} (under its short name {@link Z.o0_2}, which holds the item view as a). */
public class ItemViewHolder extends Z.o0_2 {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
