/*
 * Serves the mock theme screen by taskType. Type 0 gathers theme stats and, for each imagery
 * outside category "主题", the set of distinct usage ids. It keeps imagery with at least two ids,
 * sorts them with Comparators mode 7 and posts them with the stats to the main handler in a
 * StudyTask. Type 1 opens PoemMockHistoryActivity, and any other type finishes the activity.
 */
package app.poem.ui;

import android.content.Intent;

import androidx.emoji2.text.StudyTask;
import app.exec.AppExecutors;
import app.poem.model.PoemSentence;
import app.poem.util.AppHelper;
import app.sort.Comparators;
import com.health.aimanager.iwenyan.modules.poem.PoemMockHistoryActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemMockThemeActivity;
import com.health.aimanager.iwenyan.modules.poem.services.ImageryRepository;
import com.health.aimanager.iwenyan.modules.poem.services.UserSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Loads the imagery list and posts it to the UI, opens the mock history, or closes the screen, depending on taskType.
public final class PoemThemeTask implements Runnable {
    public final int taskType;
    public final PoemMockThemeActivity activity;

    public PoemThemeTask(PoemMockThemeActivity activity, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
    }

    @Override
    public final void run() {


        int i = this.taskType;
        PoemMockThemeActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = PoemMockThemeActivity.DEFAULT_VALUE;
                activity.getClass();
                String loadUserId = UserSession.getInstance().getUserId();

                LinkedHashMap themeStats = AppHelper.buildThemeStats(loadUserId);

                List<PoemSentence> all = ImageryRepository.loadWords(activity, loadUserId);


                // Collecting usage ids in a set counts repeated sentences of one usage only once.
                // For example, ids a, a, b give 2, which passes the filter below.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (PoemSentence poemSentence : all) {
                    if (!"主题".equals(poemSentence.category)) {
                        Set set = (Set) linkedHashMap.get(poemSentence.imagery);
                        if (set == null) {
                            set = new HashSet();
                            linkedHashMap.put(poemSentence.imagery, set);
                        }
                        set.add(poemSentence.usageId);
                    }
                }


                // Keep only imagery used by at least two distinct usages.
                ArrayList arrayList = new ArrayList();
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    if (((Set) entry.getValue()).size() >= 2) {
                        arrayList.add(new ImageryCount((String) entry.getKey(), ((Set) entry.getValue()).size()));
                    }
                }


                Collections.sort(arrayList, new Comparators(7, activity));


                // The sorted list and the stats reach the UI only through this main-handler post.
                AppExecutors.mainHandler.post(new StudyTask(activity, arrayList, themeStats, 18));

                return;
            case 1:


                int i3 = PoemMockThemeActivity.DEFAULT_VALUE;
                activity.getClass();
                activity.startActivity(new Intent(activity, PoemMockHistoryActivity.class));
                return;
            default:
                activity.finish();
                return;
        }
    }
}
