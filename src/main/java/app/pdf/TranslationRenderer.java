/*
 * Updates a text view and a container's visibility from the state in flags[0]. Each run takes a
 * new builder from the supplier and appends a fixed badge whose colours depend on that state. It
 * then sets the result on the text view and shows or hides the container. The array is held by
 * reference, so a change its owner makes to it is picked up on the next run.
 */
package app.pdf;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.health.aimanager.iwenyan.modules.wordlist.WordListTableActivity;

public final class TranslationRenderer implements Runnable {
   public final WordListTableActivity activity;
   public final SpannedTextSupplier builderSupplier;
   public final LinearLayout container;
   public final boolean[] flags;
   public final float textSize;
   public final TextView textView;

   public TranslationRenderer(WordListTableActivity activity, SpannedTextSupplier builderSupplier, float textSize, boolean[] flags, TextView textView, LinearLayout container) {
      this.activity = activity;
      this.builderSupplier = builderSupplier;
      this.textSize = textSize;
      this.flags = flags;
      this.textView = textView;
      this.container = container;
   }

   @Override
   public void run() {
      WordListTableActivity activity = this.activity;
      SpannableStringBuilder builder = this.builderSupplier.build();
      boolean[] flags = this.flags;
      boolean expanded = flags[0];
      int textColor;
      // The two states swap colours: the expanded text colour is also the collapsed background
      // colour.
      if (expanded) {
         textColor = -5206705;
      } else {
         textColor = -792110;
      }

      int backgroundColor;
      if (expanded) {
         backgroundColor = -1;
      } else {
         backgroundColor = -5206705;
      }

      activity.appendBadge(builder, "\u8bd1", this.textSize, false, textColor, backgroundColor);
      this.textView.setText(builder);
      int visibility;
      // A collapsed container takes no space.
      if (flags[0]) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      this.container.setVisibility(visibility);
   }
}
