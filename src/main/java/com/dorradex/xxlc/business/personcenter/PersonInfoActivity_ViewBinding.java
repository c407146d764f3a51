/*
 * Looks up each view that PersonInfoActivity's annotated fields name, casts it to the field's
 * type, and connects ten clickable views to the activity's onClick through debounced listeners;
 * unbind reverses all of it. The constructor fills the target's fields and also keeps its own
 * reference to every clicked view, so unbind can detach listeners after the activity's fields are
 * nulled. Each view is found before it is cast and given a listener.
 */
package com.dorradex.xxlc.business.personcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelTextView;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.widget.custom.AvatarImageView;

public class PersonInfoActivity_ViewBinding<T extends PersonInfoActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * One reference per clickable view. These include modify_avart, modify_password, modify_gesture
   * and sale_logout, which have no activity field, so their listeners can still be cleared in
   * unbind.
   */
  private View viewDealPassword;

  private View viewRisk;

  private View viewTureNameVerification;

  private View viewMybank;

  private View viewAutoTouzi;

  private View viewModifyGesture;

  private View viewModifyAvart;

  private View viewModifyPassword;

  private View viewToggleGesture;

  private View viewSaleLogout;

  public PersonInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each view that is both a field and a click target, and for the click-only views.
    View view;
    // A required lookup: a missing id or a view of the wrong type throws, with the quoted
    // description naming the field in the message.
    target.richAvart = finder.findRequiredViewAsType(source, R.id.richAvart, "field 'richAvart'", AvatarImageView.class);
    target.vip = finder.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
    target.username = finder.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    // Finding and casting are separate steps so the same View both fills the field and receives
    // the listener; the description names both uses for any lookup error.
    view = finder.findRequiredView(source, R.id.ture_name_verification, "field 'tureNameVerification' and method 'onClick'");
    target.tureNameVerification = finder.castView(view, R.id.ture_name_verification, "field 'tureNameVerification'", LabelTextView.class);
    viewTureNameVerification = view;
    // Butterknife's debouncing listener ignores further clicks until the current one has been
    // handled on the main thread, so a quick double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mybank, "field 'mybank' and method 'onClick'");
    target.mybank = finder.castView(view, R.id.mybank, "field 'mybank'", LabelTextView.class);
    viewMybank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.auto_toubiao, "field 'autoTouzi' and method 'onClick'");
    target.autoTouzi = finder.castView(view, R.id.auto_toubiao, "field 'autoTouzi'", LabelTextView.class);
    viewAutoTouzi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.risk, "field 'risk' and method 'onClick'");
    target.risk = finder.castView(view, R.id.risk, "field 'risk'", LabelTextView.class);
    viewRisk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The gesture toggle is an ImageView, so this cast checks against ImageView rather than
    // LabelTextView.
    view = finder.findRequiredView(source, R.id.toggle_gesture, "field 'toogle' and method 'onClick'");
    target.toogle = finder.castView(view, R.id.toggle_gesture, "field 'toogle'", ImageView.class);
    viewToggleGesture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_gestrue = finder.findRequiredViewAsType(source, R.id.tv_gestrue, "field 'tv_gestrue'", TextView.class);
    target.iv_account_status = finder.findRequiredViewAsType(source, R.id.iv_account_status, "field 'iv_account_status'", ImageView.class);
    view = finder.findRequiredView(source, R.id.deal_password, "field 'deal_password' and method 'onClick'");
    target.deal_password = finder.castView(view, R.id.deal_password, "field 'deal_password'", LabelTextView.class);
    viewDealPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Click-only views are found and given a listener, but no activity field is set for them.
    view = finder.findRequiredView(source, R.id.modify_avart, "method 'onClick'");
    viewModifyAvart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_password, "method 'onClick'");
    viewModifyPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_gesture, "method 'onClick'");
    viewModifyGesture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sale_logout, "method 'onClick'");
    viewSaleLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears every reference the constructor made, so the activity no longer points at views and no
   * view's listener points at the activity.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each field the constructor set on the activity, including the ones bound only by type.
    target.richAvart = null;
    target.vip = null;
    target.username = null;
    target.tureNameVerification = null;
    target.mybank = null;
    target.autoTouzi = null;
    target.risk = null;
    target.toogle = null;
    target.tv_gestrue = null;
    target.iv_account_status = null;
    target.deal_password = null;

    // Each listener closes over target, so detaching it before dropping the view reference stops a
    // retained view from keeping the activity alive.
    viewTureNameVerification.setOnClickListener(null);
    viewTureNameVerification = null;
    viewMybank.setOnClickListener(null);
    viewMybank = null;
    viewAutoTouzi.setOnClickListener(null);
    viewAutoTouzi = null;
    viewRisk.setOnClickListener(null);
    viewRisk = null;
    viewToggleGesture.setOnClickListener(null);
    viewToggleGesture = null;
    viewDealPassword.setOnClickListener(null);
    viewDealPassword = null;
    viewModifyAvart.setOnClickListener(null);
    viewModifyAvart = null;
    viewModifyPassword.setOnClickListener(null);
    viewModifyPassword = null;
    viewModifyGesture.setOnClickListener(null);
    viewModifyGesture = null;
    viewSaleLogout.setOnClickListener(null);
    viewSaleLogout = null;

    // Setting target to null last marks the bindings as cleared for the check at the top.
    this.target = null;
  }
}
