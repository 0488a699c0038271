/*
 * Source of styled text; TranslationRenderer calls build on each run.
 */
package app.pdf;

import android.text.SpannableStringBuilder;

public interface SpannedTextSupplier {
   SpannableStringBuilder build();
}
