package app.poem.ui;

import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.modules.poem.services.JsonUtils;
import com.health.aimanager.iwenyan.modules.poem.services.UserSession;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Saves one submitted whole-poem fill (mode "fill") at the head of the current textbook's recite
 * history.
 */
public final class PoemReportRunnable implements Runnable {
    public final String poemId;
    public final String title;
    public final String author;
    public final String startTime;
    public final String endTime;
    public final int seconds;
    public final int total;
    public final int perfect;
    public final int wrong;
    public final int blanks;
    public final List items;

    public PoemReportRunnable(String poemId, String title, String author, String startTime, String endTime,
            int seconds, int total, int perfect, int wrong, int blanks, List items) {
        this.poemId = poemId;
        this.title = title;
        this.author = author;
        this.startTime = startTime;
        this.endTime = endTime;
        this.seconds = seconds;
        this.total = total;
        this.perfect = perfect;
        this.wrong = wrong;
        this.blanks = blanks;
        this.items = items;
    }

    @Override
    public final void run() {
        String key = AppUiHelper.joinKeyIfDifferent("poem_recite_history", UserSession.getInstance().getTextbook(), "gs_qw_01");
        List records = JsonUtils.readMapList(key);
        Map record = new LinkedHashMap();
        record.put("poemId", poemId);
        record.put("title", title);
        record.put("author", author);
        record.put("mode", "fill");
        record.put("start", startTime);
        record.put("end", endTime);
        record.put("seconds", seconds);
        record.put("total", total);
        record.put("perfect", perfect);
        record.put("wrong", wrong);
        record.put("chars", blanks);
        record.put("items", items);
        records.add(0, record);
        AppUiHelper.saveString(key, JsonUtils.gson.toJson(records));
    }
}
