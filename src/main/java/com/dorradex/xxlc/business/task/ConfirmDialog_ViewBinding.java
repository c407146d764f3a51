/*
 * Looks up the dialog's three views in the source and stores them in the dialog's fields. It also
 * connects the cancel view to onCancelClick through a debouncing listener. unbind reverses all of
 * this and may run only once.
 */
package com.dorradex.xxlc.business.task;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class ConfirmDialog_ViewBinding<T extends ConfirmDialog> implements Unbinder {
  protected T target;

  private View cancelView;

  public ConfirmDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.titleView = finder.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.contentView = finder.findRequiredViewAsType(source, R.id.content, "field 'contentView'", TextView.class);
    View view;
    // The cancel view is looked up once and kept in cancelView, so unbind can detach its click
    // listener after the target field is cleared.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onCancelClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.contentView = null;
    target.cancel = null;

    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
