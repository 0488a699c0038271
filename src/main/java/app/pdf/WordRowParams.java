/*
 * Layout parameters for a word row: full parent width, height wrapping its content, and a 6
 * design-dp top margin rounded to pixels.
 */
package app.pdf;

import android.widget.LinearLayout;

import app.poem.util.AppHelper;

import com.health.aimanager.iwenyan.modules.wordlist.WordListTableActivity;

public final class WordRowParams extends LinearLayout.LayoutParams {
   public WordRowParams(WordListTableActivity activity) {
      super(-1, -2);
      this.topMargin = Math.round(AppHelper.dpToPxDesign(activity, 6.0F));
   }
}
