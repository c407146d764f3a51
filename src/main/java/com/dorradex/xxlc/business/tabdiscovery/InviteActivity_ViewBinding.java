/*
 * Finds the invite and invite record TextViews in source and assigns them to the activity. Clicks
 * on both are routed to the activity's onClick through debounced listeners. The two views are also
 * kept in fields so that unbind can detach those listeners after clearing the activity's
 * references.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class InviteActivity_ViewBinding<T extends InviteActivity> implements Unbinder {
  protected T target;

  private View inviteClickView;

  private View inviteRecordClickView;

  public InviteActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The same view instance becomes both the field and the click source, so the cast view and the
    // listener always refer to one widget.
    view = finder.findRequiredView(source, R.id.tv_invite, "field 'invite' and method 'onClick'");
    target.invite = finder.castView(view, R.id.tv_invite, "field 'invite'", TextView.class);
    inviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.invite_record, "field 'invite_record' and method 'onClick'");
    target.invite_record = finder.castView(view, R.id.invite_record, "field 'invite_record'", TextView.class);
    // This reference is held only so unbind can remove the listener set below.
    inviteRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.invite = null;
    target.invite_record = null;

    // The anonymous listeners capture target, so clearing them stops the views from keeping the
    // activity reachable.
    inviteClickView.setOnClickListener(null);
    inviteClickView = null;
    inviteRecordClickView.setOnClickListener(null);
    inviteRecordClickView = null;

    this.target = null;
  }
}
