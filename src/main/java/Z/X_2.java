package Z;

import androidx.recyclerview.widget.RecyclerView;

/** {@link RecyclerView.LayoutParams} under its short name. */
public class X_2 extends RecyclerView.LayoutParams {
    public X_2(int width, int height) {
        super(width, height);
    }
}
