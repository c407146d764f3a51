/*
 * Finds each view annotated on RichesFragment in the given source, casts it into the fragment's
 * field, and attaches debounced click listeners that forward to RichesFragment.onClick. The
 * constructor does all the binding at once. unbind reverses it by clearing every field, removing
 * each listener and dropping the target, so a second unbind throws.
 */
package com.dorradex.xxlc.business.tabriches;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelTextView;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.widget.custom.AvatarImageView;
import com.dorradex.xxlc.widget.custom.RicHorizontalScrollview;

public class RichesFragment_ViewBinding<T extends RichesFragment> implements Unbinder {
  /**
   * Held until unbind; a null value afterward marks the bindings as cleared.
   */
  protected T target;

  /**
   * Clickable views are kept here so unbind can detach their listeners, including recharge and
   * cash, which have no field on the fragment.
   */
  private View viewRichAvart;

  private View viewTotalMoney;

  private View viewTvTotal;

  private View viewRichMsg;

  private View viewVisible;

  private View viewTvOpen;

  private View viewRecharge;

  private View viewCash;

  public RichesFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description when the id is missing or the view
    // has a different type.
    target.rhs = finder.findRequiredViewAsType(source, R.id.rhs, "field 'rhs'", RicHorizontalScrollview.class);
    // Views that also take a click handler are found as a plain View first and then cast, so the
    // same instance gets the listener.
    view = finder.findRequiredView(source, R.id.richAvart, "field 'richAvart' and method 'onClick'");
    target.richAvart = finder.castView(view, R.id.richAvart, "field 'richAvart'", AvatarImageView.class);
    viewRichAvart = view;
    // The debouncing listener ignores a tap that comes too soon after the previous one, so a
    // double tap doesn't open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.richVip = finder.findRequiredViewAsType(source, R.id.richVip, "field 'richVip'", ImageView.class);
    target.richAcount = finder.findRequiredViewAsType(source, R.id.richAcount, "field 'richAcount'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total' and method 'onClick'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'", TextView.class);
    viewTvTotal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.totalMoney, "field 'totalMoney' and method 'onClick'");
    target.totalMoney = finder.castView(view, R.id.totalMoney, "field 'totalMoney'", LabelTextView.class);
    viewTotalMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.useable = finder.findRequiredViewAsType(source, R.id.useable, "field 'useable'", LabelTextView.class);
    target.unuseable = finder.findRequiredViewAsType(source, R.id.unuseable, "field 'unuseable'", LabelTextView.class);
    target.comable = finder.findRequiredViewAsType(source, R.id.comable, "field 'comable'", LabelTextView.class);
    view = finder.findRequiredView(source, R.id.richMsg, "field 'richMsg' and method 'onClick'");
    target.richMsg = finder.castView(view, R.id.richMsg, "field 'richMsg'", ImageView.class);
    viewRichMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_visible, "field 'visibleImg' and method 'onClick'");
    target.visibleImg = finder.castView(view, R.id.iv_visible, "field 'visibleImg'", ImageView.class);
    viewVisible = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewStub = finder.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.iv_account = finder.findRequiredViewAsType(source, R.id.iv_account, "field 'iv_account'", ImageView.class);
    target.rl_account = finder.findRequiredViewAsType(source, R.id.rl_account, "field 'rl_account'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_open, "field 'tv_open' and method 'onClick'");
    target.tv_open = finder.castView(view, R.id.tv_open, "field 'tv_open'", TextView.class);
    viewTvOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // recharge and cash are click targets only; the fragment has no field for them, so just the
    // view is kept for unbind.
    view = finder.findRequiredView(source, R.id.recharge, "method 'onClick'");
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cash, "method 'onClick'");
    viewCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the fragment holding no views after its view is destroyed.
    target.rhs = null;
    target.richAvart = null;
    target.richVip = null;
    target.richAcount = null;
    target.tv_total = null;
    target.totalMoney = null;
    target.useable = null;
    target.unuseable = null;
    target.comable = null;
    target.richMsg = null;
    target.visibleImg = null;
    target.viewStub = null;
    target.iv_account = null;
    target.rl_account = null;
    target.tv_open = null;

    // Removing the listeners stops the views from reaching the fragment through target.
    viewRichAvart.setOnClickListener(null);
    viewRichAvart = null;
    viewTvTotal.setOnClickListener(null);
    viewTvTotal = null;
    viewTotalMoney.setOnClickListener(null);
    viewTotalMoney = null;
    viewRichMsg.setOnClickListener(null);
    viewRichMsg = null;
    viewVisible.setOnClickListener(null);
    viewVisible = null;
    viewTvOpen.setOnClickListener(null);
    viewTvOpen = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewCash.setOnClickListener(null);
    viewCash = null;

    this.target = null;
  }
}
