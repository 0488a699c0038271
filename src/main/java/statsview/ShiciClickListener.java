/*
 * Handles the two buttons of the stat-words screen by kind. Kind 0 closes the activity. Any other
 * kind builds review keys from the activity's word list and routes to the card list with them.
 */
package statsview;

import android.os.Bundle;
import android.view.View;

import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicistats.FenronorStatWordsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Clicks of FenronorStatWordsActivity: 0 goes back, 1 opens the flash cards in review mode on the
 * listed senses ("word::meaning" keys, as the card list matches them).
 */
public final class ShiciClickListener implements View.OnClickListener {
    public final FenronorStatWordsActivity activity;
    public final int kind;

    public ShiciClickListener(FenronorStatWordsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            default:
                ArrayList<String> keys = new ArrayList<>();
                // Each key joins the word and the meaning, each passed through decryptOrEmpty,
                // with "::"; the cast treats activity.words as a list of WordListDetail.
                for (WordListDetail word : (List<WordListDetail>) activity.words) {
                    keys.add(AppUiHelper.decryptOrEmpty(word.word) + "::" + AppUiHelper.decryptOrEmpty(word.meaning));
                }
                Bundle bundle = new Bundle();
                bundle.putString("bookCode", activity.bookCode);
                bundle.putBoolean("reviewOnly", true);
                bundle.putStringArrayList("reviewKeys", keys);
                // Routes through AppUiHelper to /fenronor-card-list with this bundle; this branch
                // does not finish the activity.
                AppUiHelper.routeTo(activity, "/fenronor-card-list", bundle);
        }
    }
}
