/*
 * Places items in three bands: header views first, then the host's data rows, then an optional
 * footer. Every position the host sees, in getDataViewType and BaseViewHolder.onBindViewHolder, is
 * shifted down by the header count. The footer shows while more rows load, or once all are loaded
 * if an END flag is set, and only when there is data. Adding a header or changing the load state
 * calls notifyDataSetChanged, so the whole list rebinds.
 */
package com.belrovio.widget.pull;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The adapter of a PullRecycler: header views, then the host's rows (count, types and holders come
 * from the host), then a footer while more rows load or, with an END flag, at the end of the list
 * as a "more" link.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_FOOTER = -1;
    /**
     * Header view types count down from here, one per header: header 0 is -2 and header 1 is -3,
     * so host view types must not be -1 or below.
     */
    private static final int TYPE_HEADER = -2;

    /**
     * The end of a red packet / coupon list shows a link to the used and expired ones.
     */
    public boolean ACTION_REDPACK_END;
    public boolean ACTION_COUPON_END;
    private final ArrayList<View> headers = new ArrayList<>();
    private OnMoreClickListener moreClickListener;
    /**
     * 0 idle, 1 loading more, 2 all loaded.
     */
    private int loadMoreState;

    protected abstract BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType);

    protected abstract int getDataCount();

    protected abstract int getDataViewType(int position);

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addMoreClickListener(OnMoreClickListener listener) {
        moreClickListener = listener;
    }

    public void onLoadMoreStateChanged(int state) {
        loadMoreState = state;
        notifyDataSetChanged();
    }

    private boolean hasFooter() {
        // An empty data set never gets a footer, whatever the state.
        return getDataCount() > 0 && (loadMoreState == 1
                || (loadMoreState == 2 && (ACTION_REDPACK_END || ACTION_COUPON_END)));
    }

    public boolean isLoadMoreFooter(int position) {
        // Example: 1 header, 3 rows and a footer give 5 items, and only position 4 is the footer.
        return hasFooter() && position == getItemCount() - 1;
    }

    public boolean isSectionHeader(int position) {
        return position < headers.size();
    }

    @Override
    public int getItemCount() {
        return headers.size() + getDataCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isSectionHeader(position)) {
            // onCreateViewHolder turns this back into the header index with TYPE_HEADER -
            // viewType, so -3 gives 1.
            return TYPE_HEADER - position;
        }
        if (isLoadMoreFooter(position)) {
            return TYPE_FOOTER;
        }
        return getDataViewType(position - headers.size());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the vertical padding is in raw pixels.
            footer.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 30, 0, 30);
            return new BaseViewHolder(footer) {
                @Override
                public void onItemClick(View view, int position) {
                    // Clicks while loading (state 1) are ignored; only the all-loaded link
                    // reports.
                    if (loadMoreState == 2 && moreClickListener != null) {
                        moreClickListener.onMoreClick(view);
                    }
                }
            };
        }
        if (viewType <= TYPE_HEADER) {
            return new BaseViewHolder(headers.get(TYPE_HEADER - viewType)) {
            };
        }
        return onCreateNormalViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (isLoadMoreFooter(position)) {
            ((TextView) holder.itemView).setText(loadMoreState == 1 ? "正在加载..." : "查看历史记录");
        } else if (!isSectionHeader(position)) {
            // Header views arrive already built, so header positions are not bound.
            holder.onBindViewHolder(position - headers.size());
        }
    }

    public interface OnMoreClickListener {
        void onMoreClick(View view);
    }
}
