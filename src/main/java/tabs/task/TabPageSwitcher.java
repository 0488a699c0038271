package tabs.task;

import com.health.aimanager.iwenyan.modules.tabs.TabsActivity;

/**
 * Runnable that opens a page of {@link TabsActivity}: mode {@link #OPEN_AT_POSITION} opens
 * {@link #position}, any other mode opens the page before it.
 */
public final class TabPageSwitcher implements Runnable {
  private static final int OPEN_AT_POSITION = 0;
  public final TabsActivity activity;
  public final int position;
  public final int mode;

  public TabPageSwitcher(final TabsActivity activity, final int position, final int mode) {
    this.mode = mode;
    this.activity = activity;
    this.position = position;
  }

  /**
   * Any mode other than OPEN_AT_POSITION opens position - 1. Position 0 therefore passes -1
   * unchanged to scheduleOpenPage.
   */
  @Override
  public void run() {
    switch (mode) {
      case OPEN_AT_POSITION -> activity.scheduleOpenPage(position);
      default -> activity.scheduleOpenPage(position - 1);
    }
  }
}
