/*
 * Connects an ActivityDialog to its inflated layout. The constructor looks up each view in source,
 * assigns it to the dialog's field and attaches click listeners that call onjoin, onclose or
 * onjoin2. Views that carry a listener are also kept here so unbind can detach them. unbind may
 * run only once, and afterwards the dialog's view fields are null.
 */
package com.dorradex.xxlc.business.tabhome;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class ActivityDialog_ViewBinding<T extends ActivityDialog> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  private View joinClickView;

  private View closeClickView;

  private View join2ClickView;

  private View join3ClickView;

  private View close2ClickView;

  private View close3ClickView;

  /**
   * Each findRequired call fails when the layout lacks that id or the view has another type. Every
   * id listed here must therefore exist in the layout, whichever screen is shown.
   */
  public ActivityDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.logo = finder.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    view = finder.findRequiredView(source, R.id.join, "field 'join' and method 'onjoin'");
    target.join = finder.castView(view, R.id.join, "field 'join'", TextView.class);
    joinClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onjoin(p0);
      }
    });
    target.logo2 = finder.findRequiredViewAsType(source, R.id.logo2, "field 'logo2'", ImageView.class);
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onclose'");
    target.close = finder.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclose();
      }
    });
    view = finder.findRequiredView(source, R.id.join2, "field 'join2' and method 'onjoin2'");
    target.join2 = finder.castView(view, R.id.join2, "field 'join2'", TextView.class);
    join2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onjoin2();
      }
    });
    // join3 routes to the same onjoin as join, passing the tapped view.
    view = finder.findRequiredView(source, R.id.join3, "field 'join3' and method 'onjoin'");
    target.join3 = finder.castView(view, R.id.join3, "field 'join3'", TextView.class);
    join3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onjoin(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.tv_title2, "field 'title'", TextView.class);
    target.message = finder.findRequiredViewAsType(source, R.id.tv_message, "field 'message'", TextView.class);
    target.rl_pop = finder.findRequiredViewAsType(source, R.id.rl_pop, "field 'rl_pop'", RelativeLayout.class);
    target.rl_pop2 = finder.findRequiredViewAsType(source, R.id.rl_pop2, "field 'rl_pop2'", RelativeLayout.class);
    target.rl_pop3 = finder.findRequiredViewAsType(source, R.id.rl_pop3, "field 'rl_pop3'", RelativeLayout.class);
    // close2 and close3 get only a listener and have no field in the dialog, so unbind clears
    // nothing on the target for them.
    view = finder.findRequiredView(source, R.id.close2, "method 'onclose'");
    close2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclose();
      }
    });
    view = finder.findRequiredView(source, R.id.close3, "method 'onclose'");
    close3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclose();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logo = null;
    target.join = null;
    target.logo2 = null;
    target.close = null;
    target.join2 = null;
    target.join3 = null;
    target.title = null;
    target.message = null;
    target.rl_pop = null;
    target.rl_pop2 = null;
    target.rl_pop3 = null;

    // Detaching the listeners drops their captured references to target, so views kept elsewhere
    // do not hold on to the dialog.
    joinClickView.setOnClickListener(null);
    joinClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    join2ClickView.setOnClickListener(null);
    join2ClickView = null;
    join3ClickView.setOnClickListener(null);
    join3ClickView = null;
    close2ClickView.setOnClickListener(null);
    close2ClickView = null;
    close3ClickView.setOnClickListener(null);
    close3ClickView = null;

    this.target = null;
  }
}
