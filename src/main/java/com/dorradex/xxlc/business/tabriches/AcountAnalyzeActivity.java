/*
 * Shows one account's balances as money labels and a circle chart with three percentage shares.
 * The account comes from one of two paths. In the first, setUpData reads a parcelable from the
 * intent. In the second, it asks the presenter to load the data, and the result comes back through
 * onResult. Both paths end in bindAccount, which fills the views that ButterKnife bound from the
 * activity_asset_analysis layout. onResume and onPause send the same page name to the analytics
 * agent, so every page start has a matching end.
 */
package com.dorradex.xxlc.business.tabriches;

import butterknife.BindView;

import com.belrovio.util.StringUtils;
import com.belrovio.widget.LabelTextView;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.UserAcount;
import com.dorradex.xxlc.business.login.LContract;
import com.dorradex.xxlc.business.login.LModel;
import com.dorradex.xxlc.business.login.LPresenter;
import com.dorradex.xxlc.widget.custom.CicrcleView;

public class AcountAnalyzeActivity
        extends BaseActivity4App<LPresenter, LModel>
        implements LContract.View {

    /**
     * Set by AcountAnalyzeActivity_ViewBinding from the layout ids. They are null again after
     * unbind, so they may only be used while the views are bound.
     */
    @BindView(R.id.cicleView)
    CicrcleView cicrcleView;
    @BindView(R.id.acountTotal)
    LabelTextView acountTotal;
    @BindView(R.id.label_max)
    LabelTextView labelMax;
    @BindView(R.id.label_unable)
    LabelTextView labelUnable;
    @BindView(R.id.label_comming)
    LabelTextView labelComming;
    @BindView(R.id.label_rate)
    LabelTextView label_rate;
    @BindView(R.id.label_capital)
    LabelTextView label_capital;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_asset_analysis, getString(R.string.acount_analyze_title), -1, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The name must match the one passed to onPageEnd in onPause, or the page's visit is not
        // closed.
        MobclickAgent.onPageStart("AcountAnalyzeActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AcountAnalyzeActivity");
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {
        // An account passed in the intent is shown directly; without one it is loaded through the
        // presenter and arrives via onResult.
        UserAcount acount = getIntent().getParcelableExtra("user_acount");
        if (acount == null) {
            mPresenter.loadBankList(mUser.userId);
        } else {
            bindAccount(acount);
        }
    }

    @Override
    public void onResult(Object obj) {
        // The presenter's result is cast without a check. Any object that is not a UserAcount
        // throws ClassCastException here.
        UserAcount acount = (UserAcount) obj;
        bindAccount(acount);
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }


    /**
     * userAcount must not be null. Each amount is a string that is parsed with Double.valueOf only
     * when it is non-empty, so a missing amount leaves that label unchanged. A non-numeric string
     * throws NumberFormatException. Only the total label gets no "元" suffix.
     */
    public void bindAccount(UserAcount userAcount) {
        if (!StringUtils.isEmpty(userAcount.earnedIncome))
            this.acountTotal.setText(StringUtils.formatMoney(Double.valueOf(userAcount.earnedIncome)));
        if (!StringUtils.isEmpty(userAcount.usable))
            this.labelMax.setText(new StringBuilder().append(StringUtils.formatMoney(Double.valueOf(userAcount.usable))).append("元").toString());
        if (!StringUtils.isEmpty(userAcount.frozen))
            this.labelUnable.setText(new StringBuilder().append(StringUtils.formatMoney(Double.valueOf(userAcount.frozen))).append("元").toString());
        if (!StringUtils.isEmpty(userAcount.wait))
            this.labelComming.setText(new StringBuilder().append(StringUtils.formatMoney(Double.valueOf(userAcount.wait))).append("元").toString());
        if (!StringUtils.isEmpty(userAcount.principal))
            this.label_capital.setText(new StringBuilder().append(StringUtils.formatMoney(Double.valueOf(userAcount.principal))).append("元").toString());
        if (!StringUtils.isEmpty(userAcount.interest))
            this.label_rate.setText(new StringBuilder().append(StringUtils.formatMoney(Double.valueOf(userAcount.interest))).append("元").toString());
        // The chart's count is set whenever total is present, even when the angles below fall back
        // to the even split.
        if (!StringUtils.isEmpty(userAcount.total))
            cicrcleView.setCount(Double.valueOf(userAcount.total));
        // Each share is amount / total * 100. For example, total 200, usable 100, frozen 50 and
        // wait 50 give 50, 25 and 25. The shares add up to 100 only when usable + frozen + wait
        // equals total. The total != 0 test keeps the division from producing Infinity or NaN.
        if (!StringUtils.isEmpty(userAcount.total) && !StringUtils.isEmpty(userAcount.usable)
                && !StringUtils.isEmpty(userAcount.frozen) && !StringUtils.isEmpty(userAcount.wait)
                && Double.valueOf(userAcount.total) != 0)
            cicrcleView.setAngles((Double.valueOf(userAcount.usable) * 1) / (Double.valueOf(userAcount.total)) * 100,
                    (Double.valueOf(userAcount.frozen) * 1) / (Double.valueOf(userAcount.total)) * 100,
                    (Double.valueOf(userAcount.wait) * 1) / (Double.valueOf(userAcount.total)) * 100);
        else {
            // A zero total or a missing amount falls back to an even split that still sums to 100.
            cicrcleView.setAngles(33.3, 33.3, 33.4);
        }

    }
}
