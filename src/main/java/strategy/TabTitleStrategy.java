/*
 * Gives each tab its title from the matching TabModel in the study state's items, chosen by tab
 * position.
 */
package strategy;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.feedback.StudyState;
import com.health.aimanager.iwenyan.models.TabModel;

/** Names each tab of the word-book picker after its page's subject (the picker's tab items). */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final StudyState state;

    public TabTitleStrategy(StudyState state) {
        this.state = state;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // position must index state.items in the pager's order, and each item must be a TabModel,
        // or the cast throws.
        tab.setText(((TabModel) state.items.get(position)).title);
    }
}
