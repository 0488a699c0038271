/*
 * Runnable whose mode picks one chapter-list action on the given activity: opening the quiz list
 * for a result, loading the chapter groups, clearing the category filter, or switching the
 * grouping between source and status. Mode 1 builds groups from the word-usage list plus the
 * visited records of the current book. It then sorts them and hands them back through the main
 * handler. The other modes change activity fields directly and then call rebuildList.
 */
package app.poem.ui;

import android.content.Intent;

import app.exec.AppExecutors;
import app.host.DispatchTask;
import app.poem.util.AppUiHelper;
import app.sort.Comparators;
import com.health.aimanager.iwenyan.modules.poem.PoemChapterListActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemQuizListActivity;
import com.health.aimanager.iwenyan.modules.poem.services.JsonUtils;
import com.health.aimanager.iwenyan.modules.poem.services.PoemSource;
import com.health.aimanager.iwenyan.modules.poem.services.QuizHistory;
import com.health.aimanager.iwenyan.modules.poem.services.UserSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

// 章节列表页的操作：打开测验、加载分组、切换分组方式。
public final class ChapterListTask implements Runnable {
   /**
    * Selects the branch in run: 0 quiz list, 1 group load, 2 clear category, 3 group by source,
    * anything else group by status.
    */
   public final int mode;
   public final PoemChapterListActivity activity;

   public ChapterListTask(PoemChapterListActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      PoemChapterListActivity activity = this.activity;
      switch(this.mode) {
      case 0:
         int quizIndex = PoemChapterListActivity.DEFAULT_INDEX;
         Intent intent = new Intent(activity, PoemQuizListActivity.class);
         // Request code 2 lets the activity recognise this result when the quiz list returns.
         activity.startActivityForResult(intent, 2);
         break;
      case 1:
         int loadIndex = PoemChapterListActivity.DEFAULT_INDEX;
         ArrayList items = AppUiHelper.loadWordUsageList(activity);
         String bookKey = UserSession.getInstance().getBookKey();
         Pattern suffixPattern = QuizHistory.sectionSuffixPattern;
         // Records are stored as book key, a bar, then the rest; e.g. key "b1" matches "b1|abc"
         // and leaves "abc" before the suffix is removed, while "b2|abc" is skipped.
         String prefix = bookKey.concat("|");
         // The linked set drops entries that collapse to the same name after suffix removal, while
         // keeping first-seen order.
         Set visited = new LinkedHashSet<>();

         // 只保留当前书目下访问过的记录，并去掉小节后缀
         for (String record : (ArrayList<String>) JsonUtils.readStringList("poem_quiz_visited")) {
            if (record.startsWith(prefix)) {
               String rest = record.substring(prefix.length());
               visited.add(QuizHistory.sectionSuffixPattern.matcher(rest).replaceFirst(""));
            }
         }

         ArrayList groups = PoemSource.groupBySource(items, visited);
         Collections.sort(groups, new Comparators(4, activity));
         // The sorted groups reach the activity on the main thread through DispatchTask code 21.
         AppExecutors.mainHandler.post(new DispatchTask(activity, 21, groups));
         break;
      case 2:
         activity.selectedCategory = null;
         activity.rebuildList();
         break;
      case 3:
         int sourceIndex = PoemChapterListActivity.DEFAULT_INDEX;
         // Saving and rebuilding only on a real change avoids a redundant write and list rebuild
         // when the list is already grouped by source.
         if (activity.groupMode != 2) {
            AppUiHelper.saveString("poem_chapter_group_by", "source");
            activity.groupMode = 2;
            activity.rebuildList();
         }
         break;
      default:
         int statusIndex = PoemChapterListActivity.DEFAULT_INDEX;
         if (activity.groupMode != 1) {
            AppUiHelper.saveString("poem_chapter_group_by", "status");
            activity.groupMode = 1;
            activity.rebuildList();
         }
      }
   }
}
