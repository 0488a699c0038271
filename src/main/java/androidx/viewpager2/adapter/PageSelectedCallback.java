/*
 * One page-change callback class serves several pagers. onPageSelected casts target according to
 * kind, stores the new position on that screen and then redraws what depends on it. Only page
 * selection is handled; scroll and state changes keep the base class's empty behaviour.
 */
package androidx.viewpager2.adapter;

import androidx.viewpager2.widget.ViewPager2;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity;

import app.poem.view.FenronorCardPresenter;

/**
 * Page-change callback; kind picks the screen. Kind 2 (card list): the selected card becomes the
 * current one and counts as seen, and the progress line follows.
 */
public final class PageSelectedCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public PageSelectedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 2: {
                FenronorCardListActivity activity = (FenronorCardListActivity) target;
                FenronorCardPresenter presenter = activity.presenter;
                // reviewCount takes the zero-based page position itself, so the first card sets it
                // to 0.
                presenter.reviewCount = position;
                // The position is added on every selection, including a return to a page already
                // shown.
                presenter.selectedPositions.add(position);
                // Progress and buttons are redrawn only after the presenter holds the new
                // position.
                activity.updateProgress();
                activity.updateButtons();
                return;
            }
            case 4: {
                // Poem quiz: the selected line becomes the current one and its position is kept;
                // chips and header follow.
                com.health.aimanager.iwenyan.modules.poem.PoemQuizActivity quiz =
                        (com.health.aimanager.iwenyan.modules.poem.PoemQuizActivity) target;
                quiz.index = position;
                // The position is saved before the chips and header redraw.
                quiz.saveStepPosition();
                quiz.renderChips();
                quiz.renderHeader();
                return;
            }
            case 5:
                // Main tabs: the selected page's tab is marked, without saving it as the user's choice.
                ((com.health.aimanager.iwenyan.modules.tabs.TabsActivity) target).selectTab(position, false);
                return;
            // Any other kind ignores the selection.
            default:
                return;
        }
    }
}
