package com.belrovio.widget.pull.layoutmanager;

import android.support.v7.widget.RecyclerView;

import com.belrovio.widget.pull.BaseListAdapter;

/**
 * The layout manager of a PullRecycler, which asks it for the visible range.
 */
public interface ILayoutManager {
    RecyclerView.LayoutManager getLayoutManager();

    int findFirstVisiblePosition();

    int findLastVisiblePosition();

    void bindAdapter(BaseListAdapter adapter);
}
