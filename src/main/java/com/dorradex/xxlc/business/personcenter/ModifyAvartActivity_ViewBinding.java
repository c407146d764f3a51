/*
 * Fills ModifyAvartActivity's grid field and routes camera and gallery clicks to its onClick. It
 * keeps both clicked views so unbind can detach their listeners. unbind clears the field, the
 * listeners and target, and throws if called a second time.
 */
package com.dorradex.xxlc.business.personcenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class ModifyAvartActivity_ViewBinding<T extends ModifyAvartActivity>
  implements Unbinder
{
  private View cameraView;
  private View pictureView;
  protected T target;

  public ModifyAvartActivity_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target = target;
    target.selectRecycleView = finder.findRequiredViewAsType(source, R.id.selectRecycleView, "field 'selectRecycleView'", RecyclerView.class);
    View view = finder.findRequiredView(source, R.id.camera, "method 'onClick'");
    this.cameraView = view;
    // The debouncing listener drops a repeat click that comes right after another, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // Both ids share one handler, and onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.pictrue, "method 'onClick'");
    this.pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.selectRecycleView = null;
    // Removing the listeners means the views no longer reference the activity after unbind.
    this.cameraView.setOnClickListener(null);
    this.cameraView = null;
    this.pictureView.setOnClickListener(null);
    this.pictureView = null;
    this.target = null;
  }
}
