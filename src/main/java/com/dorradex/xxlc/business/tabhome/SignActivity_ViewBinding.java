/*
 * Finds the recyclerView view in the source and assigns it to SignActivity's recyclerView field.
 * unbind nulls that field and drops the target, so a second unbind throws IllegalStateException.
 */
package com.dorradex.xxlc.business.tabhome;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

// Generated code from Butter Knife. Do not modify!
public class SignActivity_ViewBinding<T extends SignActivity> implements Unbinder {
  protected T target;

  public SignActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
