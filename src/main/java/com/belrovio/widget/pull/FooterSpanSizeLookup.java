/*
 * Makes the load-more footer and section header positions span the whole grid row (spanCount),
 * while every other position takes one span, by asking the adapter about each position.
 */
package com.belrovio.widget.pull;

import android.support.v7.widget.GridLayoutManager;

public class FooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

  private BaseListAdapter adapter;
  private int spanCount;

  public FooterSpanSizeLookup(BaseListAdapter adapter, int spanCount) {
    this.adapter = adapter;
    this.spanCount = spanCount;
  }

  @Override public int getSpanSize(int position) {
    return adapter.isLoadMoreFooter(position)||adapter.isSectionHeader(position) ? spanCount : 1;
  }
}
