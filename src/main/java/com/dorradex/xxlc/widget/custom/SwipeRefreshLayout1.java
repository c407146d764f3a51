package com.dorradex.xxlc.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The base library's pull-to-refresh container (header first, content second) with the home
 * tab's hook names.
 */
public class SwipeRefreshLayout1 extends com.belrovio.widget.SwipeRefreshLayout1 {

    public SwipeRefreshLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(new com.belrovio.widget.SwipeRefreshLayout1.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }

            @Override
            public void onPullToRefresh() {
                listener.showPullHint();
            }

            @Override
            public void onReleaseToRefresh() {
                listener.showReleaseHint();
            }
        });
    }

    /**
     * Ends a refresh: the header slides back out of sight.
     */
    public void finishRefreshing() {
        reset();
    }

    public interface OnRefreshListener {
        void onRefresh();

        void showPullHint();

        void showReleaseHint();
    }
}
