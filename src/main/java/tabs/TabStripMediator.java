/*
 * Holds a strip, a pager and a tab-configuration strategy. populateTabs rebuilds the strip from
 * whatever adapter the field holds, so the caller must set adapter before calling it. Nothing here
 * registers listeners or reacts when the adapter's contents change.
 */
package tabs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Keeps a tab strip in step with a pager, as Material's TabLayoutMediator does: one tab per page
 * of the pager's adapter, configured by the strategy. attached and adapter are set when it is
 * bound; populateTabs rebuilds the tabs.
 */
public final class TabStripMediator {
    public final TabStrip tabLayout;
    public final ViewPager2 viewPager;
    public final TabLayoutMediator.TabConfigurationStrategy strategy;
    public boolean attached;
    public RecyclerView.Adapter adapter;

    public TabStripMediator(TabStrip tabLayout, ViewPager2 viewPager, TabLayoutMediator.TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    /** One tab per page, then the pager's current page selected. */
    public void populateTabs() {
        // Clearing first means a repeated call rebuilds the strip rather than appending duplicate
        // tabs.
        tabLayout.removeAllTabs();
        // With no adapter the strip is left empty.
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            // false keeps each add from selecting its tab; the selection is set once, after the
            // loop.
            tabLayout.addTab(tab, false);
        }
        if (count > 0) {
            // Clamped to the last tab: a pager on item 5 with 3 tabs selects tab 2.
            int current = Math.min(viewPager.getCurrentItem(), tabLayout.getTabCount() - 1);
            // Skipping an already-selected tab avoids firing a reselect callback.
            if (current != tabLayout.getSelectedTabPosition()) {
                tabLayout.selectTab(tabLayout.getTabAt(current));
            }
        }
    }
}
