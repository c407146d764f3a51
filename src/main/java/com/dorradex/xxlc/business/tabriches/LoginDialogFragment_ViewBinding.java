/*
 * Finds the login button and the empty top area, and attaches click listeners that call the
 * fragment's onlogin and OnClick. ButterKnife's debouncing listener ignores clicks that come too
 * quickly after one just handled. Both views are kept in fields so that unbind can detach their
 * listeners and release the fragment.
 */
package com.dorradex.xxlc.business.tabriches;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class LoginDialogFragment_ViewBinding<T extends LoginDialogFragment> implements Unbinder {
  protected T target;

  private View gologinView;

  private View emptyTopView;

  public LoginDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.gologin, "method 'onlogin'");
    gologinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onlogin();
      }
    });
    view = finder.findRequiredView(source, R.id.empty_top, "method 'OnClick'");
    emptyTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on because the fragment's handler takes a View parameter.
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Clearing the listeners stops the views from calling into the fragment after unbind.
    gologinView.setOnClickListener(null);
    gologinView = null;
    emptyTopView.setOnClickListener(null);
    emptyTopView = null;

    this.target = null;
  }
}
