/*
 * Closes a comparison dialog and routes to the comparison screen from the card list activity,
 * passing the book code and the word to focus as Bundle extras under bookCode and focusRawWord.
 */
package app.poem.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity;

import app.dialog.ComparisonDialog;
import app.poem.util.AppUiHelper;

public final class ComparisonOpenListener implements View.OnClickListener {
        public final ComparisonDialog dialog;
        public final String focusWord;
        public final Context context;
        public final String bookCode;

        /**
         * The third argument is the book code and the fourth is the focus word. Swapping them
         * routes to the wrong book.
         */
        public ComparisonOpenListener(ComparisonDialog comparisonDialog, FenronorCardListActivity fenronorCardListActivity, String str, String str2) {
            this.dialog = comparisonDialog;
            this.context = fenronorCardListActivity;
            this.bookCode = str;
            this.focusWord = str2;
        }

        @Override
        public final void onClick(View view) {
            this.dialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("bookCode", this.bookCode);
            bundle.putString("focusRawWord", this.focusWord);
            AppUiHelper.routeTo(this.context, "/fenronor-comparison", bundle);
        }
    }
