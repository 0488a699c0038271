/*
 * Page-change callback that mirrors a ViewPager2 onto a TabStrip. It records the last two scroll
 * states and uses that pair to tell a user drag from a programmatic jump, which decides whether
 * scrolling moves the text selection, the indicator, or both.
 */
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves a tab strip with its pager: the indicator follows the scroll, and a selected page selects
 * its tab (the indicator jumps only when the page was not dragged there).
 */
public final class TabStripPageCallback extends ViewPager2.OnPageChangeCallback {
    public final TabStrip tabLayout;
    public int previousScrollState;
    public int scrollState;

    public TabStripPageCallback(TabStrip tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The previous state is kept because each decision below depends on the transition, not on
        // the current state alone.
        previousScrollState = scrollState;
        scrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Selected-tab text tracks the scroll except while settling after something other than a
        // drag, e.g. an IDLE to SETTLING jump from setCurrentItem.
        boolean updateText = scrollState != ViewPager2.SCROLL_STATE_SETTLING || previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING;
        // During an IDLE to SETTLING jump the indicator is not moved frame by frame here;
        // onPageSelected moves it instead.
        boolean updateIndicator = !(scrollState == ViewPager2.SCROLL_STATE_SETTLING && previousScrollState == ViewPager2.SCROLL_STATE_IDLE);
        tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator);
    }

    @Override
    public void onPageSelected(int position) {
        // The bound check skips pages that have no tab yet.
        if (tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
            boolean updateIndicator = scrollState == ViewPager2.SCROLL_STATE_IDLE
                    || (scrollState == ViewPager2.SCROLL_STATE_SETTLING && previousScrollState == ViewPager2.SCROLL_STATE_IDLE);
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            tabLayout.selectTab(tab, updateIndicator);
        }
    }
}
