/*
 * Shows a single withdrawal record passed in as the Parcelable extra "cash": its status, amount,
 * time added and audit time. setUpView fills every view from that extra, so setUpData has nothing
 * to load.
 */
package com.dorradex.xxlc.business.recharge;

import android.widget.TextView;

import butterknife.BindView;

import com.belrovio.util.DateUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.LabelEditText;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.RichCashClaz;

/**
 * des  提现详情
 */
public class CashDetailActivity extends BaseActivity4App {
    @BindView(R.id.recharge_statu)
    TextView rechargeStatu;
    @BindView(R.id.recharge_total)
    TextView rechargeTotal;
    @BindView(R.id.addtime)
    LabelEditText addtime;
    @BindView(R.id.onacoutime)
    LabelEditText onacoutime;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_recharge_detail, getString(R.string.cash_detail_title), -1, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CashDetailActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CashDetailActivity");
    }

    @Override
    protected void setUpView() {
        // The extra must be present: a missing one leaves cash null, and the switch below then
        // throws NullPointerException.
        RichCashClaz.RichCash cash = (RichCashClaz.RichCash) getIntent().getParcelableExtra("cash");
        // Status 0, 1 and 2 map to the failed, success and in-progress strings; any other code
        // keeps the text the layout set.
        switch (cash.status) {
            case 0:
                rechargeStatu.setText(getString(R.string.failed));
                break;
            case 1:
                rechargeStatu.setText(getString(R.string.success));
                break;
            case 2:
                rechargeStatu.setText(getString(R.string.ing));
                break;
        }
        // Amounts are shown as outflows with a leading minus; for example, cashAmount "500"
        // becomes "-" followed by formatMoney(500.0).
        rechargeTotal.setText("-" + StringUtils.formatMoney(Double.valueOf(cash.cashAmount)));
        addtime.setText(DateUtil.formatDateTime(cash.addtime));
        // An auditTime of 0 shows an empty field instead of a formatted date.
        onacoutime.setText((cash.auditTime == 0) ? "" : DateUtil.formatDateTime(cash.auditTime));
    }

    @Override
    protected void setUpData() {

    }
}
