/*
 * Binds the five views of one repayment list row into a ViewHolder and clears them again: the
 * constructor looks each id up in the row's source view, and unbind nulls the same fields,
 * throwing if it is called twice.
 */
package com.dorradex.xxlc.business.finance;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.widget.custom.TableRowTextView;

public class FinanceDetailActivity$ViewHolder_ViewBinding<T extends FinanceDetailActivity.ViewHolder>
        implements Unbinder {
    protected T target;

    public FinanceDetailActivity$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required, so a row layout that lacks any of these ids, or holds a view of
        // another class, makes ButterKnife throw while the holder is built.
        target.tableRow = finder.findRequiredViewAsType(source, R.id.table_row, "field 'tableRow'", TableRowTextView.class);
        target.tv_financial_time = finder.findRequiredViewAsType(source, R.id.tv_financial_time, "field 'tv_financial_time'", TextView.class);
        target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_rate = finder.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
        target.iv_financial_status = finder.findRequiredViewAsType(source, R.id.iv_financial_status, "field 'iv_financial_status'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tableRow = null;
        target.tv_financial_time = null;
        target.tv_money = null;
        target.tv_rate = null;
        target.iv_financial_status = null;

        this.target = null;
    }
}
