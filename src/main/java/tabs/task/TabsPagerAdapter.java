package tabs.task;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.poem.ui.PoemIntroFragment;
import app.settings.ui.SettingsFragment;

import com.health.aimanager.iwenyan.modules.tabs.TabsActivity;

/** Pager adapter for {@link TabsActivity} with {@link TabsActivity#TAB_COUNT} items. */
public final class TabsPagerAdapter extends FragmentStateAdapter {
  public TabsPagerAdapter(final FragmentActivity fm) {
    super(fm);
  }

  /**
   * This always returns the same constant, independent of any adapter state.
   */
  @Override
  public int getItemCount() {
    return TabsActivity.TAB_COUNT;
  }

  /**
   * The page of a tab position, by its page index: 0 the home library, 1 the poems, 2 "我的".
   */
  @Override
  public Fragment createFragment(final int position) {
    switch (TabsActivity.tabPageIndexes[position]) {
      case 0:
        return new HomePageFragment();
      case 1:
        return new PoemIntroFragment();
      default:
        return new SettingsFragment();
    }
  }
}
