/*
 * Shows one cell per SignItem in a RecyclerView, each built from the activity_sign_grid_item
 * layout with ButterKnife filling its views. A cell shows the day number, an image that appears
 * only when the day has a sign, and a text color chosen by the item's type. Every holder comes
 * from inflateViewHolder, so onBindViewHolder can cast without checking the view type.
 */
package com.dorradex.xxlc.business.tabhome;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.bean.SignItem;

import java.util.ArrayList;

public class SignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used as given and never copied; null is treated as an empty list by getItemCount.
     */
    private ArrayList<SignItem> items;
    private Context context;

    public SignAdapter(Context context, ArrayList<SignItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Passing false keeps the row unattached, so RecyclerView adds it itself while the parent's
     * layout params still apply.
     */
    public viewholder inflateViewHolder(ViewGroup parent, int viewType) {
        return new viewholder(LayoutInflater.from(this.context).inflate(R.layout.activity_sign_grid_item, parent, false));
    }

    public static class viewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.day)
        TextView day;
        @BindView(R.id.daysign)
        ImageView daysign;

        public viewholder(View itemView) {
            super(itemView);
            // Fills day and daysign from itemView; onBindViewHolder relies on both being set.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Visibility and color are set on every bind, in both branches, because holders are
        // recycled and would otherwise keep the previous item's state.
        SignItem item = items.get(position);

        ((viewholder) holder).daysign.setVisibility(item.hasSign ? View.VISIBLE : View.GONE);

        ((viewholder) holder).day.setText(String.valueOf(item.day));
        // Type 1 gets txt_2; any other type, including 0, gets txt_hint.
        if (item.type == 1) {
            ((viewholder) holder).day.setTextColor(ContextCompat.getColor(this.context, R.color.txt_2));
        } else {
            ((viewholder) holder).day.setTextColor(ContextCompat.getColor(this.context, R.color.txt_hint));
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows, so onBindViewHolder never reads from it.
        return items == null ? 0 : items.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses the same layout.
        return inflateViewHolder(parent, viewType);
    }


}
