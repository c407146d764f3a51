package com.belrovio.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belrovio.R;
import com.belrovio.widget.pull.BaseListAdapter;
import com.belrovio.widget.pull.BaseViewHolder;
import com.belrovio.widget.pull.PullRecycler;
import com.belrovio.widget.pull.layoutmanager.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen with a paged list. onRefresh(STATE_REFRESHING) starts again at page 1; the subclass
 * asks for mCurrentPage, moves it on after a page with rows, and reports with loadSuccess or
 * loadFailed. The rows of a refresh replace the list, those of a further page are appended.
 */
public abstract class BaseListActivity<P extends BasePresenter, M extends BaseModel, T> extends BaseActivity<P, M>
        implements PullRecycler.OnRecyclerRefreshListener {
    protected PullRecycler recycler;
    protected ArrayList<T> mDataList = new ArrayList<>();
    protected BaseListAdapter mAdapter;
    /**
     * The page to ask for next, from 1.
     */
    protected int mCurrentPage = 1;
    private final Paging<T> paging = new Paging<>(mDataList);

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.core_list, -1);
    }

    /**
     * A layout under a toolbar without title (setUpTitle sets it), menuResId -1 for none.
     */
    public void setContentView(int layoutResID, int menuResId) {
        setContentView(layoutResID, "", menuResId, 0);
    }

    @Override
    protected void setUpView() {
        recycler = (PullRecycler) findViewById(R.id.pullRecycler);
        recycler.setOnRefreshListener(this);
        recycler.setLayoutManager(new MyLinearLayoutManager(this));
        recycler.addItemDecoration(getItemDecoration());
        mAdapter = new ListAdapter();
        recycler.setAdapter(mAdapter);
        setOther();
    }

    @Override
    protected void setUpData() {
        setRefreshing();
    }

    /**
     * Runs once mAdapter exists.
     */
    protected void setOther() {
    }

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

    public void addHeaderView(View view) {
        mAdapter.addHeaderView(view);
    }

    public void setRefreshing() {
        recycler.setRefreshing();
    }

    @Override
    public void onRefresh(int action) {
        if (paging.start(action)) {
            mCurrentPage = 1;
        }
    }

    protected void loadSuccess(List<T> list, boolean hasMore) {
        paging.loaded(list, hasMore, recycler, mAdapter);
    }

    /**
     * A failed or empty page: no further pages; a refresh empties the list.
     */
    protected void loadFailed() {
        paging.loaded(null, false, recycler, mAdapter);
    }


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
