/*
 * Combines a swipe-refresh container, a RecyclerView and an empty-state layout into one view that
 * drives pull-down refresh and scroll-to-end paging through the shared loadState field. A pull
 * ends in onRefresh, which sets STATE_REFRESHING and calls the registered listener. Scrolling near
 * the end while idle with hasMore set switches to STATE_LOADING, tells the adapter and calls the
 * listener with that state. The caller then calls finishLoad, which resets the UI according to
 * loadState. setLayoutManager must come before setAdapter and before any scrolling, and
 * setOnRefreshListener before any refresh or load fires.
 */
package com.belrovio.widget.pull;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.R;
import com.belrovio.widget.SwipeRefreshLayout1;
import com.belrovio.widget.pull.layoutmanager.ILayoutManager;

/**
 * 封装了上拉加载，下拉刷新
 */
public class PullRecycler extends FrameLayout implements SwipeRefreshLayout1.OnRefreshListener {

    /**
     * Calls back onPullToRefresh, onReleaseToRefresh and onRefresh on this view during the pull
     * gesture.
     */
    private SwipeRefreshLayout1 swipeRefreshLayout;
    /**
     * Frame animation started in onRefresh; stop() halts it and returns it to frame 0.
     */
    private AnimationDrawable refreshAnimation;
    private BaseListAdapter adapter;
    private RecyclerView mRecyclerView;
    /**
     * bindCouponEmptyLayout and showNoMoreCoupons can swap this reference, so later show, hide and
     * icon calls act on whichever layout was bound last.
     */
    private LinearLayout emptyLayout;
    //下拉刷新时出现
    private ImageView animationImage;
    private TextView mHint;
    private ILayoutManager layoutManager;
    private OnRecyclerRefreshListener refreshListener;
    private OnCouponClick couponClickListener;
    private TextView textView;
    private TextView actionButton;

    /**
     * 当前状态
     */
    public int loadState = STATE_IDLE;
    public static final int STATE_IDLE = 0;//默认闲置状态
    public static final int STATE_REFRESHING = 1;//下拉刷新状态
    public static final int STATE_LOADING = 2;//上拉加载状态
    /**
     * finishLoad leaves this state in place rather than returning to idle, so it also blocks the
     * automatic load-more check until setLoadState changes it.
     */
    public static final int STATE_LOADED = 3;//查询状态

    /**
     * 是否还有更多，默认false，设置true以后滚动到底部将自动加载更多
     */
    private boolean hasMore = false;
    /**
     * Read on every scroll event, so the container's enabled state is recomputed from this flag as
     * the list moves.
     */
    private boolean refreshEnabled = true;//下拉刷新默认开启
    /**
     * 是否启动上拉加载
     */
    public boolean loadMoreEnabled = true;//上拉加载默认开启
    /**
     * 是否启用下拉刷新和上拉加载,默认true
     */
    public boolean pullEnabled = true;

    public PullRecycler(Context context) {
        super(context);
        setUpView();
    }

