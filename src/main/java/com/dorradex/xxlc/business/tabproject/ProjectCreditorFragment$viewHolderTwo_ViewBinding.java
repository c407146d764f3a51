/*
 * Fills each view field of ProjectCreditorFragment's viewHolderTwo from a row layout, and clears
 * those fields again. The constructor finds every view in source through the Finder and assigns it
 * to the target holder. unbind nulls the same fields and then the stored target. Because of that
 * order, a binding can be unbound only once.
 */
package com.dorradex.xxlc.business.tabproject;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelTextView;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.widget.custom.CounDownTextView;
import com.dorradex.xxlc.widget.custom.UnDragSeekBar;

public class ProjectCreditorFragment$viewHolderTwo_ViewBinding<T extends ProjectCreditorFragment.viewHolderTwo> implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; a null value afterwards means the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * Every lookup is required: if a view is absent from source or has another type, the Finder
   * throws, and the quoted field name goes into the message.
   */
  public ProjectCreditorFragment$viewHolderTwo_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle'", TextView.class);
    target.proName = finder.findRequiredViewAsType(source, R.id.pro_name, "field 'proName'", TextView.class);
    target.proName2 = finder.findRequiredViewAsType(source, R.id.pro_name2, "field 'proName2'", TextView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    target.counDownTv = finder.findRequiredViewAsType(source, R.id.counDownTv, "field 'counDownTv'", CounDownTextView.class);
    target.baseRate = finder.findRequiredViewAsType(source, R.id.base_rate, "field 'baseRate'", TextView.class);
    target.tvCash = finder.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.extraRate = finder.findRequiredViewAsType(source, R.id.extra_rate, "field 'extraRate'", TextView.class);
    target.extraRate1 = finder.findRequiredViewAsType(source, R.id.extra_rate1, "field 'extraRate1'", TextView.class);
    target.extraLayout = finder.findRequiredViewAsType(source, R.id.extra_layout, "field 'extraLayout'", LinearLayout.class);
    target.moneyRate = finder.findRequiredViewAsType(source, R.id.money_rate, "field 'moneyRate'", TextView.class);
    target.moneyRate1 = finder.findRequiredViewAsType(source, R.id.money_rate1, "field 'moneyRate1'", TextView.class);
    target.moneyLayout = finder.findRequiredViewAsType(source, R.id.money_layout, "field 'moneyLayout'", LinearLayout.class);
    target.progressbar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", UnDragSeekBar.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
    target.layoutTop = finder.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    // viewLine is declared as a plain View, so it is fetched without a type check.
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.lt_rest_money = finder.findRequiredViewAsType(source, R.id.lt_rest_money, "field 'lt_rest_money'", LabelTextView.class);
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to the row views, so they are not kept past
    // unbinding.
    target.tvTitle = null;
    target.proName = null;
    target.proName2 = null;
    target.status = null;
    target.counDownTv = null;
    target.baseRate = null;
    target.tvCash = null;
    target.extraRate = null;
    target.extraRate1 = null;
    target.extraLayout = null;
    target.moneyRate = null;
    target.moneyRate1 = null;
    target.moneyLayout = null;
    target.progressbar = null;
    target.progress = null;
    target.layoutTop = null;
    target.viewLine = null;
    target.lt_rest_money = null;

    // Clearing target last is what makes any later unbind fail fast.
    this.target = null;
  }
}
