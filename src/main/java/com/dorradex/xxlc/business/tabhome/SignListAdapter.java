/*
 * Lists SignItem rows below a header view that the caller supplies. Position 0 is always the
 * header, and positions 1..n map to items 0..n-1, so every lookup subtracts one. Each row shows an
 * icon and title, and a value text colored by whether the item is done. The last row also gets an
 * extra note in smaller text.
 */
package com.dorradex.xxlc.business.tabhome;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.util.StringUtils;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.bean.SignItem;

import java.util.ArrayList;

public class SignListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<SignItem> items;
    private Context context;
    private View headerView;

    public SignListAdapter(Context context, ArrayList<SignItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 marks the header and 1 a normal row; only position 0 is a header.
        return position == 0 ? 0 : 1;
    }

    class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_num)
        TextView num;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class viewHolderHeader extends RecyclerView.ViewHolder {

        public viewHolderHeader(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps headerView as it stands, so setHeaderView must run before
        // RecyclerView first lays out position 0.
        return viewType == 0 ? new viewHolderHeader(headerView) : new viewHolder(LayoutInflater.from(context).inflate(R.layout.activity_sign_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof viewHolder) {
            // Example: with 3 items, positions 1, 2 and 3 read items 0, 1 and 2. The header holder
            // fails the instanceof check and is left untouched.
            SignItem item = items.get(position - 1);
            ((viewHolder) holder).title.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, item.leftRes), null, null, null);
            ((viewHolder) holder).title.setText(item.leftStr);
            // True only for the last row: with 3 items, position 3 equals size. setText runs first
            // on each bind, so the appended note is rebuilt each time and does not stack.
            if (position == items.size()) {
                ((viewHolder) holder).title.append(StringUtils.sizeColorSpan("\n*(中断则重新从第一天开始)", StringUtils.dp2px(context, 4.0f), ContextCompat.getColor(context, R.color.txt_1)));
            }
            ((viewHolder) holder).num.setText(item.txtStr);
            ((viewHolder) holder).num.setTextColor(ContextCompat.getColor(context, item.isDone ? R.color.app_theme_color : R.color.txt_hint));
        }
    }

    /**
     * Stores the header and tells RecyclerView that a row appeared at position 0.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header; a null list still yields the header alone.
        return items == null ? 1 : items.size() + 1;
    }
}
