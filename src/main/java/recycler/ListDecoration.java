package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.ItemDecoration under its short name. */
public abstract class ListDecoration extends RecyclerView.ItemDecoration {
}
