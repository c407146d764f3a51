package com.dorradex.xxlc.business.makeover;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelTextView;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.widget.custom.UnDragSeekBar;
import com.dorradex.xxlc.widget.custom.VirtualKeyboardView;

/**
 * Binds TranferDetailActivity's view fields from a layout source and routes clicks on five views
 * to the activity's single onClick(View). The constructor looks up each view by id and casts it to
 * the field's type. For clickable views it installs a debouncing listener and keeps the view so
 * unbind can detach it. unbind reverses this: it clears the activity's fields, removes the five
 * listeners and drops the target, after which the binding cannot be used again.
 */
public class TranferDetailActivity_ViewBinding<T extends TranferDetailActivity> implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  protected T target;

  /**
   * The five clickable views are held only so unbind can remove their listeners.
   */
  private View viewProDetail;

  private View viewProTouzi;

  private View viewProProtocol;

  private View viewTaskGo;

  private View viewBearAll;

  public TranferDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the source, and the quoted text names the
    // field in that error; the cast throws if the view has another type.
    target.seekBar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'seekBar'", UnDragSeekBar.class);
    target.capital = finder.findRequiredViewAsType(source, R.id.capital, "field 'capital'", LabelTextView.class);
    target.publictime = finder.findRequiredViewAsType(source, R.id.publictime, "field 'publictime'", LabelTextView.class);
    target.proBanlance = finder.findRequiredViewAsType(source, R.id.pro_banlance, "field 'proBanlance'", LabelTextView.class);
    target.bear = finder.findRequiredViewAsType(source, R.id.bear, "field 'bear'", LabelTextView.class);
    target.repayment = finder.findRequiredViewAsType(source, R.id.repayment, "field 'repayment'", LabelTextView.class);
    target.risk_category = finder.findRequiredViewAsType(source, R.id.risk_category, "field 'risk_category'", LabelTextView.class);
    target.detaiName = finder.findRequiredViewAsType(source, R.id.detailName, "field 'detaiName'", TextView.class);
    target.limit = finder.findRequiredViewAsType(source, R.id.limit, "field 'limit'", TextView.class);
    target.banlance = finder.findRequiredViewAsType(source, R.id.banlance, "field 'banlance'", TextView.class);
    target.lowlimit = finder.findRequiredViewAsType(source, R.id.lowlimit, "field 'lowlimit'", TextView.class);
    target.rb = finder.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RatingBar.class);
    target.tv_risk = finder.findRequiredViewAsType(source, R.id.tv_risk, "field 'tv_risk'", TextView.class);
    // pro_protocol is both a field and a click target, as is task_go, so each found view is cast
    // for the field and also kept for its listener.
    view = finder.findRequiredView(source, R.id.pro_protocol, "field 'pro_protocol' and method 'onClick'");
    target.pro_protocol = finder.castView(view, R.id.pro_protocol, "field 'pro_protocol'", RadioButton.class);
    viewProProtocol = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method, which must tell the views apart by v's id.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.task_go, "field 'taskGo' and method 'onClick'");
    target.taskGo = finder.castView(view, R.id.task_go, "field 'taskGo'", TextView.class);
    viewTaskGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.counter = finder.findRequiredViewAsType(source, R.id.counter, "field 'counter'", ImageView.class);
    target.virtualKeyboardView = finder.findRequiredViewAsType(source, R.id.virtualKeyboardView, "field 'virtualKeyboardView'", VirtualKeyboardView.class);
    // pro_detail, pro_touzi and bear_all have no field; only their listeners are bound.
    view = finder.findRequiredView(source, R.id.pro_detail, "method 'onClick'");
    viewProDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pro_touzi, "method 'onClick'");
    viewProTouzi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bear_all, "method 'onClick'");
    viewBearAll = view;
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
    // Guards against unbinding twice, which would otherwise fail on the already nulled view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.seekBar = null;
    target.capital = null;
    target.publictime = null;
    target.proBanlance = null;
    target.bear = null;
    target.repayment = null;
    target.risk_category = null;
    target.detaiName = null;
    target.limit = null;
    target.banlance = null;
    target.lowlimit = null;
    target.rb = null;
    target.tv_risk = null;
    target.pro_protocol = null;
    target.taskGo = null;
    target.counter = null;
    target.virtualKeyboardView = null;

    // Each listener is removed before its view reference is dropped, so those views no longer call
    // into the activity.
    viewProDetail.setOnClickListener(null);
    viewProDetail = null;
    viewProTouzi.setOnClickListener(null);
    viewProTouzi = null;
    viewProProtocol.setOnClickListener(null);
    viewProProtocol = null;
    viewTaskGo.setOnClickListener(null);
    viewTaskGo = null;
    viewBearAll.setOnClickListener(null);
    viewBearAll = null;

    // Cleared last, marking the binding as used up.
    this.target = null;
  }
}
