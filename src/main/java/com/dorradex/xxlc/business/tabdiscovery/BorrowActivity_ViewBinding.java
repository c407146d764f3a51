/*
 * Fills BorrowActivity's four LabelEditText fields and its submit TextView by id and type, and
 * routes clicks on the submit view to target.onClick. The submit view is also kept in goloignView
 * so that unbind can detach its listener as well as clear every field. A null target marks the
 * bindings as cleared, so unbind works only once.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelEditText;
import com.dorradex.xxlc.R;

public class BorrowActivity_ViewBinding<T extends BorrowActivity> implements Unbinder {
  protected T target;

  private View goloignView;

  public BorrowActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", LabelEditText.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", LabelEditText.class);
    target.card = finder.findRequiredViewAsType(source, R.id.card, "field 'card'", LabelEditText.class);
    target.addres = finder.findRequiredViewAsType(source, R.id.addres, "field 'addres'", LabelEditText.class);
    View view;
    // The view is looked up once and then cast, so the field and the click listener refer to the
    // same instance.
    view = finder.findRequiredView(source, R.id.goloign, "field 'goloign' and method 'onClick'");
    target.goloign = finder.castView(view, R.id.goloign, "field 'goloign'", TextView.class);
    goloignView = view;
    // The debouncing listener filters out rapid repeated taps, so a quick double tap does not
    // normally send two applications.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.phone = null;
    target.card = null;
    target.addres = null;
    target.goloign = null;

    // Detaching the listener drops the anonymous class's reference to the activity along with the
    // view reference.
    goloignView.setOnClickListener(null);
    goloignView = null;

    // Clearing target makes any later unbind call throw IllegalStateException.
    this.target = null;
  }
}
