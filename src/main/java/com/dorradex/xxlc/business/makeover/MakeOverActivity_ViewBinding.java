/*
 * Connects MakeOverActivity's fields and click handler to its views. The constructor looks up each
 * required view by id, stores it in the activity's field, and attaches a debounced click listener
 * to the back view. unbind reverses all of this exactly once.
 */
package com.dorradex.xxlc.business.makeover;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class MakeOverActivity_ViewBinding<T extends MakeOverActivity> implements Unbinder {
  protected T target;

  private View backView;

  public MakeOverActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given type. The
    // description string names the field in that error.
    target.tabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.mViewpager = finder.findRequiredViewAsType(source, R.id.student_viewpager, "field 'mViewpager'", ViewPager.class);
    target.titlebar_title = finder.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebar_title'", TextView.class);
    target.tv_chose = finder.findRequiredViewAsType(source, R.id.tv_chose, "field 'tv_chose'", TextView.class);
    backView = finder.findRequiredView(source, R.id.tv_chose_back, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that follow too soon after one already handled,
    // then forwards to the activity's onClick.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tabs = null;
    target.mViewpager = null;
    target.titlebar_title = null;
    target.tv_chose = null;

    // Clearing the listener stops the view from holding a reference to the activity through the
    // anonymous listener.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
