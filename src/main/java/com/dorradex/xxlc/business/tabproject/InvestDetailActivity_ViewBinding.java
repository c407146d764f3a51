/*
 * Wires the investment detail screen's views into the activity's fields and routes clicks from
 * seven views to its single onClick method. Each clickable view is kept in a private field so
 * unbind can detach its listener; two layouts get listeners but no field in the activity. unbind
 * nulls every field, removes the listeners and clears the target.
 */
package com.dorradex.xxlc.business.tabproject;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelTextView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.dorradex.xxlc.R;

public class InvestDetailActivity_ViewBinding<T extends InvestDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views, kept only so unbind can remove their listeners.
   */
  private View btnRechargeView;
  private View btnAllView;
  private View seatView;
  private View taskGoView;
  private View agreementView;
  private View couponLayoutView;
  private View recordLayoutView;

  public InvestDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field forwad takes the view with id labelTextView, so the field name and the id differ.
    target.forwad = finder.findRequiredViewAsType(source, R.id.labelTextView, "field 'forwad'", LabelTextView.class);
    target.base_rate = finder.findRequiredViewAsType(source, R.id.base_rate, "field 'base_rate'", TextView.class);
    target.extra_rate = finder.findRequiredViewAsType(source, R.id.extra_rate, "field 'extra_rate'", TextView.class);
    target.tv_balance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.extra_time = finder.findRequiredViewAsType(source, R.id.extra_time, "field 'extra_time'", TextView.class);
    // One local is reused for each clickable view: find it, cast it into its field, remember it,
    // then attach a listener.
    View view;
    // The description names both the field and the method, and findRequiredView reports it when
    // the id is missing.
    view = finder.findRequiredView(source, R.id.tv_btn_recharge, "field 'tv_btn_recharge' and method 'onClick'");
    target.tv_btn_recharge = finder.castView(view, R.id.tv_btn_recharge, "field 'tv_btn_recharge'", TextView.class);
    btnRechargeView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick and passes the clicked view, so onClick
        // must tell the sources apart.
        target.onClick(p0);
      }
    });
    target.input = finder.findRequiredViewAsType(source, R.id.et_investment, "field 'input'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_btn_all, "field 'tv_btn_all' and method 'onClick'");
    target.tv_btn_all = finder.castView(view, R.id.tv_btn_all, "field 'tv_btn_all'", TextView.class);
    btnAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_seat, "field 'tv_seat' and method 'onClick'");
    target.tv_seat = finder.castView(view, R.id.tv_seat, "field 'tv_seat'", TextView.class);
    seatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_coupon = finder.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_record = finder.findRequiredViewAsType(source, R.id.tv_record, "field 'tv_record'", TextView.class);
    // The invest button has the id tv_btn_invest but its field is taskGo.
    view = finder.findRequiredView(source, R.id.tv_btn_invest, "field 'taskGo' and method 'onClick'");
    target.taskGo = finder.castView(view, R.id.tv_btn_invest, "field 'taskGo'", TextView.class);
    taskGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_pic and iv_pic2 are bound as TextView, so the layout must hold TextViews at these ids or
    // binding throws.
    target.iv_pic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", TextView.class);
    target.iv_pic2 = finder.findRequiredViewAsType(source, R.id.iv_pic2, "field 'iv_pic2'", TextView.class);
    target.bottomSheetLayout = finder.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.ll1 = finder.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = finder.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.checkbox_project = finder.findRequiredViewAsType(source, R.id.checkbox_project, "field 'checkbox_project'", CheckBox.class);
    target.checkbox_project2 = finder.findRequiredViewAsType(source, R.id.checkbox_project2, "field 'checkbox_project2'", CheckBox.class);
    target.tv_agreement = finder.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_agreement2, "field 'tv_agreement2' and method 'onClick'");
    target.tv_agreement2 = finder.castView(view, R.id.tv_agreement2, "field 'tv_agreement2'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_isCheck = finder.findRequiredViewAsType(source, R.id.ll_isCheck, "field 'll_isCheck'", LinearLayout.class);
    target.ll_isCheck2 = finder.findRequiredViewAsType(source, R.id.ll_isCheck2, "field 'll_isCheck2'", LinearLayout.class);
    // ll_coupon and ll_record are bound for clicks only and have no field in the activity.
    view = finder.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    couponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_record, "method 'onClick'");
    recordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the activity holds no views after unbind.
    target.forwad = null;
    target.base_rate = null;
    target.extra_rate = null;
    target.tv_balance = null;
    target.extra_time = null;
    target.tv_btn_recharge = null;
    target.input = null;
    target.tv_btn_all = null;
    target.tv_seat = null;
    target.tv_coupon = null;
    target.tv_record = null;
    target.taskGo = null;
    target.iv_pic = null;
    target.iv_pic2 = null;
    target.bottomSheetLayout = null;
    target.ll1 = null;
    target.ll2 = null;
    target.checkbox_project = null;
    target.checkbox_project2 = null;
    target.tv_agreement = null;
    target.tv_agreement2 = null;
    target.ll_isCheck = null;
    target.ll_isCheck2 = null;

    // Listeners are removed so the views no longer refer to this binding or its target.
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    btnAllView.setOnClickListener(null);
    btnAllView = null;
    seatView.setOnClickListener(null);
    seatView = null;
    taskGoView.setOnClickListener(null);
    taskGoView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    couponLayoutView.setOnClickListener(null);
    couponLayoutView = null;
    recordLayoutView.setOnClickListener(null);
    recordLayoutView = null;

    // Clearing target last makes any later unbind call fail at the check above.
    this.target = null;
  }
}
