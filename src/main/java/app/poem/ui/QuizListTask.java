/*
 * Runnable for the quiz list screen chosen by mode. Mode 0 reads the word-usage list and posts it
 * as a BackgroundTask with code 5, so the loaded list reaches the activity through the main
 * handler. Every other mode just finishes the activity.
 */
package app.poem.ui;

import app.exec.AppExecutors;
import app.poem.util.AppUiHelper;
import com.health.aimanager.iwenyan.modules.poem.PoemQuizListActivity;

import java.util.ArrayList;

// 测验列表页的后台加载与关闭操作
public final class QuizListTask implements Runnable {
   public final int mode;
   public final PoemQuizListActivity activity;

   public QuizListTask(PoemQuizListActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   // 模式 0 加载列表后回到主线程渲染，其余关闭页面。
   @Override
   public final void run() {
      PoemQuizListActivity activity = this.activity;
      switch(this.mode) {
      case 0:
         int filter = PoemQuizListActivity.FILTER_ALL;
         ArrayList list = AppUiHelper.loadWordUsageList(activity);
         AppExecutors.mainHandler.post(new BackgroundTask(activity, 5, list));
         break;
      default:
         activity.finish();
         break;
      }
   }
}
