/*
 * Connects the view fields of viewHolder to the views in its row, and clears them on unbind. The
 * constructor resolves each id in source through the Finder and type-checks it against its field.
 * unbind nulls the fields in the same set and then drops the target, so it may run once only.
 */
package com.dorradex.xxlc.business.tabproject;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class ProjectOfPlanFragment$viewHolder_ViewBinding<T extends ProjectOfPlanFragment.viewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, and that is the guard against a
   * repeated unbind.
   */
  protected T target;

  public ProjectOfPlanFragment$viewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's class differs from the field. The
    // presell row layout must therefore contain all eleven ids.
    target.proName = finder.findRequiredViewAsType(source, R.id.pro_name, "field 'proName'", TextView.class);
    target.imgStatus = finder.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.baseRate = finder.findRequiredViewAsType(source, R.id.base_rate, "field 'baseRate'", TextView.class);
    target.tvCash = finder.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.extraRate = finder.findRequiredViewAsType(source, R.id.extra_rate, "field 'extraRate'", TextView.class);
    target.extraRate1 = finder.findRequiredViewAsType(source, R.id.extra_rate1, "field 'extraRate1'", TextView.class);
    target.extraLayout = finder.findRequiredViewAsType(source, R.id.extra_layout, "field 'extraLayout'", LinearLayout.class);
    target.moneyRate = finder.findRequiredViewAsType(source, R.id.money_rate, "field 'moneyRate'", TextView.class);
    target.moneyRate1 = finder.findRequiredViewAsType(source, R.id.money_rate1, "field 'moneyRate1'", TextView.class);
    target.moneyLayout = finder.findRequiredViewAsType(source, R.id.money_layout, "field 'moneyLayout'", LinearLayout.class);
    target.tvMoneyPlan = finder.findRequiredViewAsType(source, R.id.tv_money_plan, "field 'tvMoneyPlan'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.proName = null;
    target.imgStatus = null;
    target.baseRate = null;
    target.tvCash = null;
    target.extraRate = null;
    target.extraRate1 = null;
    target.extraLayout = null;
    target.moneyRate = null;
    target.moneyRate1 = null;
    target.moneyLayout = null;
    target.tvMoneyPlan = null;

    this.target = null;
  }
}
