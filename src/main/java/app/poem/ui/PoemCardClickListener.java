/*
 * Click handler for the dictation progress card. Action 0 opens dictation with the card's review
 * sentences, starting at the first one. Any other action shows a themed confirmation dialog; its
 * confirm button runs ConfirmDialogListener on the same card.
 */
package app.poem.ui;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import app.bookselect.tasks.ConfirmDialogListener;
import app.host.AlertDialogBuilder;
import app.host.AlertDialogWrapper;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.R;

import java.util.ArrayList;

/**
 * 0: 进入听写; 其他: 弹出"关闭今日提醒"确认框
 */
public final class PoemCardClickListener implements View.OnClickListener {

    public final int action;
    public final DictationProgressView card;

    public PoemCardClickListener(DictationProgressView card, int action) {
        this.action = action;
        this.card = card;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Bundle args = new Bundle();
                // The sentences are wrapped in a fresh ArrayList, which is Serializable, so the
                // bundle carries its own list rather than the card's field.
                args.putSerializable("lines", new ArrayList<>(card.reviewSentences));
                args.putInt("index", 0);
                AppUiHelper.routeTo(card.getContext(),"/poem-dictation", args);
                break;
            default:
                ContextThemeWrapper wrapper = new ContextThemeWrapper(card.getContext(), R.style.AppDialogTheme);
                AlertDialogBuilder builder = new AlertDialogBuilder(wrapper);
                // The title uses a 0 colour argument while the message passes an explicit grey.
                builder.setTitle(card.styledText("关闭今日提醒", 16f, 0));
                builder.setMessage(card.styledText("关闭后，今天不再提醒", 14f, 0xFF5A6473));
                builder.addCancelButton();
                builder.setConfirmListener(new ConfirmDialogListener(card, 4));

                // Buttons are looked up on the dialog returned by show(). Each one is styled only
                // if it is non-null.
                AlertDialogWrapper dialog = builder.show();
                TextView btnCancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                TextView btnConfirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

                if (btnCancel != null) {
                    btnCancel.setTextColor(0xFFB0A08A);
                    // The size is passed in raw pixels, scaled from a 14 design unit, so it
                    // follows the same width scaling as the rest of the card.
                    btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(card.getContext(),14f));
                }
                if (btnConfirm != null) {
                    btnConfirm.setTextColor(0xFFE05252);
                    btnConfirm.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(card.getContext(),14f));
                    btnConfirm.setTypeface(btnConfirm.getTypeface(), Typeface.BOLD);
                }
                break;
        }
    }
}
