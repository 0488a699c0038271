/*
 * One class acts as both click listener and Runnable for small unrelated actions chosen by kind,
 * and a click simply runs the same action. kind 0 opens a dialog asking for a custom daily count
 * on a DailyCountSheet, kind 1 tells a WordBookListener that loading has ended, and any other kind
 * does nothing. target is cast to the type its kind expects, so each kind must be paired with the
 * matching target.
 */
package app.handwriting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.activity.DailyCountSheet;

import app.pdf.WordBookListener;

/** A click or posted task; kind picks the action and target is what it acts on. */
public final class ClickListener implements View.OnClickListener, Runnable {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        run();
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // 自定义 on the error-character count sheet: asks for a daily count and hands it to
                // the sheet, which saves 1..99 only.
                final DailyCountSheet sheet = (DailyCountSheet) target;
                // The sheet's host is cast to Activity, which both the field and the dialog use as
                // their context.
                final EditText input = new EditText((Activity) sheet.host);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The range is only a hint; parseInt below receives whatever digits were typed.
                input.setHint("1~99");
                new AlertDialog.Builder((Activity) sheet.host).setTitle("自定义每日字数").setView(input)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // Trimming first lets padded input parse, and any parsed
                                    // number goes to setCount unchanged.
                                    sheet.setCount(Integer.parseInt(input.getText().toString().trim()));
                                } catch (NumberFormatException notANumber) {
                                    // nothing typed: the count stays
                                }
                            }
                        }).show();
                return;
            }
            case 1:
                // Posted by WordBookState once loading has ended.
                ((WordBookListener) target).onComplete();
                return;
            default:
                // Any other kind does nothing.
                return;
        }
    }
}
