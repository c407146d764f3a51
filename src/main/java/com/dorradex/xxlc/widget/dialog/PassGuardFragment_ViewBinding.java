/*
 * Fills all nine view fields of a PassGuardFragment from the layout and routes clicks on the
 * cancel icon and the complete button to onViewClicked. Each lookup fails if its id is absent, and
 * the error names the field. The two clickable views are also kept in private fields, so unbind
 * can detach their listeners after nulling the target's fields.
 */
package com.dorradex.xxlc.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.passguard.PassGuardEdit;

import com.dorradex.xxlc.R;

public class PassGuardFragment_ViewBinding<T extends PassGuardFragment> implements Unbinder {
  protected T target;

  private View viewIvCancel;

  private View viewTvComplete;

  public PassGuardFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.edtPassGuard = finder.findRequiredViewAsType(source, R.id.edt_pass_guard, "field 'edtPassGuard'", PassGuardEdit.class);
    // A clickable view is found once as a plain View. The same reference then takes the listener,
    // is stored, and is cast to the field's type.
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = finder.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    viewIvCancel = view;
    // Both listeners forward the clicked view, and onViewClicked tells them apart by id. The
    // debouncing base drops repeat taps while a click is still in progress.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = finder.findRequiredViewAsType(source, R.id.tv_Title2, "field 'tvTitle2'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvFreeCount = finder.findRequiredViewAsType(source, R.id.tv_freeCount, "field 'tvFreeCount'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    viewTvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPassword = finder.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtPassGuard = null;
    target.ivCancel = null;
    target.tvTitle = null;
    target.tvTitle2 = null;
    target.tvMoney = null;
    target.tvFreeCount = null;
    target.tvComplete = null;
    target.llPassword = null;
    target.scrollView = null;

    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;

    this.target = null;
  }
}
