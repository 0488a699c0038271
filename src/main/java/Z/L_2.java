package Z;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link RecyclerView.Adapter} under its short name: a is getItemCount, c getItemViewType, g
 * onCreateViewHolder and f onBindViewHolder.
 */
public abstract class L_2 extends RecyclerView.Adapter<o0_2> {
    public abstract int a();

    public int c(int position) {
        return 0;
    }

    public abstract o0_2 g(RecyclerView parent, int viewType);

    public abstract void f(o0_2 holder, int position);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final o0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return g((RecyclerView) parent, viewType);
    }

    @Override
    public final void onBindViewHolder(o0_2 holder, int position) {
        f(holder, position);
    }
}
