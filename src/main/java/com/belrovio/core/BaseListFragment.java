/*
 * Backs a tab page that shows a paged list. onCreateView inflates the layout and wires its
 * PullRecycler to this fragment as refresh listener, with a linear layout manager, the subclass's
 * decoration and an adapter whose row count, types and holders come from the overridable methods
 * below. A pull or scroll reaches onRefresh, which resets mCurrentPage for a refresh. The subclass
 * then reports the page through loadSuccess or loadFailed, and Paging writes the rows into
 * mDataList and sets the footer and empty view.
 */
package com.belrovio.core;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrovio.R;
import com.belrovio.widget.pull.BaseListAdapter;
import com.belrovio.widget.pull.BaseViewHolder;
import com.belrovio.widget.pull.PullRecycler;
import com.belrovio.widget.pull.layoutmanager.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A page with a paged list; paging as in BaseListActivity. init() runs once the activity exists.
 */
public abstract class BaseListFragment<T> extends Fragment implements PullRecycler.OnRecyclerRefreshListener {
    protected PullRecycler recycler;
    protected ArrayList<T> mDataList = new ArrayList<>();
    protected BaseListAdapter mAdapter;
    /**
     * The page to ask for next, from 1.
     */
    protected int mCurrentPage = 1;
    /**
     * Paging fills this same list object, and getDataCounts reads its size. A subclass must change
     * mDataList in place and never reassign it, or the adapter would count a list that Paging no
     * longer fills.
     */
    private final Paging<T> paging = new Paging<>(mDataList);
    protected FragmentActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is stored once here; getMyActivity and isActivityFinished read this field
        // instead of calling getActivity again.
        mActivity = getActivity();
    }

    /**
     * The page's layout: it holds a PullRecycler with the id pullRecycler.
     */
    protected int getLayoutId() {
        return R.layout.core_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The recycler is looked up in the freshly inflated view, because that view is not yet in
        // the activity when onCreateView runs.
        recycler = (PullRecycler) view.findViewById(R.id.pullRecycler);
        recycler.setOnRefreshListener(this);
        recycler.setLayoutManager(new MyLinearLayoutManager(getContext()));
        recycler.addItemDecoration(getItemDecoration());
        // Recycler and adapter are both set before onActivityCreated, so init can call
        // setRefreshing or addHeaderView-style setup safely.
        mAdapter = new ListAdapter();
        recycler.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init comes after onCreateView has run, so recycler and mAdapter already exist when a
        // subclass starts its first load.
        init();
    }

    public abstract void init();

    protected abstract BaseViewHolder getViewHolder(ViewGroup parent, int viewType);

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    protected int getItemType(int position) {
        return 0;
    }

    protected int getDataCounts() {
        return mDataList.size();
    }

    public void setRefreshing() {
        recycler.setRefreshing();
    }

    @Override
    public void onRefresh(int action) {
        // For a load-more action Paging records no refresh and mCurrentPage keeps its value. For
        // example, after pages 1 and 2 with mCurrentPage moved on to 3, a pull-down sets it back
        // to 1, and the next loadSuccess clears the old rows first.
        if (paging.start(action)) {
            mCurrentPage = 1;
        }
    }

    protected void loadSuccess(List<T> list, boolean hasMore) {
        paging.loaded(list, hasMore, recycler, mAdapter);
    }

    /**
     * emptyText, when not null, is what the empty list says.
     */
    protected void loadSuccess(List<T> list, boolean hasMore, String emptyText) {
        // The text is set before the rows are handed over, so the empty view already says it when
        // Paging shows it.
        setEmptyText(emptyText);
        loadSuccess(list, hasMore);
    }

    /**
     * A failed or empty page: no further pages; a refresh empties the list.
     */
    protected void loadFailed() {
        paging.loaded(null, false, recycler, mAdapter);
    }

    protected void loadFailed(String emptyText) {
        setEmptyText(emptyText);
        loadFailed();
    }

    private void setEmptyText(String emptyText) {
        // The search stays inside the recycler's own view tree. A null text, or a layout without
        // empty_text, leaves the current text as it is.
        TextView text = (TextView) recycler.findViewById(R.id.empty_text);
        if (emptyText != null && text != null) {
            text.setText(emptyText);
        }
    }


    public FragmentActivity getMyActivity() {
        return mActivity;
    }

    public boolean isActivityFinished() {
        // Before onAttach has run, mActivity is null and the page counts as finished, so
        // presenters drop their answers.
        return mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed();
    }

    /**
     * Row creation, count and view type are forwarded to the fragment's overridable methods, so
     * subclasses never subclass the adapter themselves.
     */
    private class ListAdapter extends BaseListAdapter {
        @Override
        protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
            return getViewHolder(parent, viewType);
        }

        @Override
        protected int getDataCount() {
            return getDataCounts();
        }

        @Override
        protected int getDataViewType(int position) {
            return getItemType(position);
        }
    }
}