    public PullRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpView();
    }

    public PullRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpView();
    }

    public void onHookNoOp() {
    }

    private void setUpView() {
        // Must come first, because every findViewById below searches the layout inflated here.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_pull_to_refresh, this, true);
        swipeRefreshLayout = (SwipeRefreshLayout1) findViewById(R.id.swipeRefreshLayout);
        animationImage = (ImageView) findViewById(R.id.iv);
        mHint = (TextView) findViewById(R.id.hint);
        animationImage.setImageResource(R.drawable.refresh_animation);
        // The cast relies on refresh_animation being an animation-list drawable.
        refreshAnimation = (AnimationDrawable) animationImage.getDrawable();
        swipeRefreshLayout.setOnRefreshListener(this);
        textView = (TextView) findViewById(R.id.textView);
        actionButton = (TextView) findViewById(R.id.tv_btn);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // distance is the top of the first attached child; a value of 0 or more means that
                // row is not scrolled up past the list's top edge.
                View firstView = recyclerView == null || recyclerView.getChildCount() == 0 ? null : recyclerView.getChildAt(0);
                int distance = firstView != null ? firstView.getTop() : 0;

                // 如果下拉刷新启用，控件处于第一条并且第一条的显示高度（顶部）大于等于0
                if ((refreshEnabled && getFirstVisiblePosition() == 0 && distance >= 0) || emptyShown) {
                    swipeRefreshLayout.setEnabled(true);
                    emptyShown = false;
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
                // Fires once per idle period: STATE_LOADING blocks this branch until finishLoad
                // sets loadState back to idle, and refresh stays disabled meanwhile.
                if (loadMoreEnabled && hasMore && loadState == STATE_IDLE) {
                    // 处于空闲状态并且滚动到底部的时候
                    if (isAtBottom()) {
                        loadState = STATE_LOADING;
                        // 加载更多
                        adapter.onLoadMoreStateChanged(1);
                        swipeRefreshLayout.setEnabled(false);
                        refreshListener.onRefresh(PullRecycler.STATE_LOADING);
                    }

                }


            }
        });
        // 点击按钮时回调优惠券点击
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (couponClickListener != null) {
                    couponClickListener.onCouponClick();
                }
            }
        });

    }

    public void bindCouponEmptyLayout() {
        emptyLayout = (LinearLayout) findViewById(R.id.coupon_empty_layout);
    }

    /**
     * 切换到优惠券空布局并显示无更多可用红包
     */
    public void showNoMoreCoupons() {
        emptyLayout = (LinearLayout) findViewById(R.id.coupon_empty_layout);
        textView.setText("已无更多可用红包");
    }


    public void addOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        mRecyclerView.addOnScrollListener(onScrollListener);
    }

    /**
     * 是否正在刷新
     */
    public boolean isRefreshing() {
        return swipeRefreshLayout.isRefreshing();
    }

    /**
     * Near the end when fewer than two positions separate the last visible item from the count.
     * With 20 items, last visible 19 gives 1 (true); last visible 18 gives 2 (false).
     */
    private boolean isAtBottom() {
        int pos = layoutManager.findLastVisiblePosition();
        int count = layoutManager.getLayoutManager().getItemCount();
        // 最后一条可见时，就触发滚动加载更多
        return (count - pos) < 2;
    }

    public int getFirstVisiblePosition() {
        return layoutManager.findFirstVisiblePosition();
    }


    /**
     * 设置是否还可以加载更多，如果设为true，滚动到底部会自动加载
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setRefreshEnabled(boolean enabled) {
        // Sets both the flag used on scroll and the container's current state.
        this.refreshEnabled = enabled;
        swipeRefreshLayout.setEnabled(enabled);
    }

    public void disablePull() {
        pullEnabled = false;
    }

    public void disableLoadMore() {
        loadMoreEnabled = false;
    }

    /**
     * 设置listView排列类型
     */
    public void setLayoutManager(ILayoutManager layoutManager) {
        // The inner layout manager goes to the RecyclerView; the wrapper is kept for the
        // visible-position queries.
        this.layoutManager = layoutManager;
        mRecyclerView.setLayoutManager(layoutManager.getLayoutManager());
    }

    /**
     * 设置ListView的分割线
     */
    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        if (itemDecoration != null) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * 设置ListView的背景色
     */
    public void setBackground(int bgColor) {
        mRecyclerView.setBackgroundColor(bgColor);
    }

    /**
     * 设置适配器
     */
    public void setAdapter(BaseListAdapter adapter) {
        this.adapter = adapter;
        mRecyclerView.setAdapter(adapter);
        // Requires setLayoutManager to have been called first, since the stored wrapper is used
        // here.
        layoutManager.bindAdapter(adapter);
    }


    public void setRefreshing() {
        // Posted to the view's message queue, so it runs later on the UI thread; startRefresh
        // performs the same steps immediately.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                PullRecycler.this.onRefresh();
            }
        });
    }


    public void startRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        PullRecycler.this.onRefresh();
    }

    // 这儿产生一个上拉刷新和下拉加载的回调接口，里面有各种状态
    public interface OnRecyclerRefreshListener {
        /**
         * @param state 分页状态
         */
        void onRefresh(int state);
    }

    public interface OnCouponClick {
        void onCouponClick();
    }

    public void setOnRefreshListener(OnRecyclerRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onPullToRefresh() {
        mHint.setText("下拉刷新");
    }

    /**
     * 释放刷新
     */
    @Override
    public void onReleaseToRefresh() {
        mHint.setVisibility(View.VISIBLE);
        // Shows the first frame without starting the animation.
        refreshAnimation.selectDrawable(0);
        mHint.setText("释放刷新");
    }

    /**
     * 停止刷新
     */
    private void stop() {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.reset();
        refreshAnimation.stop();
        refreshAnimation.selectDrawable(0);
        mHint.setVisibility(View.VISIBLE);
        mHint.setText("下拉刷新");
    }

    @Override
    public void onRefresh() {
        refreshAnimation.start();
        mHint.setText("正在刷新");
        loadState = STATE_REFRESHING;
        refreshListener.onRefresh(STATE_REFRESHING);
    }

    /**
     * 加载完成，可以根据不同状态切换
     */
    public void finishLoad() {
        // 不需要上拉加载控件
        if (!loadMoreEnabled) {
            // hasMore is cleared whenever load-more is disabled.
            setHasMore(false);
        }

        switch (loadState) {
            case STATE_IDLE://默认状态
                // A spinner may still be visible here, so it is stopped only if the container
                // reports refreshing; the adapter then gets 0.
                if (swipeRefreshLayout.isRefreshing()) {
                    stop();
                }
                adapter.onLoadMoreStateChanged(0);
                break;
            case STATE_REFRESHING://刷新状态
                stop();
                loadState = STATE_IDLE;
                break;
            case STATE_LOADING://上拉加载状态
                // Only the adapter's footer state changes; the refresh UI was not started for a
                // load-more.
                adapter.onLoadMoreStateChanged(0);
                loadState = STATE_IDLE;
                break;
            case STATE_LOADED://查询模式
                if (swipeRefreshLayout.isRefreshing()) {
                    stop();
                }
                // loadState stays STATE_LOADED, and the adapter receives 2.
                adapter.onLoadMoreStateChanged(2);
                break;
        }
    }

    public void setLoadState(int state) {
        // Only records the state; the UI changes when finishLoad later reads it.
        loadState = state;
    }

    /**
     * 设置选中条目位置
     */
    public void setSelection(int position) {
        // Jumps without animation so that the position becomes visible.
        mRecyclerView.scrollToPosition(position);
    }

    /**
     * 空视图是否刚显示
     */
    private boolean emptyShown;

    /**
     * 设置空界面的图标
     *
     * @param drawableId id
     */
    public void setEmptyView4Icon(int drawableId) {
        // Searches the currently bound empty layout, so the icon lands in the coupon layout if
        // that one was bound.
        ImageView iv = (ImageView) emptyLayout.findViewById(R.id.empty_iv);
        iv.setImageResource(drawableId);
    }


    /**
     * 显示空数据提示视图
     */
    public void showEmptyView() {
        // 标记空视图已显示，下次滚动时重新启用下拉刷新
        emptyShown = true;
        // Only the empty layout's visibility changes; the list itself stays as it is.
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示列表视图
     */
    public void showContentView() {
        // Does not hide the empty layout; call hideEmptyView for that.
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏空数据提示视图
     */
    public void hideEmptyView() {
        emptyLayout.setVisibility(View.GONE);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setCouponClickListener(OnCouponClick couponClickListener) {
        this.couponClickListener = couponClickListener;
    }
}
