package com.belrovio.core;

import com.belrovio.widget.pull.BaseListAdapter;
import com.belrovio.widget.pull.PullRecycler;

import java.util.List;

/**
 * The paged list's rule, shared by BaseListActivity and BaseListFragment: the rows of a refresh
 * replace the list, those of a further page are appended, an empty or last page stops loading
 * more, and the empty view shows while there are no rows.
 */
final class Paging<T> {
    private final List<T> rows;
    private boolean refreshing;

    Paging(List<T> rows) {
        this.rows = rows;
    }

    /** Whether the action starts again at the first page. */
    boolean start(int action) {
        refreshing = action == PullRecycler.STATE_REFRESHING;
        return refreshing;
    }

    /** A page arrived (null: failed or empty); hasMore says whether another may follow. */
    void loaded(List<T> list, boolean hasMore, PullRecycler recycler, BaseListAdapter adapter) {
        if (refreshing) {
            rows.clear();
        }
        if (list != null) {
            rows.addAll(list);
        }
        refreshing = false;
        recycler.setHasMore(hasMore);
        recycler.finishLoad();
        adapter.onLoadMoreStateChanged(hasMore ? 0 : 2);
        if (rows.isEmpty()) {
            recycler.showEmptyView();
        } else {
            recycler.hideEmptyView();
        }
    }
}
