/*
 * Connects BankActivity's annotated view fields to the views in its layout and routes clicks on
 * three of them to its onClick. The constructor looks up each id as a required view of the
 * expected type and stores it in the activity's field. For goloign, getcode and look_more it also
 * keeps the view and installs a debouncing click listener. unbind reverses this by clearing every
 * field and detaching the listeners, and it may be called only once.
 */
package com.dorradex.xxlc.business.bankcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelEditText;
import com.belrovio.widget.LabelTextView;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.widget.custom.AcountEditText;

public class BankActivity_ViewBinding<T extends BankActivity> implements Unbinder {
  protected T target;

  private View goloignView;

  private View getcodeView;

  private View lookMoreView;

  public BankActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.userphone = finder.findRequiredViewAsType(source, R.id.userphone, "field 'userphone'", LabelEditText.class);
    target.cardnum = finder.findRequiredViewAsType(source, R.id.cardnum, "field 'cardnum'", AcountEditText.class);
    target.bindingLayout = finder.findRequiredViewAsType(source, R.id.bindingLayout, "field 'bindingLayout'", LinearLayout.class);
    target.cardTv1 = finder.findRequiredViewAsType(source, R.id.cardTv1, "field 'cardTv1'", LabelTextView.class);
    target.cardTv2 = finder.findRequiredViewAsType(source, R.id.cardTv2, "field 'cardTv2'", LabelTextView.class);
    target.bindingLayout2 = finder.findRequiredViewAsType(source, R.id.bindingLayout2, "field 'bindingLayout2'", LinearLayout.class);
    target.iv_photo = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    // The three clickable views are also kept in this class's own fields, so unbind can still
    // remove their listeners after the activity's fields are cleared.
    View view;
    view = finder.findRequiredView(source, R.id.goloign, "field 'goloign' and method 'onClick'");
    target.goloign = finder.castView(view, R.id.goloign, "field 'goloign'", TextView.class);
    goloignView = view;
    // All three listeners forward to the same onClick, which tells the buttons apart by id; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_photo2 = finder.findRequiredViewAsType(source, R.id.iv_photo2, "field 'iv_photo2'", ImageView.class);
    target.tv_card = finder.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
    target.rl_bank = finder.findRequiredViewAsType(source, R.id.rl_bank, "field 'rl_bank'", RelativeLayout.class);
    target.vertify = finder.findRequiredViewAsType(source, R.id.vertify, "field 'vertify'", LabelEditText.class);
    view = finder.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onClick'");
    target.getcode = finder.castView(view, R.id.getcode, "field 'getcode'", TextView.class);
    getcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cardnumTv = finder.findRequiredViewAsType(source, R.id.cardNumTv, "field 'cardnumTv'", TextView.class);
    target.layout_verify = finder.findRequiredViewAsType(source, R.id.layout_verify, "field 'layout_verify'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.look_more, "field 'look_more' and method 'onClick'");
    target.look_more = finder.castView(view, R.id.look_more, "field 'look_more'", TextView.class);
    lookMoreView = view;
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
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userphone = null;
    target.cardnum = null;
    target.bindingLayout = null;
    target.cardTv1 = null;
    target.cardTv2 = null;
    target.bindingLayout2 = null;
    target.iv_photo = null;
    target.goloign = null;
    target.iv_photo2 = null;
    target.tv_card = null;
    target.rl_bank = null;
    target.vertify = null;
    target.getcode = null;
    target.cardnumTv = null;
    target.layout_verify = null;
    target.look_more = null;

    // Detaching the listeners stops later clicks from calling onClick on an activity whose view
    // fields are now null.
    goloignView.setOnClickListener(null);
    goloignView = null;
    getcodeView.setOnClickListener(null);
    getcodeView = null;
    lookMoreView.setOnClickListener(null);
    lookMoreView = null;

    this.target = null;
  }
}
