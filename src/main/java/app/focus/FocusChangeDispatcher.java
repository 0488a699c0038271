/*
 * Redraws a search bar's background whenever its text box gains or loses focus. kind selects the
 * activity that target is cast to and which of its views counts as the bar; every kind other than
 * 2 treats target as the wrong-answer book.
 */
package app.focus;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.poem.util.AppHelper;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.jaldevio.JaldeVioActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shiciwrongbook.FenronorWrongBookActivity;

/**
 * Search box focus listener; kind picks the screen (2 JaldeVioActivity, 3 the wrong-answer book).
 * The search bar around the box gets an accent border while the box has focus.
 */
public class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        View bar = kind == 2 ? ((JaldeVioActivity) target).searchBar : ((FenronorWrongBookActivity) target).headerBar;
        // A fresh drawable is built on every change; only the stroke colour depends on focus.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFF4F0E8);
        bg.setCornerRadius(AppHelper.dpToPxDesign(view.getContext(), 6.0f));
        // Stroke width is 1dp rounded to pixels and at least 1px, so the border never disappears
        // on low-density screens.
        bg.setStroke(Math.max(1, Math.round(AppHelper.dpToPxFloat(view.getContext(), 1.0f))), hasFocus ? 0xFF7BB6B1 : 0xFFE5DDD0);
        bar.setBackground(bg);
    }
}
