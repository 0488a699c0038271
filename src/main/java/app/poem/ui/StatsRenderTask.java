/*
 * Copies a batch of precomputed statistics into the stats activity and rebuilds its content column
 * from scratch. It builds a mastery card with four count cells, then a recitation card with the
 * total count and perfect rate. After that come a wrong-sentence header and either an empty hint
 * or one tappable card per sentence. Nothing happens when the activity is finishing, and the
 * container is cleared first so repeated runs do not stack views.
 */
package app.poem.ui;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import listener.CardClickListener;
import app.poem.text.LayoutHelper;
import app.poem.model.PoemSentence;
import app.poem.icon.IconTextView;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import com.google.android.material.datepicker.SharedClickListener;
import com.health.aimanager.iwenyan.R;
import com.health.aimanager.iwenyan.modules.poem.PoemStatsActivity;

import java.util.ArrayList;
import java.util.List;

// 统计界面渲染
public final class StatsRenderTask implements Runnable {
   public final PoemStatsActivity activity;
   public final int totalCount;
   public final int learnedCount;
   public final int familiarCount;
   public final int reviewingCount;
   public final int recitedCount;
   public final int correctCount;
   /**
    * Expected to hold PoemSentence items, since the loop below casts each one.
    */
   public final List wrongItems;

   public StatsRenderTask(PoemStatsActivity activity, int totalCount, int learnedCount, int familiarCount, int reviewingCount, int recitedCount, int correctCount, ArrayList wrongItems) {
      this.activity = activity;
      this.totalCount = totalCount;
      this.learnedCount = learnedCount;
      this.familiarCount = familiarCount;
      this.reviewingCount = reviewingCount;
      this.recitedCount = recitedCount;
      this.correctCount = correctCount;
      this.wrongItems = wrongItems;
   }

