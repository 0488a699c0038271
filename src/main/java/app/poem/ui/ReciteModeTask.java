/*
 * Runnable that opens one of three recite modes for the activity's poem. Mode 0 routes straight to
 * the skim screen with the poem serialized into a bundle under "poem". Mode 1 goes to the
 * fill-grid screen and any other mode to the line-by-line recite screen; both use the activity's
 * navigateToMode with a route, a mode key and a title.
 */
package app.poem.ui;

import android.os.Bundle;

import app.poem.util.AppUiHelper;
import com.health.aimanager.iwenyan.modules.poem.PoemReciteModeActivity;

// 默写模式选择：速览、全篇填空或逐句默写。
public final class ReciteModeTask implements Runnable {
   public final int mode;
   public final PoemReciteModeActivity activity;

   public ReciteModeTask(PoemReciteModeActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      PoemReciteModeActivity activity = this.activity;
      switch(this.mode) {
      case 0:
         int skimMode = PoemReciteModeActivity.defaultMode;
         Bundle bundle = new Bundle();
         bundle.putSerializable("poem", activity.poem);
         AppUiHelper.routeTo(activity, "/poem-recite-skim", bundle);
         break;
      case 1:
         int fillMode = PoemReciteModeActivity.defaultMode;
         activity.navigateToMode("/poem-fill-grid", "fill", "全篇填空");
         break;
      default:
         int reciteMode = PoemReciteModeActivity.defaultMode;
         activity.navigateToMode("/poem-recite", "recite", "逐句默写");
      }
   }
}
