/*
 * Sends a tap on a settings menu row to a destination chosen by the integer tag given at
 * construction. SettingsFragment builds one listener per row and createMenuItem sets it as that
 * row's click handler. onClick then uses the fragment's context either to route by path through
 * AppUiHelper or to start an activity directly.
 */
package app.settings.ui;

import app.poem.util.AppUiHelper;

import android.view.View;

public final class MenuClickListener
    implements android.view.View.OnClickListener {

  public MenuClickListener(SettingsFragment fragment, int tag) {
    index = tag;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(android.view.View view) {
    // Tag 0 opens the tutorial, 1 opens feedback and 3 the book chooser by category; every other
    // tag, including 2, opens the about page.
    switch (index) {
      case 0: {
        int i = SettingsFragment.MODE;
        // requireContext throws if the fragment is no longer attached, so a tap must arrive while
        // the fragment is attached.
        AppUiHelper.routeTo(fragment.requireContext(), "/my-tutorial", null);
        return;
      }
      case 1: {
        int j = SettingsFragment.MODE;
        AppUiHelper.routeTo(fragment.requireContext(), "/my-feedback", null);
        return;
      }
      case 3: {
        // This branch starts ChangeBookActivity with an explicit Intent rather than a route path.
        fragment.requireContext().startActivity(new android.content.Intent(fragment.requireContext(),
            com.health.aimanager.iwenyan.modules.ienglish.changebook.ChangeBookActivity.class));
        return;
      }
      default: {
        int k = SettingsFragment.MODE;
        AppUiHelper.routeTo(fragment.requireContext(), "/my-about", null);
        return;
      }
    }
  }

  public final int index;
  public final SettingsFragment fragment;
}
