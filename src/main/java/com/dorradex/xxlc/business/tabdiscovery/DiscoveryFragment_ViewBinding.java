/*
 * Finds each view DiscoveryFragment marks with @BindView and assigns it to the fragment's field.
 * It wires guide, disMore and wxdetail to the fragment's onClick. Those three views are kept here
 * so unbind can detach their listeners and clear every field. unbind works once; a second call
 * throws.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.business.tabmain.NavigateLayout;

public class DiscoveryFragment_ViewBinding<T extends DiscoveryFragment> implements Unbinder {
  protected T target;

  private View guideView;

  private View disMoreView;

  private View wxDetailView;

  public DiscoveryFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, so layout ids and field types must match.
    target.RecyclerView = finder.findRequiredViewAsType(source, R.id.RecyclerView, "field 'RecyclerView'", RecyclerView.class);
    target.msgTitle = finder.findRequiredViewAsType(source, R.id.msgTitle, "field 'msgTitle'", TextView.class);
    target.msgSecTitle = finder.findRequiredViewAsType(source, R.id.msgSecTitle, "field 'msgSecTitle'", TextView.class);
    target.navigateLayout = finder.findRequiredViewAsType(source, R.id.navigateLayout, "field 'navigateLayout'", NavigateLayout.class);
    // guide is both a field and a click target, so its view is fetched once, cast for the field,
    // and kept for unbind.
    view = finder.findRequiredView(source, R.id.guide, "field 'guide' and method 'onClick'");
    target.guide = finder.castView(view, R.id.guide, "field 'guide'", ImageView.class);
    guideView = view;
    // A DebouncingOnClickListener drops any click that arrives while an earlier one from these
    // listeners is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dis_wx = finder.findRequiredViewAsType(source, R.id.dis_wx, "field 'dis_wx'", ImageView.class);
    view = finder.findRequiredView(source, R.id.disMore, "method 'onClick'");
    disMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.wxdetail, "method 'onClick'");
    wxDetailView = view;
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
    // A null target means unbind has already run, because the last step below clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.RecyclerView = null;
    target.msgTitle = null;
    target.msgSecTitle = null;
    target.navigateLayout = null;
    target.guide = null;
    target.dis_wx = null;

    guideView.setOnClickListener(null);
    guideView = null;
    disMoreView.setOnClickListener(null);
    disMoreView = null;
    wxDetailView.setOnClickListener(null);
    wxDetailView = null;

    this.target = null;
  }
}
