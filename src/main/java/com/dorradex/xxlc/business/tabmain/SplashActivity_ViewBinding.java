/*
 * Fills the four SplashActivity view fields from their layout ids when constructed and nulls them
 * on unbind. findRequiredViewAsType receives a field description to use in its error message when
 * a view is missing or has the wrong type.
 */
package com.dorradex.xxlc.business.tabmain;

import android.support.annotation.CallSuper;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

// Generated code from Butter Knife. Do not modify!
public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  public SplashActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.splashImg = finder.findRequiredViewAsType(source, R.id.extra_img, "field 'splashImg'", ImageView.class);
    target.splashImg2 = finder.findRequiredViewAsType(source, R.id.extra_img2, "field 'splashImg2'", ImageView.class);
    target.timeView = finder.findRequiredViewAsType(source, R.id.time, "field 'timeView'", TextView.class);
    target.rl_img = finder.findRequiredViewAsType(source, R.id.rl_img, "field 'rl_img'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.splashImg = null;
    target.splashImg2 = null;
    target.timeView = null;
    target.rl_img = null;

    this.target = null;
  }
}
