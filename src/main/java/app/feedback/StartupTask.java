/*
 * Runs one of several start-up jobs, chosen by the int given at construction. Task 0 saves that
 * the guide is done and clears the guide-shown flag; task 1 stores today's date under
 * "rating_first_date" only if nothing is stored yet; task 2 starts a sync when the user id and
 * token are both non-empty; any other value re-renders every host in GuideState.listeners.
 */
package app.feedback;

import com.health.aimanager.iwenyan.modules.ienglish.changebookselect.ChangeBookSelectActivity;

import app.poem.util.AppUiHelper;
import guide.GuideState;

import sync.SyncManager;

import java.util.Calendar;

public final class StartupTask implements Runnable{
  public final int task;
  
  public StartupTask(int task){
    this.task=task;
  }
  
  @Override
  public final void run(){
    switch (task){
    case 0:
      boolean guideActive=GuideState.guideShownForSession;
      AppUiHelper.saveBoolean("fenronorGuideDone", true);
      GuideState.setGuideShown(false);
      break;
    case 1:
        // Writes only when no date is stored yet, so the first recorded date is never overwritten.
        if(AppUiHelper.getString2("rating_first_date",null)==null){
          AppUiHelper.saveString("rating_first_date", AppUiHelper.formatDateYmd(Calendar.getInstance()));
        }
        break;
    case 2:
        int requestCode=ChangeBookSelectActivity.ZERO;
        try{
              SyncManager manager=SyncManager.getInstance();
              // Syncs only when both values are non-empty. Any exception, including one raised by
              // these checks, is caught and dropped, so this task never throws.
              if(!manager.userId.isEmpty()&&!manager.token.isEmpty()){
                manager.syncNow();
              }
          }catch(Exception e){
          }
          break;
    default:
        // Every element of GuideState.listeners must be an ActivityHolder, otherwise the cast
        // throws.
        for(Object listener:GuideState.listeners){
          ((ActivityHolder)listener).host.renderContent();
        }
        break;
    }
  }
}
