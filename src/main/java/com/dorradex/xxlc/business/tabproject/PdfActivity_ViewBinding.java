/*
 * Binds a PdfActivity to its layout: the constructor fills pdfView, text, ll_empty, fl_pdf and
 * rest and routes tv_rest clicks to the no-argument onClick, and unbind nulls those fields and
 * detaches the listener.
 */
package com.dorradex.xxlc.business.tabproject;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.barteksc.pdfviewer.PDFView;
import com.dorradex.xxlc.R;

public class PdfActivity_ViewBinding<T extends PdfActivity>
  implements Unbinder
{
  protected T target;
  private View restView;

  public PdfActivity_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target = target;
    target.pdfView = finder.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.ll_empty = finder.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.fl_pdf = finder.findRequiredViewAsType(source, R.id.fl_pdf, "field 'fl_pdf'", FrameLayout.class);
    // tv_rest serves as both a field and a click target, so it is found once, cast to TextView for
    // rest, and kept in restView for unbind.
    View view = finder.findRequiredView(source, R.id.tv_rest, "field 'rest' and method 'onClick'");
    target.rest = finder.castView(view, R.id.tv_rest, "field 'rest'", TextView.class);
    this.restView = view;
    // Debounced, so rapid taps on tv_rest do not stack up presenter requests.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.pdfView = null;
    target.text = null;
    target.ll_empty = null;
    target.fl_pdf = null;
    target.rest = null;
    this.restView.setOnClickListener(null);
    this.restView = null;
    this.target = null;
  }
}
