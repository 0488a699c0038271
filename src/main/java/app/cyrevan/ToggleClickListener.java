/*
 * Turns a click into a change of one item's state on the screen chosen by action, then redraws
 * that screen. target is cast to that screen, or for actions 1 and 2 to an adapter whose host is
 * it; remove decides whether value is taken out or put in. All fields are fixed at construction,
 * so a listener repeats the same change on each click.
 */
package app.cyrevan;

/**
 * Click listener that toggles an item's expanded or selected state on one of
 * several FAQ and poem screens, then refreshes that screen.
 */
public final class ToggleClickListener implements android.view.View.OnClickListener {

    /** Which host the click toggles. */
    public final int action;
    public final Object target;
    /**
     * When true, value is removed from the collection or selectedIndex is reset to -1; when false,
     * value is added or selected.
     */
    public final boolean remove;
    public final int value;

    public ToggleClickListener(Object target, boolean remove, int value, int action) {
        this.action = action;
        this.target = target;
        this.remove = remove;
        this.value = value;
    }

    @Override
    public final void onClick(android.view.View v) {
        int value = this.value;
        boolean remove = this.remove;
        Object target = this.target;
        switch (this.action) {
            // The expanded set gains or loses value, then buildContent rebuilds the screen from
            // it.
            case 0: {
                com.health.aimanager.iwenyan.modules.myuser.memberfaq.MemberFaqActivity activity =
                        (com.health.aimanager.iwenyan.modules.myuser.memberfaq.MemberFaqActivity) target;
                if (remove) {
                    activity.expandedItems.remove(value);
                } else {
                    activity.expandedItems.add(value);
                }
                activity.buildContent();
                break;
            }
            case 1: {
                com.health.aimanager.iwenyan.modules.poem.PoemMockHistoryActivity activity =
                        (com.health.aimanager.iwenyan.modules.poem.PoemMockHistoryActivity)
                                ((app.feedback.StudyListAdapter) target).host;
                // Example: value 3 with remove false selects row 3; with remove true the index
                // becomes -1 whatever value is, clearing the selection.
                activity.selectedIndex = remove ? -1 : value;
                activity.adapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                com.health.aimanager.iwenyan.modules.poem.PoemOpenHistoryActivity activity =
                        (com.health.aimanager.iwenyan.modules.poem.PoemOpenHistoryActivity)
                                ((app.feedback.StudyListAdapter) target).host;
                activity.selectedIndex = remove ? -1 : value;
                activity.adapter.notifyDataSetChanged();
                break;
            }
            // Here and in case 4 the target is the activity itself, redrawn through its own render
            // method rather than an adapter.
            case 3: {
                com.health.aimanager.iwenyan.modules.poem.PoemQuizDetailActivity activity =
                        (com.health.aimanager.iwenyan.modules.poem.PoemQuizDetailActivity) target;
                activity.selectedIndex = remove ? -1 : value;
                activity.renderContent();
                break;
            }
            case 4: {
                com.health.aimanager.iwenyan.modules.poem.PoemReciteHistoryActivity activity =
                        (com.health.aimanager.iwenyan.modules.poem.PoemReciteHistoryActivity) target;
                activity.selectedIndex = remove ? -1 : value;
                activity.renderHistory();
                break;
            }
            // Every action outside 0 to 4, negatives included, lands here, so target must then be
            // a PoemReciteSkimActivity or the cast throws ClassCastException.
            default: {
                com.health.aimanager.iwenyan.modules.poem.PoemReciteSkimActivity activity =
                        (com.health.aimanager.iwenyan.modules.poem.PoemReciteSkimActivity) target;
                if (remove) {
                    activity.revealedLines.remove(value);
                } else {
                    activity.revealedLines.add(value);
                }
                activity.renderPoem();
                break;
            }
        }
    }
}
