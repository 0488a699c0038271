/*
 * Receives the outcome of the rating prompt for a VocabularyPickerView. onSelected only forwards a
 * boolean to VocabularyPickerView.applyJuniorSelection. handleRatingChoice reads a nullable
 * Boolean three ways: TRUE records that the user went to rate and opens the app store, FALSE
 * closes the rating banner, re-renders the host and opens the feedback screen, and null does
 * nothing.
 */
package app.feedback;

import android.app.Activity;

import app.poem.icon.OnOptionSelectedListener;
import app.poem.util.AppUiHelper;

public final class RatingResultCallback implements OnOptionSelectedListener{
   public final VocabularyPickerView host;


   public RatingResultCallback(VocabularyPickerView host){
     this.host=host;
   }

   @Override
   public final void onSelected(boolean value){
     VocabularyPickerView.applyJuniorSelection(this.host, value);
   }

   public final void handleRatingChoice(Boolean choice){
        VocabularyPickerView host=this.host;
        // Comparing with Boolean.TRUE.equals avoids unboxing, so a null choice does not throw and
        // is treated as neither answer.
        boolean accepted=Boolean.TRUE.equals(choice);
        Activity activity=host.activity;
        if(accepted){
          // The flag is saved before the try block, so it stays set even if opening the store
          // throws.
          AppUiHelper.saveBoolean("rating_went_to_rate",true);
          try{
            AppUiHelper.openAppStore(activity);
          }catch(Exception e){
          }
        }else if(Boolean.FALSE.equals(choice)){
          AppUiHelper.saveBoolean("rate_banner_closed",true);
          host.hideNotice=true;
          host.renderContent();
          AppUiHelper.routeTo(activity,"/my-feedback",null);
        }
     }
}
