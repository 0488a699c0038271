/*
 * Plain mutable record of one prefetch task, with public fields that whoever schedules prefetch
 * work sets and reads directly.
 */
package common;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One prefetch task of a list: recyclerView is the list it prefetches for (null when unused),
 * ascending marks an immediate task, priority its urgency, sequence the item's distance.
 */
public final class PageItem {
    public RecyclerView recyclerView;
    public boolean ascending;
    public int priority;
    public int sequence;
}
