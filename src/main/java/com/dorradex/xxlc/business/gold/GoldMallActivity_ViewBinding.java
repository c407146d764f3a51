/*
 * Binds GoldMallActivity to its layout: the constructor assigns fourteen view fields and connects
 * five clickable rows to the activity's onClick, and unbind undoes both. Each required lookup
 * throws when the id is missing or the view has a different type, so the layout must contain every
 * id used here. The row views are kept in private fields so that unbind can remove their
 * listeners.
 */
package com.dorradex.xxlc.business.gold;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class GoldMallActivity_ViewBinding<T extends GoldMallActivity> implements Unbinder {
  protected T target;

  private View llBill;

  private View llFlow;

  private View llSign;

  private View llGold;

  private View llRecord;

  /**
   * target is final so the anonymous listeners can capture it; they call the activity directly
   * rather than going through this.target.
   */
  public GoldMallActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.gridView = finder.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", RecyclerView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll1 = finder.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.title2 = finder.findRequiredViewAsType(source, R.id.tv_title2, "field 'title2'", TextView.class);
    target.tv_gold = finder.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
    target.tv_gold2 = finder.findRequiredViewAsType(source, R.id.tv_gold2, "field 'tv_gold2'", TextView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.return_back, "field 'back'", TextView.class);
    target.pic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'pic'", ImageView.class);
    target.pic2 = finder.findRequiredViewAsType(source, R.id.iv_pic2, "field 'pic2'", ImageView.class);
    target.richAvart = finder.findRequiredViewAsType(source, R.id.richAvart, "field 'richAvart'", ImageView.class);
    target.username = finder.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.goldAmount = finder.findRequiredViewAsType(source, R.id.gold, "field 'goldAmount'", TextView.class);
    llBill = finder.findRequiredView(source, R.id.ll_bill, "method 'onClick'");
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before passing the
    // view to onClick, which then switches on the view id.
    llBill.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    llFlow = finder.findRequiredView(source, R.id.ll_flow, "method 'onClick'");
    llFlow.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    llSign = finder.findRequiredView(source, R.id.ll_sign, "method 'onClick'");
    llSign.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    llGold = finder.findRequiredView(source, R.id.ll_gold, "method 'onClick'");
    llGold.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    llRecord = finder.findRequiredView(source, R.id.ll_record, "method 'onClick'");
    llRecord.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gridView = null;
    target.scrollView = null;
    target.toolbar = null;
    target.ll1 = null;
    target.title = null;
    target.title2 = null;
    target.tv_gold = null;
    target.tv_gold2 = null;
    target.back = null;
    target.pic = null;
    target.pic2 = null;
    target.richAvart = null;
    target.username = null;
    target.goldAmount = null;

    // The listeners are removed so the rows no longer hold a reference to the activity after
    // unbinding.
    llBill.setOnClickListener(null);
    llBill = null;
    llFlow.setOnClickListener(null);
    llFlow = null;
    llSign.setOnClickListener(null);
    llSign = null;
    llGold.setOnClickListener(null);
    llGold = null;
    llRecord.setOnClickListener(null);
    llRecord = null;

    this.target = null;
  }
}
