/*
 * Fills each view field of a ProjectFragmentList row holder from the row's layout and clears them
 * again on unbind. The constructor does all the lookups at once and keeps the holder in target.
 * unbind nulls the same fields and then drops target, so one instance can be unbound only once.
 */
package com.dorradex.xxlc.business.tabproject;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.widget.custom.CounDownTextView;
import com.dorradex.xxlc.widget.custom.UnDragSeekBar;

public class ProjectFragmentList$viewHolder_ViewBinding<T extends ProjectFragmentList.viewHolder>
    implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks bindings as already cleared.
   */
  protected T target;

  public ProjectFragmentList$viewHolder_ViewBinding(T target,
      Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType looks up the view by id under source and casts it to the class given;
    // it fails at bind time if the id is absent, and the quoted field name is used in that error
    // message.
    target.proname = finder.findRequiredViewAsType(source, R.id.proname, "field 'proname'",
        TextView.class);
    target.baseRate = finder.findRequiredViewAsType(source, R.id.base_rate, "field 'baseRate'",
        TextView.class);
    target.extraRateTv = finder.findRequiredViewAsType(source, R.id.extra_rate, "field 'extraRateTv'",
        TextView.class);
    target.extraRateTv1 = finder.findRequiredViewAsType(source, R.id.extra_rate1, "field 'extraRateTv1'",
        TextView.class);
    target.moneyRateTv = finder.findRequiredViewAsType(source, R.id.money_rate, "field 'moneyRateTv'",
        TextView.class);
    target.moneyRateTv1 = finder.findRequiredViewAsType(source, R.id.money_rate1, "field 'moneyRateTv1'",
        TextView.class);
    target.seekBar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'seekBar'",
        UnDragSeekBar.class);
    target.countDownTv = finder.findRequiredViewAsType(source, R.id.counDownTv, "field 'countDownTv'",
        CounDownTextView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'",
        TextView.class);
    target.statu = finder.findRequiredViewAsType(source, R.id.statu, "field 'statu'",
        ImageView.class);
    target.tv_cash = finder.findRequiredViewAsType(source, R.id.tv_cash, "field 'tv_cash'",
        TextView.class);
    target.extralayout = finder.findRequiredViewAsType(source, R.id.extra_layout, "field 'extralayout'",
        LinearLayout.class);
    target.moneylayout = finder.findRequiredViewAsType(source, R.id.money_layout, "field 'moneylayout'",
        LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same instance ends here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.proname = null;
    target.baseRate = null;
    target.extraRateTv = null;
    target.extraRateTv1 = null;
    target.moneyRateTv = null;
    target.moneyRateTv1 = null;
    target.seekBar = null;
    target.countDownTv = null;
    target.progress = null;
    target.statu = null;
    target.tv_cash = null;
    target.extralayout = null;
    target.moneylayout = null;

    // Dropping the holder reference lets a later unbind detect the cleared state through the check
    // above.
    this.target = null;
  }
}
