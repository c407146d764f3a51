package com.belrovio.widget.pull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row of a list: the adapter binds it through onBindViewHolder(position), and a click on the
 * row calls onItemClick with the row's adapter position.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public BaseViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    /**
     * @param position index of the row's item in the host's data (headers not counted)
     */
    public void onBindViewHolder(int position) {
    }

    @Override
    public void onClick(View v) {
        onItemClick(v, getAdapterPosition());
    }

    /**
     * @param position adapter position (headers counted)
     */
    public void onItemClick(View view, int position) {
    }
}
