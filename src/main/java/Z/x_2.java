package Z;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.health.aimanager.R;

/**
 * {@link ItemTouchHelper.Callback} under its short name: b holds the swipe directions and c the
 * drag directions (a is the cached scroll speed, -1 while unset); e is onChildDraw with the
 * holder as an {@link o0_2}.
 */
public abstract class x_2 extends ItemTouchHelper.Callback {
    public int a;
    public int b;
    public int c;

    public abstract void e(Canvas canvas, RecyclerView recyclerView, o0_2 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive);

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(c, b);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        e(canvas, recyclerView, (o0_2) viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /** Puts back the elevation e raised while the item was active, then the default reset. */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        Object elevation = view.getTag(R.id.flatListItemOriginalElevation);
        if (elevation instanceof Float) {
            view.setElevation((Float) elevation);
        }
        view.setTag(R.id.flatListItemOriginalElevation, null);
        super.clearView(recyclerView, viewHolder);
    }
}
