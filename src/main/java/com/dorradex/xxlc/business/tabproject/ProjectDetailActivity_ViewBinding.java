/*
 * Binds the views of a project detail screen to the fields of a ProjectDetailActivity and routes
 * clicks on five of those views to the activity's single onClick(View) method. The constructor
 * looks each view up by id in the given source through the Finder, stores it in the target's
 * fields, and keeps its own reference to every clickable view. unbind() undoes this: it nulls the
 * target's view fields, detaches the click listeners and drops the target. It must be called at
 * most once, after the constructor has run.
 */
package com.dorradex.xxlc.business.tabproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelTextView;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.widget.custom.UnDragSeekBar;
import com.dorradex.xxlc.widget.custom.VirtualKeyboardView;

public class ProjectDetailActivity_ViewBinding<T extends ProjectDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind() can detach their listeners, even for views that
   * have no field on the target.
   */
  private View viewTaskGo;

  private View viewCounter;

  private View viewProDetail;

  private View viewProTouzi;

  private View viewProProtocol;

  public ProjectDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.proBanlance = finder.findRequiredViewAsType(source, R.id.pro_banlance, "field 'proBanlance'", LabelTextView.class);
    // This view is both a field and a click source, so it is found once as a plain View and then
    // cast separately for the field.
    view = finder.findRequiredView(source, R.id.task_go, "field 'taskGo' and method 'onClick'");
    target.taskGo = finder.castView(view, R.id.task_go, "field 'taskGo'", TextView.class);
    viewTaskGo = view;
    // Each listener forwards to the same target.onClick(v), so the activity must tell the sources
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.repayment = finder.findRequiredViewAsType(source, R.id.repayment, "field 'repayment'", LabelTextView.class);
    target.bear = finder.findRequiredViewAsType(source, R.id.bear, "field 'bear'", LabelTextView.class);
    target.publictime = finder.findRequiredViewAsType(source, R.id.publictime, "field 'publictime'", LabelTextView.class);
    target.risk_category = finder.findRequiredViewAsType(source, R.id.risk_category, "field 'risk_category'", LabelTextView.class);
    target.detaiName = finder.findRequiredViewAsType(source, R.id.detailName, "field 'detaiName'", TextView.class);
    target.banlance = finder.findRequiredViewAsType(source, R.id.banlance, "field 'banlance'", TextView.class);
    target.limit = finder.findRequiredViewAsType(source, R.id.limit, "field 'limit'", TextView.class);
    target.lowlimit = finder.findRequiredViewAsType(source, R.id.lowlimit, "field 'lowlimit'", TextView.class);
    // The field name differs from the layout id here: seekBar is bound to R.id.progressbar.
    target.seekBar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'seekBar'", UnDragSeekBar.class);
    target.virtualKeyboardView = finder.findRequiredViewAsType(source, R.id.virtualKeyboardView, "field 'virtualKeyboardView'", VirtualKeyboardView.class);
    view = finder.findRequiredView(source, R.id.counter, "field 'counter' and method 'onClick'");
    target.counter = finder.castView(view, R.id.counter, "field 'counter'", ImageView.class);
    viewCounter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rb = finder.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RatingBar.class);
    target.tv_risk = finder.findRequiredViewAsType(source, R.id.tv_risk, "field 'tv_risk'", TextView.class);
    // pro_detail, pro_touzi and pro_protocol only get click listeners and are not stored on the
    // target.
    view = finder.findRequiredView(source, R.id.pro_detail, "method 'onClick'");
    viewProDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pro_touzi, "method 'onClick'");
    viewProTouzi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pro_protocol, "method 'onClick'");
    viewProProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Works on a local copy so the field can be cleared at the end, after every binding has been
    // undone.
    T target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.proBanlance = null;
    target.taskGo = null;
    target.repayment = null;
    target.bear = null;
    target.publictime = null;
    target.risk_category = null;
    target.detaiName = null;
    target.banlance = null;
    target.limit = null;
    target.lowlimit = null;
    target.seekBar = null;
    target.virtualKeyboardView = null;
    target.counter = null;
    target.rb = null;
    target.tv_risk = null;

    // Clearing the listeners drops the anonymous classes that hold a reference to the target, so
    // the views no longer keep the activity reachable.
    viewTaskGo.setOnClickListener(null);
    viewTaskGo = null;
    viewCounter.setOnClickListener(null);
    viewCounter = null;
    viewProDetail.setOnClickListener(null);
    viewProDetail = null;
    viewProTouzi.setOnClickListener(null);
    viewProTouzi = null;
    viewProProtocol.setOnClickListener(null);
    viewProProtocol = null;

    this.target = null;
  }
}
