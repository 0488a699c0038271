/*
 * Appends one entry to the open history, stamped with the current date and time. The entry is
 * tagged feihua for kind 0 and group for any other kind. The count passed is the size of items, so
 * a null list throws, and that exception is swallowed like any other.
 */
package app.poem.ui;

import com.health.aimanager.iwenyan.modules.poem.PoemOpenActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemQuizActivity;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import java.util.ArrayList;
import java.util.List;

public final class PoemUploadTask implements Runnable {
    public final int kind;
    public final String bookCode;
    public final String usageId;
    public final int index;
    public final List items;

    public PoemUploadTask(String bookCode, String usageId, int index, ArrayList<String> items, int kind) {
        this.kind = kind;
        this.bookCode = bookCode;
        this.usageId = usageId;
        this.index = index;
        this.items = items;
    }



    @Override
    public final void run() {
        switch (kind) {
            case 0: {
        int INITIAL_VALUE = PoemOpenActivity.INITIAL_VALUE;
        try {
            // Any exception from building or writing the entry is swallowed, so the caller never
            // sees a failure.
            AppHelper.appendOpenHistory(this.bookCode, this.usageId, this.index, items.size(), AppUiHelper.nowDateTime(), this.items, "feihua");
        } catch (Exception ignored) {
        }
            } break;
            default: {
        int who = PoemQuizActivity.UNSET_STATE;
        try {
            AppHelper.appendOpenHistory(this.bookCode, this.usageId, this.index, items.size(), AppUiHelper.nowDateTime(), this.items, "group");
        } catch (Exception ignored) {
        }
            } break;
        }
    }
}
