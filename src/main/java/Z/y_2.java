package Z;

import androidx.recyclerview.widget.ItemTouchHelper;

/** {@link ItemTouchHelper} under its short name. */
public final class y_2 extends ItemTouchHelper {
    public y_2(x_2 callback) {
        super(callback);
    }
}
