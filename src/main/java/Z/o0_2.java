package Z;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** {@link RecyclerView.ViewHolder} under its short name; {@code a} is the item view. */
public abstract class o0_2 extends RecyclerView.ViewHolder {
    public final View a;

    public o0_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
