/*
 * Assigns the activity's chart and label fields from the layout when it is constructed, and keeps
 * the activity so that unbind can clear those fields. Each lookup is a required one: a missing id,
 * or a view of the wrong type, fails while binding. The quoted field name identifies the field in
 * that error.
 */
package com.dorradex.xxlc.business.tabriches;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelTextView;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.widget.custom.CicrcleView;

public class AcountAnalyzeActivity_ViewBinding<T extends AcountAnalyzeActivity> implements Unbinder {
  protected T target;

  public AcountAnalyzeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.cicrcleView = finder.findRequiredViewAsType(source, R.id.cicleView, "field 'cicrcleView'", CicrcleView.class);
    target.acountTotal = finder.findRequiredViewAsType(source, R.id.acountTotal, "field 'acountTotal'", LabelTextView.class);
    target.labelMax = finder.findRequiredViewAsType(source, R.id.label_max, "field 'labelMax'", LabelTextView.class);
    target.labelUnable = finder.findRequiredViewAsType(source, R.id.label_unable, "field 'labelUnable'", LabelTextView.class);
    target.labelComming = finder.findRequiredViewAsType(source, R.id.label_comming, "field 'labelComming'", LabelTextView.class);
    target.label_rate = finder.findRequiredViewAsType(source, R.id.label_rate, "field 'label_rate'", LabelTextView.class);
    target.label_capital = finder.findRequiredViewAsType(source, R.id.label_capital, "field 'label_capital'", LabelTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cicrcleView = null;
    target.acountTotal = null;
    target.labelMax = null;
    target.labelUnable = null;
    target.labelComming = null;
    target.label_rate = null;
    target.label_capital = null;

    // Dropping the reference means the binding no longer holds on to the activity after unbind.
    this.target = null;
  }
}
