/*
 * Paints the swipe feedback for the word list and turns a finished horizontal swipe into a word
 * mark. While a row is swiped, onChildDraw fills a rounded rectangle behind it and picks the
 * colour, icon and label by the swipe side. It also raises the row's elevation, and clearView
 * restores it. onSwiped reads the word at the swiped position from the presenter's filtered list
 * and hands it to MarkWordRunnable. The paints, rectangle and icons come from the activity and are
 * reused on every frame.
 */
package app.jaldevio;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.health.aimanager.iwenyan.data.db.WordListDetail;

import app.poem.util.AppHelper;

import com.health.aimanager.R;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.jaldevio.JaldeVioActivity;

public final class SwipeMarkCallback extends ItemTouchHelper.Callback {
    /** The cached scroll speed, -1 while unset. */
    public int cachedScrollSpeed;
    /** The swipe directions. */
    public int swipeDirs;
    /** The drag directions. */
    public int dragDirs;
    public final JaldeVioActivity activity;
    public final Paint fillPaint;
    public final RectF rect;
    public final Drawable knownIcon;
    public final Drawable unknownIcon;
    public final Paint textPaint;

    /**
     * The rectangle is overwritten on each draw call, so one instance serves every row; the paints
     * and drawables are shared the same way and have their colour or tint changed in place.
     */
    public SwipeMarkCallback(JaldeVioActivity activity, Paint paint, RectF rectF, Drawable drawable, Drawable drawable2, Paint paint2) {
        this.activity = activity;
        this.fillPaint = paint;
        this.rect = rectF;
        this.knownIcon = drawable;
        this.unknownIcon = drawable2;
        this.textPaint = paint2;
        this.cachedScrollSpeed = -1;
        // 12 is ItemTouchHelper.LEFT (4) plus RIGHT (8), so rows swipe both ways; with 0 drag
        // directions rows cannot be dragged, and onMove only ever returns false.
        this.swipeDirs = 12;
        this.dragDirs = 0;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(dragDirs, swipeDirs);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    // Draws the coloured swipe background with icon and label, then lifts the active item above its siblings.
    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View view = viewHolder.itemView;
        // actionState 1 is ItemTouchHelper.ACTION_STATE_SWIPE; with dX at zero nothing is painted,
        // so a row at rest shows no background.
        if (actionState == 1 && dX != 0.0f) {
            boolean isRight = dX > 0.0f;
            this.fillPaint.setColor(isRight ? -673470 : -8669519);
            float left = view.getLeft();
            float top = view.getTop();
            float right = view.getRight();
            // The rectangle stops 12 height-scaled units above the row's bottom edge rather than
            // at it.
            float bottom = view.getBottom() - AppHelper.heightScale(recyclerView.getContext(), 12.0f);
            this.rect.set(left, top, right, bottom);
            float dpToPxDesign = AppHelper.dpToPxDesign(recyclerView.getContext(), 4.0f);
            canvas.drawRoundRect(this.rect, dpToPxDesign, dpToPxDesign, this.fillPaint);
            Drawable d = isRight ? this.knownIcon : this.unknownIcon;
            int iconDim = (int) AppHelper.dpToPxDesign(recyclerView.getContext(), 14.0f);
            int padding = (int) AppHelper.dpToPxDesign(recyclerView.getContext(), 11.0f);
            String labelText = isRight ? "生词" : "熟词";
            float centerY = this.rect.centerY();
            // startX is the centre of the icon-and-label column. Example: iconDim 14 and padding
            // 11 on a rectangle starting at 0 give 0 + 11 + 7 = 18 for a right swipe; a left swipe
            // mirrors this from the right edge.
            float startX = isRight ? (this.rect.left + padding) + (iconDim / 2.0f) : (this.rect.right - padding) - (iconDim / 2.0f);
            if (d != null) {
                float dim = iconDim / 2.0f;
                // The icon ends at the rectangle's vertical centre and the label baseline sits
                // below centerY, so the pair is stacked around the middle of the row.
                d.setBounds((int) (startX - dim), (int) (centerY - iconDim), (int) (startX + dim), (int) centerY);
                d.setTint(-1);
                d.draw(canvas);
            }
            // Subtracting half the measured width centres the label on startX.
            canvas.drawText(labelText, startX - (this.textPaint.measureText(labelText) / 2.0f), centerY + AppHelper.designWidthScale(recyclerView.getContext(), 14.0f), this.textPaint);
        }
        View itemView = viewHolder.itemView;
        // The saved tag doubles as a flag, so the elevation is raised once per gesture and the
        // first saved value is the one clearView puts back.
        if (isCurrentlyActive && itemView.getTag(R.id.flatListItemOriginalElevation) == null) {
            Float originalElevation = Float.valueOf(ViewCompat.getElevation(itemView));
            int childCount = recyclerView.getChildCount();
            float maxChildElevation = 0.0f;
            for (int index = 0; index < childCount; index++) {
                View child = recyclerView.getChildAt(index);
                if (child != itemView) {
                    float childElevation = ViewCompat.getElevation(child);
                    if (childElevation > maxChildElevation) {
                        maxChildElevation = childElevation;
                    }
                }
            }
            // One above the highest sibling keeps the moving row drawn over all others; the row's
            // own elevation is left out of the search.
            ViewCompat.setElevation(itemView, 1.0f + maxChildElevation);
            itemView.setTag(R.id.flatListItemOriginalElevation, originalElevation);
        }
        // Because super.onChildDraw is not called, these two calls are what move the row with the
        // finger.
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);
    }

    /** Puts back the elevation onChildDraw raised while the item was active, then the default reset. */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        Object elevation = view.getTag(R.id.flatListItemOriginalElevation);
        if (elevation instanceof Float) {
            view.setElevation((Float) elevation);
        }
        // Clearing the tag lets the next gesture record a fresh original elevation.
        view.setTag(R.id.flatListItemOriginalElevation, null);
        super.clearView(recyclerView, viewHolder);
    }

    // A right swipe marks the word 生词 and a left swipe 熟词. The row springs back, since the word
    // stays in the list with its new tag.
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        WordListPresenter presenter = this.activity.presenter;
        // getBindingAdapterPosition returns -1 (NO_POSITION) when the row is no longer bound, and
        // the filtered list may have shrunk, so both bounds are checked before indexing.
        if (position < 0 || position >= presenter.filteredWords.size()) {
            return;
        }
        String word = ((WordListDetail) presenter.filteredWords.get(position)).word;
        this.activity.wordAdapter.notifyItemChanged(position);
        // The runnable runs at once on the calling thread rather than being posted.
        new MarkWordRunnable(this, word, direction == ItemTouchHelper.RIGHT ? 0 : 1).run();
    }
}
