/*
 * Consumer that stores an incoming search string on a list activity and rebuilds its list: mode 0
 * targets the chapter list, and any other mode the full-text list.
 */
package app.poem.ui;

import app.baseactivity.BaseActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemChapterListActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemFullTextListActivity;

import java.util.function.Consumer;

// 将搜索词写入列表页并重建列表。
public final class StringFieldConsumer implements Consumer {
   public final int mode;
   public final BaseActivity target;

   public StringFieldConsumer(BaseActivity target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      // The value must be a String and the target must match the mode's activity class, or these
      // casts throw ClassCastException.
      String query = (String)value;
      BaseActivity target = this.target;
      switch(this.mode) {
      case 0:
         ((PoemChapterListActivity)target).searchQuery = query;
         ((PoemChapterListActivity)target).rebuildList();
         break;
      default:
         ((PoemFullTextListActivity)target).searchQuery = query;
         ((PoemFullTextListActivity)target).rebuildList();
      }
   }
}
