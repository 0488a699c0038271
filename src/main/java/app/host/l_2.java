package app.host;

import app.baseactivity.BaseActivity;

/** Base of StudyPlanDayActivity: the app's BaseActivity. */
public abstract class l_2 extends BaseActivity {
}
