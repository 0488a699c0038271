/*
 * Handles one click for several controls, with the int action chosen at construction selecting the
 * behaviour: actions 0 and 4 switch the host to tab mode 1, action 3 to tab mode 0, action 1 opens
 * the rating dialog, action 2 closes the rating banner, and any other value finishes the host's
 * activity.
 */
package app.feedback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.services.ConfirmDialogListener;

public final class RatingClickListener implements View.OnClickListener{
   public final int action;
   public final VocabularyPickerView host;
    
    public RatingClickListener(VocabularyPickerView host,int action){
       this.action=action;
       this.host=host;
    }

    @Override
    public final void onClick(View v){
       int action=this.action;
       VocabularyPickerView host=this.host;
       switch (action) {
       case 0:
         host.setTabMode(1);
         return;
       case 1: {
         RatingResultCallback callback=new RatingResultCallback(host);
         // A one-element array gives both button listeners and the dismiss listener one mutable
         // flag they all read and write.
         boolean[] checked={false};
         Dialog dialog = new AlertDialog.Builder(host.activity)
           .setTitle("使用体验还满意吗？")
           .setMessage("若有不足，也想听听你的建议；满意就给个好评鼓励一下。")
           .setCancelable(true)
           .setNegativeButton("有点建议", new ConfirmDialogListener(checked, callback, 0))
           .setPositiveButton("挺满意给好评", new ConfirmDialogListener(checked, callback, 1))
           .create();
         // The dismiss listener gets the same flag and callback, so it can tell a dismissal after
         // a button press from one without any press.
         dialog.setOnDismissListener(new DismissActionListener(checked, 1, callback));
         dialog.show();
         return;
       }
       case 2: {
         // The flag is persisted so the banner stays closed later; hideNotice plus renderContent
         // removes it from the current screen.
         AppUiHelper.saveBoolean("rate_banner_closed", true);
         host.hideNotice=true;
         host.renderContent();
         return;
       }
       case 3:
         host.setTabMode(0);
         return;
       case 4:
         host.setTabMode(1);
         return;
       // Any action outside 0–4 finishes the host activity.
       default:
         host.activity.finish();
         return;
       }
    }
}
