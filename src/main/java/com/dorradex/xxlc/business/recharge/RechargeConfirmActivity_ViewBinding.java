/*
 * Butter Knife binding for RechargeConfirmActivity. The constructor looks up each required view by
 * id, casts it, stores it in the activity's fields, and routes clicks on next_step and getcode to
 * the activity's onClick. unbind reverses this by nulling every field and both click listeners,
 * and it can succeed only once.
 */
package com.dorradex.xxlc.business.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.passguard.PassGuardEdit;

import com.belrovio.widget.LabelEditText;
import com.belrovio.widget.LabelTextView;
import com.dorradex.xxlc.R;

public class RechargeConfirmActivity_ViewBinding<T extends RechargeConfirmActivity> implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The raw clickable views are kept so that unbind can remove their click listeners.
   */
  private View viewNextStep;

  private View viewGetcode;

  public RechargeConfirmActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails when the view is absent, and the message names the field and
    // method that needed it.
    view = finder.findRequiredView(source, R.id.next_step, "field 'next_step' and method 'onClick'");
    target.next_step = finder.castView(view, R.id.next_step, "field 'next_step'", TextView.class);
    viewNextStep = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it resets, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lt_money = finder.findRequiredViewAsType(source, R.id.lt_money, "field 'lt_money'", LabelTextView.class);
    target.lt_name = finder.findRequiredViewAsType(source, R.id.lt_name, "field 'lt_name'", LabelTextView.class);
    target.lt_phone = finder.findRequiredViewAsType(source, R.id.lt_phone, "field 'lt_phone'", LabelTextView.class);
    target.tv_card = finder.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
    target.iv_photo = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.vertify = finder.findRequiredViewAsType(source, R.id.vertify, "field 'vertify'", LabelEditText.class);
    view = finder.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onClick'");
    target.getcode = finder.castView(view, R.id.getcode, "field 'getcode'", TextView.class);
    viewGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtPassGuard = finder.findRequiredViewAsType(source, R.id.et_deal_password, "field 'edtPassGuard'", PassGuardEdit.class);
    target.ll_container = finder.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.next_step = null;
    target.lt_money = null;
    target.lt_name = null;
    target.lt_phone = null;
    target.tv_card = null;
    target.iv_photo = null;
    target.vertify = null;
    target.getcode = null;
    target.edtPassGuard = null;
    target.ll_container = null;

    // Clearing the listeners means the views no longer hold the activity through their click
    // callbacks.
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewGetcode.setOnClickListener(null);
    viewGetcode = null;

    this.target = null;
  }
}
