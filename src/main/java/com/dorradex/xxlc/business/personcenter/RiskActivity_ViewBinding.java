/*
 * Binds RiskActivity's three labels to its fields and routes clicks on the retake and complete
 * buttons to the activity's onClick, then undoes all of it in unbind. The constructor looks each
 * view up in source, and every lookup is required, so a layout without one of these ids fails at
 * bind time. unbind clears the fields and listeners so the activity's views are no longer
 * referenced from here.
 */
package com.dorradex.xxlc.business.personcenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class RiskActivity_ViewBinding<T extends RiskActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View viewComplete;

  private View viewRest;

  public RiskActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_category = finder.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.tv_description = finder.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    viewComplete = view;
    // ButterKnife's debouncing listener drops a click that follows too closely on the previous
    // one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rest, "method 'onClick'");
    viewRest = view;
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
    // A second unbind fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_category = null;
    target.tv_description = null;
    target.tv_money = null;

    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewRest.setOnClickListener(null);
    viewRest = null;

    this.target = null;
  }
}
