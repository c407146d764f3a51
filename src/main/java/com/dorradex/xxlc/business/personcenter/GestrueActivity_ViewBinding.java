/*
 * Fills GestrueActivity's bound fields and click methods from views found through ButterKnife's
 * Finder. The constructor finds each required view by id and casts it into its field. For the
 * ignore, forget-pattern and other-login views it also keeps the view and sets a debouncing click
 * listener that calls the matching activity method. unbind nulls the fields, removes those three
 * listeners and drops the target.
 */
package com.dorradex.xxlc.business.personcenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class GestrueActivity_ViewBinding<T extends GestrueActivity> implements Unbinder {
  protected T target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View viewIgnor;

  private View viewForgetPass;

  private View viewLoginOther;

  public GestrueActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted text names the field in ButterKnife's error when the view is missing or of the
    // wrong type.
    target.title1 = finder.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The lookup and the cast are separate steps because this view both fills a field and gets a
    // click listener.
    view = finder.findRequiredView(source, R.id.ignor, "field 'ignorFor' and method 'ignor'");
    target.ignorFor = finder.castView(view, R.id.ignor, "field 'ignorFor'", TextView.class);
    viewIgnor = view;
    // Filters rapid repeat clicks before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ignor();
      }
    });
    view = finder.findRequiredView(source, R.id.forget_gestruepas, "field 'forgetPass' and method 'forgetGestruePass'");
    target.forgetPass = finder.castView(view, R.id.forget_gestruepas, "field 'forgetPass'", TextView.class);
    viewForgetPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetGestruePass();
      }
    });
    target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_message = finder.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    view = finder.findRequiredView(source, R.id.login_ohther, "field 'loginOther' and method 'loginOtherAcount'");
    target.loginOther = finder.castView(view, R.id.login_ohther, "field 'loginOther'", TextView.class);
    viewLoginOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOtherAcount();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title1 = null;
    target.title = null;
    target.ignorFor = null;
    target.forgetPass = null;
    target.tv_time = null;
    target.tv_message = null;
    target.loginOther = null;

    viewIgnor.setOnClickListener(null);
    viewIgnor = null;
    viewForgetPass.setOnClickListener(null);
    viewForgetPass = null;
    viewLoginOther.setOnClickListener(null);
    viewLoginOther = null;

    this.target = null;
  }
}
