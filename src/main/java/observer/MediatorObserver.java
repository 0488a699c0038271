/*
 * Rebuilds a tab mediator's tabs whenever the pager adapter reports a change. Every adapter
 * callback ignores its positions and payload and calls populateTabs, so even a one-item change
 * redraws all tabs. kind is stored but never read here.
 */
package observer;

import androidx.recyclerview.widget.RecyclerView;

import tabs.TabStripMediator;

/** Watches a pager's adapter (kind 1: for a tab mediator) and rebuilds the tabs on every change. */
public final class MediatorObserver extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final TabStripMediator mediator;

    public MediatorObserver(int kind, TabStripMediator mediator) {
        this.kind = kind;
        this.mediator = mediator;
    }

    /**
     * Every override below does the same full rebuild, so tabs for removed or moved items never go
     * stale.
     */
    @Override
    public void onChanged() {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        mediator.populateTabs();
    }
}
