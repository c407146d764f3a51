/*
 * Fills the header holder's gift-count text and its two image views from the source view. Each
 * lookup must find a view of the stated type. unbind sets those fields to null and clears target,
 * so a repeated call throws.
 */
package com.dorradex.xxlc.business.task;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class TaskActivity$viewHeaderHolder_ViewBinding<T extends TaskActivity.viewHeaderHolder> implements Unbinder {
  protected T target;

  public TaskActivity$viewHeaderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.taskGifts = finder.findRequiredViewAsType(source, R.id.task_gifts, "field 'taskGifts'", TextView.class);
    target.instruction = finder.findRequiredViewAsType(source, R.id.task_instruction, "field 'instruction'", ImageView.class);
    target.openGift = finder.findRequiredViewAsType(source, R.id.open_gift, "field 'openGift'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.taskGifts = null;
    target.instruction = null;
    target.openGift = null;

    this.target = null;
  }
}
