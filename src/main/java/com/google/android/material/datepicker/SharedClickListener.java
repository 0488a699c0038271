package com.google.android.material.datepicker;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shiciwrongbook.FenronorWrongBookActivity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * One click listener shared by many screens; kind picks the branch and each branch casts target to
 * its own type.
 */
public final class SharedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SharedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 15:
            case 16:
            case 17:
            case 24:
                // Back buttons of the help, language and web view screens, and of the trace demo.
                ((Activity) target).finish();
                break;
            case 4:
            case 9:
            case 10:
                // Back buttons of the book chooser and of the export and statistics screens.
                ((Activity) target).finish();
                break;
            case 11:
                // The clear button of the wrong-answer book empties its search box.
                ((FenronorWrongBookActivity) target).searchInput.setText("");
                break;
            case 27:
                // "确定" on the daily-count sheet of the error-character list: closing it reports the change.
                ((Dialog) ((androidx.activity.DailyCountSheet) target).g).dismiss();
                break;
            case 28:
                // "稍后" on the today's-review dialog.
                ((Dialog) target).dismiss();
                break;
            case 18:
                // "查看默写记录" on the fill grid's result.
                app.poem.util.AppUiHelper.routeTo((Activity) target, "/poem-recite-history", null);
                break;
            case 22: {
                // "全部显示 / 盖回" on the skim screen: every covered line shows, or all cover again.
                com.health.aimanager.iwenyan.modules.poem.PoemReciteSkimActivity activity =
                        (com.health.aimanager.iwenyan.modules.poem.PoemReciteSkimActivity) target;
                activity.allRevealed = !activity.allRevealed;
                activity.revealedLines.clear();
                if (activity.allRevealed) {
                    for (int i = 0; i < activity.poem.lines.size(); i++) {
                        if (activity.isCovered(i)) activity.revealedLines.add(i);
                    }
                }
                activity.renderPoem();
                break;
            }
            case 23: {

                // "重练全部" in the wrong-answer book: quiz every listed line.
                com.health.aimanager.iwenyan.modules.poem.PoemStatsActivity activity =
                        (com.health.aimanager.iwenyan.modules.poem.PoemStatsActivity) target;
                android.os.Bundle args = new android.os.Bundle();
                args.putSerializable("lines", new java.util.ArrayList(activity.wrongItems));
                args.putString("title", "错题重练");
                args.putBoolean("single", true);
                app.poem.util.AppUiHelper.routeTo(activity, "/poem-quiz", args);
                break;
            }
            case 12: {
                // The badge button runs its tap action, when one is set.
                Runnable tapAction = ((app.widget.BadgeButton) target).tapAction;
                if (tapAction != null) {
                    tapAction.run();
                }
                break;
            }
            case 6:
                // The help icon beside 「艾宾浩斯记忆法」 on the plan settings screen does what that
                // text does: it opens the review-cycle explainer.
                ((View) target).performClick();
                break;
            case 8: {
                // "分享成就" on the finished-book screen: shares the summary it shows as text.
                com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicomplete.FenronorCompleteActivity activity =
                        (com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicomplete.FenronorCompleteActivity) target;
                String text = "我学完了《" + activity.stats.text + "》：共 " + activity.stats.totalWords + " 个词义，学习 "
                        + activity.stats.studyDays + " 天，连续打卡 " + activity.stats.streak + " 天。";
                android.content.Intent send = new android.content.Intent(android.content.Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(android.content.Intent.EXTRA_TEXT, text);
                activity.startActivity(android.content.Intent.createChooser(send, "分享成就"));
                break;
            }
            default:
                break;
        }
    }
}

