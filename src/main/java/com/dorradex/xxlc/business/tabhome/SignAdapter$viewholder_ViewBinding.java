/*
 * Looks up the day text and the sign image for one SignAdapter holder when it is built, and clears
 * those fields again in unbind. unbind may run only once per binding.
 */
package com.dorradex.xxlc.business.tabhome;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class SignAdapter$viewholder_ViewBinding<T extends SignAdapter.viewholder> implements Unbinder {
  protected T target;

  public SignAdapter$viewholder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // text names the field in that error.
    target.day = finder.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.daysign = finder.findRequiredViewAsType(source, R.id.daysign, "field 'daysign'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target was nulled by the first unbind, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.day = null;
    target.daysign = null;

    this.target = null;
  }
}
