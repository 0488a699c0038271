/*
 * Adds nothing to DialogHost; its constructor accepts only ChangeBookSelectActivity as the
 * context, so only that screen can build it.
 */
package app.bookselect.tasks;

import com.health.aimanager.iwenyan.modules.ienglish.changebookselect.ChangeBookSelectActivity;

/** The plan-building dialog of ChangeBookSelectActivity (see DialogHost). */
public final class BookSwitchCallback extends DialogHost {
    public BookSwitchCallback(ChangeBookSelectActivity activity, String bookName, int wordCount, int dayCount) {
        super(activity, bookName, wordCount, dayCount);
    }
}
