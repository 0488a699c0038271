package strategy;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.feedback.WordBookPickerView;

/** Names each tab of the word-book picker after its category. */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(WordBookPickerView.categoryNames[position]);
    }
}
