/*
 * Builds one row view for either plan-day tab. For the new-word tab it looks up the word and
 * derives its status from the presenter's mastered and learned sets; for the review tab it reads a
 * WordRow and turns rank-0 rows into stage headers and the rest into due cards. Both kinds of card
 * go through card(), which binds a WordCardView to the presenter's card text and a click listener
 * and sets its margins.
 */
package app.studyplan.words;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.health.aimanager.iwenyan.modules.ienglish.studyplanday.StudyPlanDayActivity;
import com.health.aimanager.iwenyan.modules.ienglish.studyplanday.widgets.NewWordTab;
import com.health.aimanager.iwenyan.modules.ienglish.studyplanday.widgets.ReviewTab;

import app.poem.util.AppHelper;
import app.studydata.WordInfo;
import app.studyplan.PlanDayCallback;
import app.studyplan.PlanDayPresenter;
import listener.CardClickListener;

/**
 * Rows of the plan day's two lists. A new word shows as mastered (4), learned (3) or new; a review
 * word as due ("D+stage"), under a header per review stage. Each card shows the word's latest
 * answer of the day and opens the day's cards at that word.
 */
public final class PlanDayRows {
    public static View row(Object tab, int position) {
        if (tab instanceof NewWordTab) {
            NewWordTab newTab = (NewWordTab) tab;
            // The tab's swipeHost must be a PlanDayCallback; its activity supplies the plan state
            // and the context for new views.
            StudyPlanDayActivity activity = ((PlanDayCallback) newTab.swipeHost).activity;
            WordInfo word = (WordInfo) newTab.items.get(position);
            return card(activity, word, statusOf(activity.planState, word), null, false);
        }
        ReviewTab reviewTab = (ReviewTab) tab;
        StudyPlanDayActivity activity = ((PlanDayCallback) reviewTab.swipeHost).activity;
        WordRow row = (WordRow) reviewTab.items.get(position);
        if (row.rank == 0) {
            TextView header = new TextView(activity);
            // Example: level 3 with count 5 reads "D+3 复习 · 5 个".
            header.setText("D+" + row.level + " 复习 · " + row.count + " 个");
            AppHelper.applyTextStyle(header, 12.0f, -10853261, true);
            int pad = Math.round(AppHelper.dpToPxDesign(activity, 16.0f));
            header.setPadding(pad, Math.round(AppHelper.heightScale(activity, 8.0f)), pad, Math.round(AppHelper.heightScale(activity, 4.0f)));
            return header;
        }
        // Review cards always use status 2 and pass the row's level as the stage shown on the
        // card.
        return card(activity, row.entry.word, 2, row.level, true);
    }

    static View card(StudyPlanDayActivity activity, WordInfo word, int status, Integer stage, boolean review) {
        WordCardView view = new WordCardView(activity);
        view.bind(word, status, stage, activity.planState.getCardText(word, review), new CardClickListener(activity, 30, word));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height of the content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        int side = Math.round(AppHelper.dpToPxDesign(activity, 12.0f));
        params.setMargins(side, Math.round(AppHelper.heightScale(activity, 4.0f)), side, Math.round(AppHelper.heightScale(activity, 4.0f)));
        view.setLayoutParams(params);
        return view;
    }

    static int statusOf(PlanDayPresenter presenter, WordInfo word) {
        // Mastered is checked first, so a word in both sets shows as 4.
        if (presenter.owner.masteredWords.contains(word.key())) return 4;
        if (presenter.owner.learnedWords.contains(word.key())) return 3;
        return 1;
    }
}
