/*
 * Sends the user from a DictationProgressView to one of six poem routes chosen by an index, using
 * the view's own context to start the navigation.
 */
package app.poem.ui;

import app.poem.util.AppUiHelper;

public final class NavigateRunnable implements Runnable {

    public final int route;
    public final DictationProgressView view;


    public NavigateRunnable(DictationProgressView view, int route) {
        this.route = route;
        this.view = view;
    }

    @Override
    public final void run() {
        // Indexes 0 to 4 map to fixed routes. Every other value, including negatives, falls
        // through to the stats page.
        switch (route) {
            case 0:
                AppUiHelper.routeTo(view.getContext(), "/poem-fulltext", null);
                break;
            case 1:
                AppUiHelper.routeTo(view.getContext(), "/poem-chapters", null);
                break;
            case 2:
                AppUiHelper.routeTo(view.getContext(), "/poem-mock-theme", null);
                break;
            case 3:
                AppUiHelper.routeTo(view.getContext(), "/poem-imagery", null);
                break;
            case 4:
                AppUiHelper.routeTo(view.getContext(), "/poem-errorchar-list", null);
                break;
            default:
                AppUiHelper.routeTo(view.getContext(), "/poem-stats", null);
                break;
        }
    }
}
