package app.poem.ui;

import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.modules.poem.PoemReciteActivity;
import com.health.aimanager.iwenyan.modules.poem.services.JsonUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Saves one finished line-by-line recitation (mode "recite") at the head of the book's recite
 * history, the list read by the recite history screen, the full-text list and the poem picker.
 */
public final class ReciteHistoryTask implements Runnable {
    public final PoemReciteActivity activity;
    public final String bookCode;
    public final String startTime;
    public final String endTime;
    public final int seconds;
    public final int perfect;
    public final int wrongChars;
    public final int totalChars;
    public final List rows;

    public ReciteHistoryTask(PoemReciteActivity activity, String bookCode, String startTime, String endTime,
            int seconds, int perfect, int wrongChars, int totalChars, List rows) {
        this.activity = activity;
        this.bookCode = bookCode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.seconds = seconds;
        this.perfect = perfect;
        this.wrongChars = wrongChars;
        this.totalChars = totalChars;
        this.rows = rows;
    }

    @Override
    public final void run() {
        String key = AppUiHelper.joinKeyIfDifferent("poem_recite_history", bookCode, "gs_qw_01");
        List records = JsonUtils.readMapList(key);
        Map record = new LinkedHashMap();
        record.put("poemId", activity.poem.id);
        record.put("title", activity.poem.title);
        record.put("author", activity.poem.author);
        record.put("mode", "recite");
        record.put("start", startTime);
        record.put("end", endTime);
        record.put("seconds", seconds);
        record.put("total", activity.poem.lines.size());
        record.put("perfect", perfect);
        record.put("wrong", wrongChars);
        record.put("chars", totalChars);
        record.put("items", rows);
        records.add(0, record);
        AppUiHelper.saveString(key, JsonUtils.gson.toJson(records));
    }
}
