/*
 * Connects AutobiddingActivity's seven annotated view fields to the views in its layout and routes
 * clicks on all seven to its single onClick method. The constructor looks each view up by id,
 * casts it to the field's type, keeps the view and sets a debouncing click listener on it. unbind
 * reverses this by clearing the fields and the listeners, and it may run only once.
 */
package com.dorradex.xxlc.business.bidding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelTextView;
import com.dorradex.xxlc.R;

public class AutobiddingActivity_ViewBinding<T extends AutobiddingActivity> implements Unbinder {
  protected T target;

  /**
   * Views are kept here so that unbind can detach their listeners after the target's own fields
   * are nulled.
   */
  private View toggleView;

  private View selectProtypeView;

  private View timelimitView;

  private View yearrateView;

  private View moneyView;

  private View moneyleftView;

  private View goautobiddingView;

  public AutobiddingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.select_protype, "field 'selectProtype' and method 'onClick'");
    // castView checks the view against LabelTextView and fails with the field name if the layout
    // uses a different type.
    target.selectProtype = finder.castView(view, R.id.select_protype, "field 'selectProtype'", LabelTextView.class);
    selectProtypeView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, then forwards the click to the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.timelimit, "field 'timelimit' and method 'onClick'");
    target.timelimit = finder.castView(view, R.id.timelimit, "field 'timelimit'", LabelTextView.class);
    timelimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.yearrate, "field 'yearrate' and method 'onClick'");
    target.yearrate = finder.castView(view, R.id.yearrate, "field 'yearrate'", LabelTextView.class);
    yearrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.money, "field 'money' and method 'onClick'");
    target.money = finder.castView(view, R.id.money, "field 'money'", EditText.class);
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.moneyleft, "field 'moneyleft' and method 'onClick'");
    target.moneyleft = finder.castView(view, R.id.moneyleft, "field 'moneyleft'", EditText.class);
    moneyleftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.goautobidding, "field 'goautobidding' and method 'onClick'");
    target.goautobidding = finder.castView(view, R.id.goautobidding, "field 'goautobidding'", TextView.class);
    goautobiddingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each lookup is independent, so binding the switch image last has no effect on the others.
    view = finder.findRequiredView(source, R.id.toggle_, "field 'toggle' and method 'onClick'");
    target.toggle = finder.castView(view, R.id.toggle_, "field 'toggle'", ImageView.class);
    toggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectProtype = null;
    target.timelimit = null;
    target.yearrate = null;
    target.money = null;
    target.moneyleft = null;
    target.goautobidding = null;
    target.toggle = null;

    // Listeners are removed so that the views no longer hold references back into the activity.
    selectProtypeView.setOnClickListener(null);
    selectProtypeView = null;
    timelimitView.setOnClickListener(null);
    timelimitView = null;
    yearrateView.setOnClickListener(null);
    yearrateView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
    moneyleftView.setOnClickListener(null);
    moneyleftView = null;
    goautobiddingView.setOnClickListener(null);
    goautobiddingView = null;
    toggleView.setOnClickListener(null);
    toggleView = null;

    this.target = null;
  }
}
