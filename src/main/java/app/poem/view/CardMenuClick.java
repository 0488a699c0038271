/*
 * Handles the card menu buttons by action code. Code 0 builds and styles a confirmation dialog for
 * marking the card's sense as mastered. Codes 1, 2 and any other value forward the position to
 * FenronorCardListActivity.submitAnswer with "0", "2" and "-1". The position indexes the
 * presenter's wordDetails, and the dialog's confirm button hands the same position to a
 * DialogActionListener.
 */
package app.poem.view;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity;

import app.host.AlertDialogBuilder;
import app.host.AlertDialogWrapper;
import app.feedback.DialogActionListener;
import app.feedback.DismissDialogListener;
import app.poem.text.LayoutHelper;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

public final class CardMenuClick implements View.OnClickListener {

    public final int action;
    public final FenronorCardViewHolder host;

    public final int position;

    public CardMenuClick(FenronorCardViewHolder host, int position, int action) {
        this.action = action;
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int position = this.position;
        FenronorCardViewHolder host = this.host;
        switch (action) {
            case 0:
                FenronorCardListActivity activity = host.activity;
                // get throws if position lies outside wordDetails, so the position must still
                // match the list when the tap arrives.
                WordListDetail wordListDetail = activity.presenter.wordDetails.get(position);
                String word = AppUiHelper.decryptOrEmpty(wordListDetail.word);
                String meaning = AppUiHelper.decryptOrEmpty(wordListDetail.meaning);
                // The meaning is joined with a middle dot only when present: word 之 with meaning 往
                // shows 之·往, and with an empty meaning just 之.
                String wordDisplay = word + (meaning.isEmpty() ? "" : "·" + meaning);
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.setTitle("🏆 标记熟练");
                // The message says marking this word as mastered takes this sense out of review,
                // while the character's other senses are unaffected.
                builder.setMessage("将「" + wordDisplay + "」标为熟练后，这个词义不再出现在待复习中。\n（该字的其他词义不受影响）");
                builder.setNegativeButton("取消", new DismissDialogListener(11));
                // Confirming passes the activity, the same position and 2 to DialogActionListener;
                // cancelling goes to DismissDialogListener.
                builder.setPositiveButton("确定标记", new DialogActionListener(activity, position, 2));
                AlertDialogWrapper dialog = builder.create();
                dialog.show();
                // The title and message views are looked up after show(), so the dialog's views
                // exist. If either is missing, its styling is skipped.
                TextView titleView = (TextView) dialog.findViewById(android.R.id.title);
                if (titleView != null) {
                    titleView.setTypeface(activity.boldTypeface);
                    titleView.setTextColor(-15067888);
                    // designWidthScale returns pixels, hence the pixel unit; the title uses 16 and
                    // the message 13, both scaled to the screen.
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 16.0f));
                }
                TextView textView = (TextView) dialog.findViewById(android.R.id.message);
                if (textView != null) {
                    textView.setTypeface(activity.regularTypeface);
                    textView.setTextColor(-15067888);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 13.0f));
                    AppHelper.applyAutoFit(textView, 1.6f);
                }
                if (dialog.getWindow() != null) {
                    GradientDrawable dialogBg = LayoutHelper.colorDrawable(-132364);
                    dialogBg.setCornerRadius(AppHelper.dpToPxFloat(activity, 28.0f));
                    // The rounded background is inset 40 dp left and right and 24 dp top and
                    // bottom inside the dialog window, so the visible card is smaller than the
                    // window.
                    InsetDrawable insetDrawable = new InsetDrawable(dialogBg, (int) AppHelper.dpToPxFloat(activity, 40.0f),
                            (int) AppHelper.dpToPxFloat(activity, 24.0f), (int) AppHelper.dpToPxFloat(activity, 40.0f)
                            , (int) AppHelper.dpToPxFloat(activity, 24.0f));
                    dialog.getWindow().setBackgroundDrawable(insetDrawable);
                }
                // The button codes follow Android's dialog constants: -2 is the negative 取消 button
                // set above and -1 is the positive 确定标记 one. Each is styled only if present.
                if (dialog.getButton(-2) != null) {
                    dialog.getButton(-2).setTypeface(activity.boldTypeface);
                    dialog.getButton(-2).setTextColor(-5201782);
                }
                if (dialog.getButton(-1) != null) {
                    dialog.getButton(-1).setTypeface(activity.boldTypeface);
                    dialog.getButton(-1).setTextColor(-13731211);
                    return;
                }
                return;
            // Codes 1 and 2 submit "0" and "2" for the position; any code other than 0, 1 or 2
            // submits "-1".
            case 1:
                FenronorCardListActivity.submitAnswer(host.activity, position, "0");
                return;
            case 2:
                FenronorCardListActivity.submitAnswer(host.activity, position, "2");
                return;
            default:
                FenronorCardListActivity.submitAnswer(host.activity, position, "-1");
        }
    }
}
