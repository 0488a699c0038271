/*
 * Builds one sense's styled line and sets it on the text view. The line holds a circled usage
 * number and an optional abbreviated part of speech in angle brackets. Then comes either the
 * meaning or an underscore placeholder, plus a badge for one tag value when the meaning is shown.
 * flags[0] is read on each run, so rerunning after its owner changes it can reveal the meaning.
 */
package app.pdf;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import app.poem.text.LayoutHelper;

import com.health.aimanager.iwenyan.modules.wordlist.WordListTableActivity;

public final class WordTextRenderer implements Runnable {
   public final WordListTableActivity activity;
   public final boolean blankMode;
   public final boolean[] flags;
   public final SenseEntry word;
   public final TextView textView;

   public WordTextRenderer(WordListTableActivity activity, boolean blankMode, boolean[] flags, SenseEntry word, TextView textView) {
      this.activity = activity;
      this.blankMode = blankMode;
      this.flags = flags;
      this.word = word;
      this.textView = textView;
   }

   @Override
   public void run() {
      WordListTableActivity activity = this.activity;
      // In blank mode the meaning stays hidden until it has been revealed.
      boolean hideMeaning = false;
      if (this.blankMode && !this.flags[0]) {
         hideMeaning = true;
      }

      SpannableStringBuilder builder = new SpannableStringBuilder();
      SenseEntry sense = this.word;
      // The number and meaning use size 14, the part of speech 12 and the placeholder 13, all in
      // the activity's regular font.
      activity.appendText(builder, WordListTableActivity.circledNumber(sense.usageOrder), activity.regularFont, 14.0F, -5206705, true);
      String pos = sense.pos;
      if (!pos.isEmpty()) {
         String shortPos;
         StringBuilder label;
         // Full part-of-speech names map to a one-character short form; for example "形容词" becomes
         // "形" and the label reads "<形>".
         switch(sense.pos) {
         case "介词":
            shortPos = "介";
            break;
         case "代词":
            shortPos = "代";
            break;
         case "副词":
            shortPos = "副";
            break;
         case "动词":
            shortPos = "动";
            break;
         case "助词":
            shortPos = "助";
            break;
         case "叹词":
            shortPos = "叹";
            break;
         case "名词":
            shortPos = "名";
            break;
         case "数词":
            shortPos = "数";
            break;
         case "连词":
            shortPos = "连";
            break;
         case "量词":
            shortPos = "量";
            break;
         case "形容词":
            shortPos = "形";
            break;
         case "拟声词":
            shortPos = "拟";
            break;
         default:
            // Any other value, including an unknown name, is shown whole inside the brackets.
            shortPos = pos;
         }

         label = new StringBuilder();
         activity.appendText(builder, LayoutHelper.wrap(label.append("<"), shortPos, ">"), activity.regularFont, 12.0F, -10853261, false);
      }

      if (hideMeaning) {
         activity.appendText(builder, " __________", activity.regularFont, 13.0F, -5201782, false);
      } else {
         Typeface typeface = activity.regularFont;
         activity.appendText(builder, sense.meaning, typeface, 14.0F, -15067888, false);
      }

      // The badge is added only when the tag matches exactly and the meaning is visible, so a
      // hidden meaning in blank mode never gets it.
      if ("\u91cd\u70b9\u4e49".equals(sense.tag) && !hideMeaning) {
         activity.appendBadge(builder, "\u91cd\u70b9", 9.0F, true, -14274243, -1851270);
      }

      this.textView.setText(builder);
   }
}
