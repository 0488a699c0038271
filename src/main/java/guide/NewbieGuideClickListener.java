/*
 * Handles the guide screen's buttons. Both paths update GuideState, open /tabs through
 * AppUiHelper, and then call finishAffinity, which finishes this activity and the activities
 * beneath it in the task that share its affinity.
 */
package guide;

import app.feedback.VocabularyPickerView;
import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.modules.myuser.newbieguide.NewbieGuideActivity;

import android.view.View;

/**
 * Action 0 marks the guide shown for this session and sets the pending tab to 1. Any other value
 * saves fenronorGuideDone and clears the session flag. Both then route to /tabs.
 */
public final class NewbieGuideClickListener implements View.OnClickListener {
    /**
     * Set at construction; 0 selects the first branch and every other value selects the second.
     */
    public final int action;
    public final NewbieGuideActivity activity;

    public NewbieGuideClickListener(NewbieGuideActivity newbieGuideActivity, int i) {
        this.action = i;
        this.activity = newbieGuideActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                String[][] guideSteps = NewbieGuideActivity.guideSteps;
                NewbieGuideActivity newbieGuideActivity = this.activity;
                // Posts the GuideState task only if the session flag was false before this call.
                GuideState.setGuideShown(true);
                VocabularyPickerView.pendingTab = 1;
                AppUiHelper.routeTo(newbieGuideActivity, "/tabs", null);
                // Runs after routing, so the new screen is requested before this task's activities
                // close.
                newbieGuideActivity.finishAffinity();
                return;
            default:
                String[][] guideSteps2 = NewbieGuideActivity.guideSteps;
                NewbieGuideActivity newbieGuideActivity2 = this.activity;
                boolean wasShown = GuideState.guideShownForSession;
                // The persistent flag is saved before the session flag is cleared; clearing posts
                // a task only if the flag was true.
                AppUiHelper.saveBoolean("fenronorGuideDone", true);
                GuideState.setGuideShown(false);
                AppUiHelper.routeTo(newbieGuideActivity2, "/tabs", null);
                newbieGuideActivity2.finishAffinity();
                return;
        }
    }
}
