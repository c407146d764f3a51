/*
 * Fills and clears the activity's view fields for ButterKnife. The constructor looks up each id in
 * the source and stores the typed view in the matching target field, and unbind nulls those same
 * fields and drops the target. Each binding object can be unbound only once.
 */
package com.dorradex.xxlc.business.finance;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelTextView;
import com.dorradex.xxlc.R;

/**
 * Holds the activity only from construction until unbind; a null target marks the bindings as
 * cleared.
 */
public class FinanceDetailActivity_ViewBinding<T extends FinanceDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required: if an id is absent from source, or its view is not of the given
     * class, ButterKnife throws, and the quoted field name in the third argument names the field
     * in that error. The lookups run in order, so the first failing one stops all the rest.
     */
    public FinanceDetailActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.finaceLogo = finder.findRequiredViewAsType(source, R.id.finace_logo, "field 'finaceLogo'", ImageView.class);
        target.finaceName = finder.findRequiredViewAsType(source, R.id.finace_name, "field 'finaceName'", TextView.class);
        target.financial_statu = finder.findRequiredViewAsType(source, R.id.financial_statu, "field 'financial_statu'", TextView.class);
        target.forward_year_rate = finder.findRequiredViewAsType(source, R.id.forward_year_rate, "field 'forward_year_rate'", LabelTextView.class);
        target.finance_amount = finder.findRequiredViewAsType(source, R.id.finance_amount, "field 'finance_amount'", LabelTextView.class);
        target.turnover_amount = finder.findRequiredViewAsType(source, R.id.turnover_amount, "field 'turnover_amount'", LabelTextView.class);
        target.finance_forward = finder.findRequiredViewAsType(source, R.id.finance_forward, "field 'finance_forward'", LabelTextView.class);
        target.tv_redpack_num = finder.findRequiredViewAsType(source, R.id.tv_redpack_num, "field 'tv_redpack_num'", TextView.class);
        target.tv_coupon_num = finder.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tv_coupon_num'", TextView.class);
        target.finance_inverst_time = finder.findRequiredViewAsType(source, R.id.finance_inverst_time, "field 'finance_inverst_time'", LabelTextView.class);
        target.finance_inverst_limit = finder.findRequiredViewAsType(source, R.id.finance_inverst_limit, "field 'finance_inverst_limit'", LabelTextView.class);
        target.finance_start_time = finder.findRequiredViewAsType(source, R.id.finance_start_time, "field 'finance_start_time'", LabelTextView.class);
        target.finance_expritime = finder.findRequiredViewAsType(source, R.id.finance_expritime, "field 'finance_expritime'", LabelTextView.class);
        target.finance_actualtime = finder.findRequiredViewAsType(source, R.id.finance_actualtime, "field 'finance_actualtime'", LabelTextView.class);
        target.tv_financial_status = finder.findRequiredViewAsType(source, R.id.tv_financial_status, "field 'tv_financial_status'", TextView.class);
        target.financial_mode = finder.findRequiredViewAsType(source, R.id.financial_mode, "field 'financial_mode'", TextView.class);
        target.stutaStart = finder.findRequiredViewAsType(source, R.id.stuta_start, "field 'stutaStart'", TextView.class);
        target.stutaMiddle = finder.findRequiredViewAsType(source, R.id.stuta_middle, "field 'stutaMiddle'", TextView.class);
        target.stutaEnd = finder.findRequiredViewAsType(source, R.id.stuta_end, "field 'stutaEnd'", TextView.class);
        target.stutaEnd2 = finder.findRequiredViewAsType(source, R.id.stuta_end2, "field 'stutaEnd2'", TextView.class);
        target.investLayout = finder.findRequiredViewAsType(source, R.id.investLayout, "field 'investLayout'", LinearLayout.class);
        target.ll_limit = finder.findRequiredViewAsType(source, R.id.ll_limit, "field 'll_limit'", LinearLayout.class);
        target.tv_project = finder.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
        // finaceRecycleView must be bound before setUpView calls setLayoutManager on it, or that
        // call throws a NullPointerException.
        target.finaceRecycleView = finder.findRequiredViewAsType(source, R.id.finaceRecycleView, "field 'finaceRecycleView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copies the field into a local so the check and the nulling below use one reference.
        T target = this.target;
        // A second unbind finds the target null and throws, so each binding may be unbound at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls exactly the fields the constructor assigned; a new @BindView field on the activity
        // needs a line both there and here.
        target.finaceLogo = null;
        target.finaceName = null;
        target.financial_statu = null;
        target.forward_year_rate = null;
        target.finance_amount = null;
        target.turnover_amount = null;
        target.finance_forward = null;
        target.tv_redpack_num = null;
        target.tv_coupon_num = null;
        target.finance_inverst_time = null;
        target.finance_inverst_limit = null;
        target.finance_start_time = null;
        target.finance_expritime = null;
        target.finance_actualtime = null;
        target.tv_financial_status = null;
        target.financial_mode = null;
        target.stutaStart = null;
        target.stutaMiddle = null;
        target.stutaEnd = null;
        target.stutaEnd2 = null;
        target.investLayout = null;
        target.ll_limit = null;
        target.tv_project = null;
        target.finaceRecycleView = null;

        // Dropping the target releases the activity reference and makes the already-cleared check
        // above fire on any later call.
        this.target = null;
    }
}
