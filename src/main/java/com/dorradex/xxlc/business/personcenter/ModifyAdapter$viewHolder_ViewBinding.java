/*
 * Fills a row holder's avatar and check-mark ImageViews by id and clears them on unbind. unbind
 * may run once only, because it nulls target and a second call then throws.
 */
package com.dorradex.xxlc.business.personcenter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class ModifyAdapter$viewHolder_ViewBinding<T extends ModifyAdapter.viewHolder>
  implements Unbinder
{
  protected T target;

  public ModifyAdapter$viewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // The quoted field name is what ButterKnife reports if the row layout lacks this id.
    target.avart = finder.findRequiredViewAsType(source, R.id.avartRes, "field 'avart'", ImageView.class);
    target.checkBox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", ImageView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.avart = null;
    target.checkBox = null;
    this.target = null;
  }
}