   // 写入统计结果并重建掌握度、默写统计和错题本。
   @Override
   public final void run() {
      int none = PoemStatsActivity.NONE;
      PoemStatsActivity activity = this.activity;
      // A finishing activity gets no updates, so a result that arrives after the user leaves is
      // dropped.
      if (!activity.isFinishing()) {
         activity.totalCount = this.totalCount;
         // Constructor names and activity field names differ: learned goes to correctCount,
         // familiar to hiddenCount, reviewing to coveredCount, recited to reviewCount and the
         // correct count to masteredCount. The rest of this method reads the activity fields.
         activity.correctCount = this.learnedCount;
         activity.hiddenCount = this.familiarCount;
         activity.coveredCount = this.reviewingCount;
         activity.reviewCount = this.recitedCount;
         activity.masteredCount = this.correctCount;
         activity.wrongItems = this.wrongItems;
         // Clearing firstLoad before the two visibility calls hides the loading view, shows the
         // scroll view and lets the build below run.
         activity.firstLoad = false;
         activity.findViewById(R.id.stats_loading).setVisibility(activity.firstLoad ? View.VISIBLE : View.GONE);
         activity.findViewById(R.id.stats_scroll).setVisibility(!activity.firstLoad ? View.VISIBLE : View.GONE);
         if (!activity.firstLoad) {
            int recited = activity.reviewCount;
            // Integer percentage rounded down, with zero recitations giving 0 instead of dividing
            // by zero; e.g. 7 perfect out of 9 gives 77.
            int perfectRate = recited == 0 ? 0 : activity.masteredCount * 100 / recited;
            // Unlearned is the total minus the learned count held in correctCount, e.g. 120 − 45 =
            // 75.
            int unlearned = activity.totalCount - activity.correctCount;
            LinearLayout container = (LinearLayout)activity.findViewById(R.id.stats_content);
            // Removing the old children first keeps a rerun from duplicating cards.
            container.removeAllViews();

            ViewGroup masteryCard = AppUiHelper.createCard(activity);
            masteryCard.addView(AppUiHelper.createSectionTitle(-5206705, activity, "掌握度（共 " + activity.totalCount + " 句）"));
            masteryCard.addView(AppUiHelper.createSpacer(activity, 12.0F));
            LinearLayout countRow = new LinearLayout(activity);
            countRow.setOrientation(LinearLayout.HORIZONTAL);
            // Four cells in one horizontal row: learned, familiar, to-review and the derived
            // unlearned count.
            countRow.addView(activity.buildCountCell("已学", activity.correctCount, -15067888));
            countRow.addView(activity.buildCountCell("熟练", activity.hiddenCount, -5206705));
            countRow.addView(activity.buildCountCell("待复习", activity.coveredCount, -2076078));
            countRow.addView(activity.buildCountCell("未学", unlearned, -5201782));
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so rows span the card width and take
            // their content's height.
            masteryCard.addView(countRow, new LinearLayout.LayoutParams(-1, -2));
            LinearLayout.LayoutParams masteryParams = new LinearLayout.LayoutParams(-1, -2);
            // A bottom margin, converted through the activity's vertical dp helper, separates this
            // card from the next.
            masteryParams.bottomMargin = activity.dpToPxVertical(11.0F);
            container.addView(masteryCard, masteryParams);

            ViewGroup reciteCard = AppUiHelper.createCard(activity);
            LinearLayout metricRow = new LinearLayout(activity);
            metricRow.setOrientation(LinearLayout.HORIZONTAL);
            metricRow.setGravity(Gravity.CENTER_VERTICAL);
            metricRow.addView(activity.buildStatCell(-15067888, String.valueOf(activity.reviewCount), "累计默写"));
            View divider = new View(activity);
            divider.setBackgroundColor(-1712688);
            // Thin divider between the two stat cells, one hairline wide and 36 dp tall.
            metricRow.addView(divider, new LinearLayout.LayoutParams(AppUiHelper.hairlineWidth(activity), activity.dpToPxVertical(36.0F)));
            metricRow.addView(activity.buildStatCell(-5206705, perfectRate + "%", "一字不差率"));
            reciteCard.addView(metricRow, new LinearLayout.LayoutParams(-1, -2));
            LinearLayout.LayoutParams reciteParams = new LinearLayout.LayoutParams(-1, -2);
            reciteParams.bottomMargin = activity.dpToPxVertical(11.0F);
            container.addView(reciteCard, reciteParams);
            container.addView(AppUiHelper.createSpacer(activity, 6.0F));

            LinearLayout wrongHeader = new LinearLayout(activity);
            wrongHeader.setOrientation(LinearLayout.HORIZONTAL);
            wrongHeader.setGravity(Gravity.CENTER_VERTICAL);
            wrongHeader.addView(AppUiHelper.createSectionTitle(-5206705, activity, "错题本（" + activity.wrongItems.size() + "）"));
            // A zero-width view with weight 1 takes the free space, pushing the redo-all button to
            // the right end.
            wrongHeader.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1.0F));
            // The redo-all button exists only when there is at least one wrong sentence.
            if (!activity.wrongItems.isEmpty()) {
               TextView redoAll = AppUiHelper.createTextView(activity, "重练全部", 12.0F, -1);
               redoAll.setTypeface(redoAll.getTypeface(), Typeface.BOLD);
               redoAll.setPadding(activity.dpToPxHorizontal(12.0F), activity.dpToPxVertical(6.0F), activity.dpToPxHorizontal(12.0F), activity.dpToPxVertical(6.0F));
               redoAll.setBackground(AppUiHelper.createRoundedDrawable(-2076078, 999.0F));
               // A tap reaches the activity through SharedClickListener with code 23.
               redoAll.setOnClickListener(new SharedClickListener(23, activity));
               wrongHeader.addView(redoAll);
            }

            LayoutHelper.addWithSize(-1, -2, container, wrongHeader);
            container.addView(AppUiHelper.createSpacer(activity, 9.0F));
            // The empty hint takes the place of the list, padded 24 dp above and below.
            if (activity.wrongItems.isEmpty()) {
               TextView emptyHint = AppUiHelper.createTextView(activity, "暂无错题，继续保持～", 13.0F, -5201782);
               emptyHint.setGravity(Gravity.CENTER);
               emptyHint.setPadding(0, activity.dpToPxVertical(24.0F), 0, activity.dpToPxVertical(24.0F));
               LayoutHelper.addWithSize(-1, -2, container, emptyHint);
            } else {
               // Each wrong sentence becomes a vertical card: serif sentence text, then a footer
               // with its source taking the remaining width, an icon and a redo label.
               for (PoemSentence sentence : (List<PoemSentence>)activity.wrongItems) {
                  LinearLayout item = new LinearLayout(activity);
                  item.setOrientation(LinearLayout.VERTICAL);
                  item.setPadding(activity.dpToPxHorizontal(13.0F), activity.dpToPxVertical(11.0F), activity.dpToPxHorizontal(13.0F), activity.dpToPxVertical(11.0F));
                  item.setBackground(AppUiHelper.createRoundedDrawable(-132364, AppHelper.dpToPxDesign(activity, 8.0F)));
                  TextView sentenceView = AppUiHelper.createSerifTextView(activity, sentence.sentence, 15.0F, -15067888, false);
                  // Line spacing is applied with the same size of 15 that was used to create the
                  // text.
                  AppUiHelper.applyLineSpacing(sentenceView, 15.0F, 1.5F);
                  item.addView(sentenceView);
                  item.addView(AppUiHelper.createSpacer(activity, 5.0F));
                  LinearLayout footer = new LinearLayout(activity);
                  footer.setOrientation(LinearLayout.HORIZONTAL);
                  footer.setGravity(Gravity.CENTER_VERTICAL);
                  footer.addView(AppUiHelper.createTextView(activity, sentence.getSource(), 11.0F, -5201782), new LinearLayout.LayoutParams(0, -2, 1.0F));
                  footer.addView(IconTextView.createIconView(15.0F, 984310, -10853261, activity), new LinearLayout.LayoutParams(activity.dpToPxHorizontal(15.0F), activity.dpToPxHorizontal(15.0F)));
                  TextView redo = AppUiHelper.createTextView(activity, "重练", 11.0F, -10853261);
                  LinearLayout.LayoutParams redoParams = new LinearLayout.LayoutParams(-2, -2);
                  redoParams.leftMargin = activity.dpToPxHorizontal(3.0F);
                  footer.addView(redo, redoParams);
                  item.addView(footer, new LinearLayout.LayoutParams(-1, -2));
                  // The whole card is the click target; CardClickListener gets code 27 and the
                  // sentence, so the label and icon carry no listener of their own.
                  item.setOnClickListener(new CardClickListener(activity, 27, sentence));
                  // The 9 dp gap below each card is set as a margin inside this FrameLayout
                  // wrapper, which the container holds.
                  ViewGroup wrapper = new FrameLayout(activity);
                  FrameLayout.LayoutParams wrapperParams = new FrameLayout.LayoutParams(-1, -2);
                  wrapperParams.bottomMargin = activity.dpToPxVertical(9.0F);
                  wrapper.addView(item, wrapperParams);
                  container.addView(wrapper, new LinearLayout.LayoutParams(-1, -2));
               }
            }
         }
      }
   }
}
