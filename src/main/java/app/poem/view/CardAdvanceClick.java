/*
 * Handles a tap that advances a card in the card list. When the captured flags allow it, the
 * tapped entry is marked answered in the presenter, its word is logged and handed to a
 * StudyRecordTask, and the activity's progress and that adapter row are refreshed. The flags,
 * index, keyword and text are final fields set at construction, so the listener reflects the
 * card's state when it was built, not when it is tapped. Once every card counts as checked and the
 * presenter is neither loading nor fully loaded, a delayed ViewTaskRunnable is posted on the
 * card's view.
 */
package app.poem.view;

import android.view.View;

import androidx.activity.ViewTaskRunnable;

import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity;

import java.util.LinkedHashMap;

import app.exec.AppExecutors;
import app.exec.SyncFieldSets;
import app.poem.util.AppHelper;

public final class CardAdvanceClick implements View.OnClickListener {

    public final int index;
    public final FenronorCardViewHolder host;
    public final String keyword;
    public final String text;
    public final boolean wasMarked;
    public final boolean isActive;
    public final boolean isBusy;
    public final boolean isDone;

    public CardAdvanceClick(FenronorCardViewHolder host, boolean wasMarked, boolean isActive,
                     boolean isBusy, boolean isDone, int index, String keyword, String text) {
        this.host = host;
        this.wasMarked = wasMarked;
        this.isActive = isActive;
        this.isBusy = isBusy;
        this.isDone = isDone;
        this.index = index;
        this.keyword = keyword;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        FenronorCardViewHolder host = this.host;
        boolean wasMarked = this.wasMarked;
        boolean isActive = this.isActive;
        // Only a card that is active, not marked, not busy and not done goes on. For example,
        // isActive true with wasMarked true returns here, as does any tap while isBusy or isDone
        // is set.
        if ((wasMarked && isActive) || this.isBusy || !isActive || this.isDone) {
            return;
        }
        FenronorCardListActivity activity = host.activity;
        FenronorCardPresenter presenter = activity.presenter;
        int index = this.index;
        // The range check keeps every get and put inside wordDetails. The answerStates test makes
        // the block run once per index: after the put below, a second tap on the same card skips
        // logging, recording and the progress update.
        if (index >= 0 && index < presenter.wordDetails.size() && !Boolean.TRUE.equals(presenter.answerStates.get(index))) {
            presenter.answerStates.put(index, Boolean.TRUE);
            String word = presenter.wordDetails.get(index).word;
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            // A null word is logged as an empty string, so the map never holds null.
            map.put("word", word == null ? "" : word);
            AppHelper.logMap(map);
            WordListDetail wordListDetail = presenter.wordDetails.get(index);
            // The record task gets the presenter, the same WordListDetail and 0, and is handed to
            // AppExecutors.serialExecutor rather than run inline.
            AppExecutors.serialExecutor.execute(new StudyRecordTask(presenter, wordListDetail, 0));
            String currentWord = presenter.wordDetails.get(index).word;
            String currentMeaning = presenter.wordDetails.get(index).meaning;
            String versionTag = SyncFieldSets.CONNECTION_TYPE_NONE;
            if (presenter.wordDetails.size() > 0) {
                presenter.countChecked();
                presenter.wordDetails.size();
            }
            // presenter.view is typed PoemSettings but cast to FenronorCardListActivity, so it
            // must be that activity or the cast throws. A null view skips the refresh.
            PoemSettings callback = presenter.view;
            if (callback != null) {
                ((FenronorCardListActivity) callback).updateProgress();
                // The card is drawn again, so a meaning held back in recall mode shows.
                ((FenronorCardListActivity) callback).adapter.notifyItemChanged(index);
            }
        }
        String fullText = this.text;
        if (fullText != null) {
            String searchKey = this.keyword;
            if (searchKey != null && !searchKey.isEmpty() && !fullText.isEmpty()) {
                int i = 0;
                while (true) {
                    int indexOf = fullText.indexOf(searchKey, i);
                    if (indexOf == -1) {
                        break;
                    }
                    i = indexOf + searchKey.length();
                }
            }
        }
        String tag = SyncFieldSets.CONNECTION_TYPE_NONE;
        FenronorCardPresenter presenter2 = activity.presenter;
        // This check runs on any tap that passed the first guard, even when the index was already
        // answered. With 10 details it fires once countChecked() returns 10 or more, and an empty
        // list never fires.
        if (presenter2.wordDetails.size() > 0 && presenter2.countChecked() >= presenter2.wordDetails.size()) {
            FenronorCardPresenter presenter3 = activity.presenter;
            // Nothing is posted while a load is pending or once the presenter reports everything
            // loaded. Otherwise the task runs through the card view's postDelayed after 500 ms.
            if (!presenter3.pendingLoad && !presenter3.loaded) {
                ViewTaskRunnable dispatch = new ViewTaskRunnable(17, host);
                host.itemView.postDelayed(dispatch, 500L);
            }
        }
    }
}
