/*
 * Wires each view field of viewHolderTwo to a view in the inflated row, and clears the fields
 * again later. The constructor looks up every id in source through the Finder and checks it
 * against the field's type. unbind nulls the same fields and then drops the target, so a binding
 * can be released only once.
 */
package com.dorradex.xxlc.business.tabproject;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.widget.custom.CounDownTextView;
import com.dorradex.xxlc.widget.custom.UnDragSeekBar;

public class ProjectOfPlanFragment$viewHolderTwo_ViewBinding<T extends ProjectOfPlanFragment.viewHolderTwo> implements Unbinder {
  /**
   * The holder being bound. It is nulled by unbind, and that null is how a second unbind call is
   * detected.
   */
  protected T target;

  public ProjectOfPlanFragment$viewHolderTwo_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // row or the view has another type. Every id listed here must therefore exist in the layout
    // that viewHolderTwo inflates.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.proName = finder.findRequiredViewAsType(source, R.id.pro_name, "field 'proName'", TextView.class);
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
    // viewLine is declared as a plain View, so only its presence is checked, not its class.
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly here instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.proName = null;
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

    this.target = null;
  }
}
