/*
 * Click listener whose mode picks a recite-screen action. Mode 0 flips whether the answer is
 * revealed, and mode 1 discards the current comparison result and hides the answer; both then
 * re-render. Any other mode opens the recite history route with no extra arguments.
 */
package app.poem.ui;

import android.os.Bundle;
import android.view.View;

import app.poem.util.AppUiHelper;
import com.health.aimanager.iwenyan.modules.poem.PoemReciteActivity;

// 默写页面的按钮点击处理。
public final class ReciteClickListener implements View.OnClickListener {
   public final int mode;
   public final PoemReciteActivity activity;

   public ReciteClickListener(PoemReciteActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   // 重写/拦截 onClick 事件。
   @Override
   public final void onClick(View view) {
      PoemReciteActivity activity = this.activity;
      switch(this.mode) {
      case 0:
         activity.revealed ^= true;
         activity.render();
         break;
      case 1:
         activity.currentDiff = null;
         activity.revealed = false;
         activity.render();
         break;
      default:
         int lineIndexDefault = PoemReciteActivity.DEFAULT_LINE_INDEX;
         AppUiHelper.routeTo(activity, "/poem-recite-history", (Bundle)null);
      }
   }
}
