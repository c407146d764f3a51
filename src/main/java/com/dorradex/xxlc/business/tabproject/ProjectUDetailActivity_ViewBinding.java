/*
 * Wires the views of the ProjectUDetailActivity layout into the activity's fields and sends clicks
 * on five views to its onClick, then undoes all of it in unbind. The constructor looks up each
 * view by resource id through the Finder and casts it to the field's type. It keeps its own
 * references to the five clickable views so their listeners can be removed later. unbind may run
 * once after construction; a second call finds target null and throws IllegalStateException.
 */
package com.dorradex.xxlc.business.tabproject;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelTextView;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.widget.custom.UnDragSeekBar;
import com.dorradex.xxlc.widget.custom.VirtualKeyboardView;

public class ProjectUDetailActivity_ViewBinding<T extends ProjectUDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Held only so unbind can detach the click listener; the same View instance is also stored in
   * target.taskGo.
   */
  private View taskGoView;

  private View counterView;

  private View proProtocolView;

  /**
   * proDetailView and proTouziView have no matching field on the target, so these are the
   * binding's only references to them.
   */
  private View proDetailView;

  private View proTouziView;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is absent from source, so the
   * layout must contain every id used here. The description string passed with each lookup names
   * the field or method it serves, for that error's message.
   */
  public ProjectUDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.proBanlance = finder.findRequiredViewAsType(source, R.id.pro_banlance, "field 'proBanlance'", LabelTextView.class);
    // When a view is both a field and a click target, the raw View is looked up once and cast
    // separately, so the listener goes on the same instance the field holds.
    view = finder.findRequiredView(source, R.id.task_go, "field 'taskGo' and method 'onClick'");
    target.taskGo = finder.castView(view, R.id.task_go, "field 'taskGo'", TextView.class);
    taskGoView = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on the
    // main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same target.onClick, so the activity must tell them apart by
        // v's id.
        target.onClick(v);
      }
    });
    target.tv_agreement = finder.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    target.repayment = finder.findRequiredViewAsType(source, R.id.repayment, "field 'repayment'", LabelTextView.class);
    target.bear = finder.findRequiredViewAsType(source, R.id.bear, "field 'bear'", LabelTextView.class);
    target.publictime = finder.findRequiredViewAsType(source, R.id.publictime, "field 'publictime'", LabelTextView.class);
    target.capital = finder.findRequiredViewAsType(source, R.id.capital, "field 'capital'", LabelTextView.class);
    target.risk_category = finder.findRequiredViewAsType(source, R.id.risk_category, "field 'risk_category'", LabelTextView.class);
    target.detaiName = finder.findRequiredViewAsType(source, R.id.detailName, "field 'detaiName'", TextView.class);
    target.banlance = finder.findRequiredViewAsType(source, R.id.banlance, "field 'banlance'", TextView.class);
    target.limit = finder.findRequiredViewAsType(source, R.id.limit, "field 'limit'", TextView.class);
    target.lowlimit = finder.findRequiredViewAsType(source, R.id.lowlimit, "field 'lowlimit'", TextView.class);
    target.seekBar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'seekBar'", UnDragSeekBar.class);
    target.virtualKeyboardView = finder.findRequiredViewAsType(source, R.id.virtualKeyboardView, "field 'virtualKeyboardView'", VirtualKeyboardView.class);
    view = finder.findRequiredView(source, R.id.counter, "field 'counter' and method 'onClick'");
    target.counter = finder.castView(view, R.id.counter, "field 'counter'", ImageView.class);
    counterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_isCheck = finder.findRequiredViewAsType(source, R.id.ll_isCheck, "field 'll_isCheck'", LinearLayout.class);
    target.ll_progressbar = finder.findRequiredViewAsType(source, R.id.ll_progressbar, "field 'll_progressbar'", LinearLayout.class);
    target.checkbox_project = finder.findRequiredViewAsType(source, R.id.checkbox_project, "field 'checkbox_project'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.pro_protocol, "field 'pro_protocol' and method 'onClick'");
    target.pro_protocol = finder.castView(view, R.id.pro_protocol, "field 'pro_protocol'", RadioButton.class);
    proProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rb = finder.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RatingBar.class);
    target.tv_risk = finder.findRequiredViewAsType(source, R.id.tv_risk, "field 'tv_risk'", TextView.class);
    // pro_detail and pro_touzi are bound for clicks only, with no field on the target.
    view = finder.findRequiredView(source, R.id.pro_detail, "method 'onClick'");
    proDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pro_touzi, "method 'onClick'");
    proTouziView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the fields first, then detaches each listener before dropping its view reference, and
   * nulls target last so that a second call throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.proBanlance = null;
    target.taskGo = null;
    target.tv_agreement = null;
    target.repayment = null;
    target.bear = null;
    target.publictime = null;
    target.capital = null;
    target.risk_category = null;
    target.detaiName = null;
    target.banlance = null;
    target.limit = null;
    target.lowlimit = null;
    target.seekBar = null;
    target.virtualKeyboardView = null;
    target.counter = null;
    target.ll_isCheck = null;
    target.ll_progressbar = null;
    target.checkbox_project = null;
    target.pro_protocol = null;
    target.rb = null;
    target.tv_risk = null;

    // Setting the listener to null drops the anonymous listener, which captures target, so the
    // view no longer holds a path to the activity.
    taskGoView.setOnClickListener(null);
    taskGoView = null;
    counterView.setOnClickListener(null);
    counterView = null;
    proProtocolView.setOnClickListener(null);
    proProtocolView = null;
    proDetailView.setOnClickListener(null);
    proDetailView = null;
    proTouziView.setOnClickListener(null);
    proTouziView = null;

    this.target = null;
  }
}
