/*
 * Binds one card page from the presenter's state. The row at the position in wordDetails, the
 * per-position revealed flag in answerStates, and the recallMode, reverseMode and bookCode
 * settings together decide which parts are hidden, shown or moved into the dictation block. Every
 * field goes through AppUiHelper.decryptOrEmpty, so a missing field reads as an empty string and
 * its row hides. Each bind replaces the option and card listeners, so a recycled view acts on the
 * card it now shows.
 */
package app.poem.view;

import android.view.View;

import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity;

import java.util.List;

import com.google.gson.JsonElement;
import com.health.aimanager.iwenyan.models.JsonUtil;

import app.exec.AppExecutors;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

/**
 * Fills one card page of the card list from its word_list_detail row. In recall mode the meaning
 * waits until the card is tapped; in reverse (默写) mode the word waits and the example sentence
 * is written out in the dictation block (on a poem book, recall mode does that with the line).
 * The three buttons rate the card 不认识 ("0"), 模糊 ("2") and 认识 ("-1"); the mastery button
 * marks it 熟练 ("-2"). A word with several senses offers the senses sheet.
 */
public final class FenronorCardBinder {
    public static void bind(FenronorCardViewHolder holder, int position) {
        FenronorCardListActivity activity = holder.activity;
        FenronorCardPresenter presenter = activity.presenter;
        WordListDetail detail = presenter.wordDetails.get(position);
        String word = AppUiHelper.decryptOrEmpty(detail.word);
        String meaning = AppUiHelper.decryptOrEmpty(detail.meaning);
        String example = AppUiHelper.decryptOrEmpty(detail.classicSentence);
        // Joining word and meaning keeps two senses of one word apart in translation state and the
        // key-point badge; word "A" with meaning "B" gives "A::B".
        String key = word + "::" + meaning;
        boolean sentence = presenter.bookCode.startsWith("gs");
        // A position with no entry in answerStates yields null, which counts as not revealed.
        boolean revealed = Boolean.TRUE.equals(presenter.answerStates.get(position));
        // On a poem (gs) book the recall button is 默写模式: the prompt stays in view, the line
        // waits until the card is tapped and is written out in the dictation block.
        boolean poemDictation = sentence && presenter.recallMode;

        holder.subtitleView.setText(AppUiHelper.decryptOrEmpty(detail.pinyin));
        // In reverse mode the title is a full-width question mark until the card is revealed.
        holder.titleView.setText(presenter.reverseMode && !revealed ? "？" : word);
        // Poem dictation keeps the meaning visible before the tap, because the meaning is its
        // prompt.
        holder.meaningText.setText(presenter.recallMode && !poemDictation && !revealed ? "点按卡片，回想词义" : meaning);

        boolean hasExample = !example.isEmpty();
        // The example hides only in poem dictation before the reveal, because the line itself is
        // the answer there.
        boolean showExample = hasExample && !(poemDictation && !revealed);
        holder.exampleLabel.setVisibility(showExample ? View.VISIBLE : View.GONE);
        holder.exampleBlock.setVisibility(showExample ? View.VISIBLE : View.GONE);
        // The example is bound whenever one exists, even while its block is hidden.
        if (hasExample) {
            holder.bindExample(example, word, AppUiHelper.decryptOrEmpty(detail.sourceTitle), "");
        }
        holder.bindTranslation(key, AppUiHelper.decryptOrEmpty(detail.modernTranslation), hasExample);

        String pos = AppUiHelper.decryptOrEmpty(detail.pos);
        String category = AppUiHelper.decryptOrEmpty(detail.usageCategory);
        // The row hides only when both tags are empty; with just one empty, that text view stays
        // in the row with no text.
        holder.tagRow.setVisibility(pos.isEmpty() && category.isEmpty() ? View.GONE : View.VISIBLE);
        holder.tagLabel.setText(pos);
        holder.tagPill.setText(category);

        String tip = AppUiHelper.decryptOrEmpty(detail.memoryTip);
        holder.keyPointRow.setVisibility(tip.isEmpty() ? View.GONE : View.VISIBLE);
        holder.keyPointText.setVisibility(tip.isEmpty() ? View.GONE : View.VISIBLE);
        holder.keyPointText.setText(tip);
        holder.keyPointBadge.setVisibility(presenter.keySnapshot.contains(key) ? View.VISIBLE : View.GONE);

        // The extra examples are stored as JSON ([{"original": …, "trans": …}]), read as the word
        // book does: each sentence with its translation below, nothing for an empty list.
        StringBuilder more = new StringBuilder();
        // Bad JSON, a non-array or a non-object element is swallowed, keeping whatever entries
        // were appended before the failure.
        try {
            for (JsonElement element : AppHelper.parseJson(AppUiHelper.decryptOrEmpty(detail.extraExamples)).getAsJsonArray()) {
                String original = JsonUtil.getStringValue(element.getAsJsonObject(), "original");
                String trans = JsonUtil.getStringValue(element.getAsJsonObject(), "trans");
                // A newline goes only between entries, but each translation gets one before it;
                // [{"original":"a","trans":"b"},{"original":"c"}] gives "a\nb\nc".
                if (original != null && !original.isEmpty()) more.append(more.length() > 0 ? "\n" : "").append(original);
                if (trans != null && !trans.isEmpty()) more.append("\n").append(trans);
            }
        } catch (Exception ignored) {
        }
        holder.detailBlock.setVisibility(more.length() == 0 ? View.GONE : View.VISIBLE);
        holder.detailTitle.setText(more);

        boolean dictation = (presenter.reverseMode || poemDictation) && hasExample;
        holder.dictationBlock.setVisibility(dictation ? View.VISIBLE : View.GONE);
        // The block resets only for a different example, so rebinding the same card keeps the
        // typed answer and answerShown.
        if (dictation && !example.equals(holder.dictationBlock.poemText)) {
            holder.dictationBlock.poem = null;
            holder.dictationBlock.answerShown = false;
            holder.dictationBlock.poemText = example;
            holder.dictationBlock.hintText = word;
            holder.dictationBlock.updateView();
        }

        holder.bindMastery(detail, position, sentence);

        List senses = presenter.cacheByWord.get(word);
        boolean several = senses != null && senses.size() > 1;
        holder.polysemySection.setVisibility(several ? View.VISIBLE : View.GONE);
        if (several) {
            holder.polysemyText.setText("「" + word + "」共 " + senses.size() + " 个词义");
            // getWordsMatching runs on the serial executor, and only opening the sheet is posted
            // back to the main thread.
            holder.polysemySection.setOnClickListener(v -> AppExecutors.serialExecutor.execute(() -> {
                List matches = presenter.getWordsMatching(word);
                AppExecutors.mainHandler.post(() -> new WordSenseSheetOpener(activity, word, detail).accept(matches));
            }));
        }

        // A null status highlights no button.
        String status = detail.wordStatus == null ? "" : detail.wordStatus;
        // Status "1" lights the left button just as "0" does.
        holder.styleOption(holder.optionLeft, -136984, -2076078, "0".equals(status) || "1".equals(status));
        holder.styleOption(holder.optionMiddle, -2848, -4687090, "2".equals(status));
        holder.styleOption(holder.optionRight, -2035473, -13731211, "-1".equals(status));
        // The last argument tells CardMenuClick which button was pressed: 1 left, 2 middle, 3
        // right.
        holder.optionLeft.setOnClickListener(new CardMenuClick(holder, position, 1));
        holder.optionMiddle.setOnClickListener(new CardMenuClick(holder, position, 2));
        holder.optionRight.setOnClickListener(new CardMenuClick(holder, position, 3));

        // The card may be bound during the pause after a rating: the tap reads the state it meets.
        holder.itemView.setOnClickListener(v -> new CardAdvanceClick(holder, Boolean.TRUE.equals(presenter.answerStates.get(position)),
                true, presenter.stateCode != 0, presenter.loaded, position, word, example).onClick(v));
    }
}
