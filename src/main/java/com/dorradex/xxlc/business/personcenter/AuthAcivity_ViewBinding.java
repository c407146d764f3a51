/*
 * Looks up AuthAcivity's views in the source, assigns them to the activity's annotated fields and
 * routes clicks on the submit view to onClick. unbind undoes all of it, and the target is held
 * until then. A second unbind fails instead of silently passing.
 */
package com.dorradex.xxlc.business.personcenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelEditText;
import com.dorradex.xxlc.R;

public class AuthAcivity_ViewBinding<T extends AuthAcivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener after the target's field has been cleared.
   */
  private View goregisterView;

  public AuthAcivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.goregister, "field 'goregister' and method 'onClick'");
    target.goregister = finder.castView(view, R.id.goregister, "field 'goregister'", TextView.class);
    goregisterView = view;
    // The debouncing listener guards onClick against rapid repeated clicks, which would otherwise
    // send several submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.authname = finder.findRequiredViewAsType(source, R.id.authname, "field 'authname'", LabelEditText.class);
    target.authcard = finder.findRequiredViewAsType(source, R.id.authcard, "field 'authcard'", LabelEditText.class);
    target.ll_authen = finder.findRequiredViewAsType(source, R.id.ll_authen, "field 'll_authen'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goregister = null;
    target.authname = null;
    target.authcard = null;
    target.ll_authen = null;

    // Removing the listener stops the view from holding a reference to the activity.
    goregisterView.setOnClickListener(null);
    goregisterView = null;

    this.target = null;
  }
}
