package tabs.task;

import androidx.fragment.app.t_2;
import androidx.viewpager2.adapter.e_2;

import com.health.aimanager.iwenyan.modules.tabs.TabsActivity;

/** Pager adapter for {@link TabsActivity} with {@link TabsActivity#TAB_COUNT} items. */
public final class TabsPagerAdapter extends e_2 {
  public TabsPagerAdapter(final t_2 fm) {
    super(fm);
  }

  /**
   * This always returns the same constant, independent of any adapter state.
   */
  @Override
  public int a() {
    return TabsActivity.TAB_COUNT;
  }
}
