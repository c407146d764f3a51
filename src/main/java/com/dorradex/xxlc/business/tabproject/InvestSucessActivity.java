/*
 * Shows the investment-success screen. initEnv reads the purchase details from the launching
 * intent, setUpView composes them into one highlighted sentence in detail, and onClick either
 * opens the matching detail screen or just leaves. Both buttons set result code 104 with action 1,
 * post SwitchTabEvent(1) and finish. Page start and end go to MobclickAgent.
 */
package com.dorradex.xxlc.business.tabproject;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.util.StringUtils;
import com.belrovio.widget.event.RxBus;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.business.finance.FinanceDetailActivity;
import com.dorradex.xxlc.business.finance.FinancePlanDetailActivity;
import com.dorradex.xxlc.common.event.SwitchTabEvent;

/**
 * 投资成功
 */

public class InvestSucessActivity extends BaseActivity4App {

    @BindView(R.id.detail)
    TextView detail;
    /**
     * Set from the "isU" extra; it picks the plan wording and the plan detail screen.
     */
    private boolean isPlanInvest;
    private String investName;// 投资名称
    private String forwardName;// 转发
    private int itemId;// 项目id
    private int id;
    private double investDealAmount;// 购买金额

    @Override
    protected void initEnv() {
        super.initEnv();
        // Missing extras fall back to false, 0 and 0.00; the two strings stay null.
        isPlanInvest = getIntent().getBooleanExtra("isU", false);
        investName = getIntent().getStringExtra("invest");
        forwardName = getIntent().getStringExtra("forward");
        itemId = getIntent().getIntExtra("item_id", 0);
        id = getIntent().getIntExtra("id", 0);
        investDealAmount = getIntent().getDoubleExtra("investDealAmount", 0.00d);
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_pro_detail_invest_sucess, getString(R.string.invest_detail), -1, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("InvestSucessActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InvestSucessActivity");
    }

    @Override
    protected void setUpView() {
        // Plan purchases leave out the amount: tip4, name, tip2, forward name, tip5. Other
        // purchases read tip, name, tip3, formatted amount, tip2, forward name, tip1; each value
        // is passed through StringUtils.sizeColorSpan with 12 and the theme color.
        if (isPlanInvest) {

            detail.setText(getString(R.string.invest_sucess_tip4));
            // The "" + prefix turns a null name into the text "null" rather than passing null on.
            detail.append(StringUtils.sizeColorSpan("" + investName, 12, ContextCompat.getColor(this, R.color.app_theme_color)));
            detail.append(getString(R.string.invest_sucess_tip2));
            detail.append(StringUtils.sizeColorSpan(forwardName, 12, ContextCompat.getColor(this, R.color.app_theme_color)));
            detail.append(getString(R.string.invest_sucess_tip5));
        } else {

            detail.setText(getString(R.string.invest_sucess_tip));
            detail.append(StringUtils.sizeColorSpan(investName, 12, ContextCompat.getColor(this, R.color.app_theme_color)));
            detail.append(getString(R.string.invest_sucess_tip3));
            detail.append(StringUtils.sizeColorSpan(StringUtils.formatMoney(investDealAmount), 12, ContextCompat.getColor(this, R.color.app_theme_color)));
            detail.append(getString(R.string.invest_sucess_tip2));
            detail.append(StringUtils.sizeColorSpan(forwardName, 12, ContextCompat.getColor(this, R.color.app_theme_color)));
            detail.append(getString(R.string.invest_sucess_tip1));
        }
    }

    @Override
    protected void setUpData() {

    }

    @OnClick({R.id.goinvest, R.id.look_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.look_more:
                // Plan purchases open FinancePlanDetailActivity, others FinanceDetailActivity; the
                // same id goes under both "investId" and "id", with investStatus 0.
                Intent intent = new Intent(this, FinanceDetailActivity.class);
                if (isPlanInvest)
                    intent = new Intent(this, FinancePlanDetailActivity.class);
                intent.putExtra("investId", id);
                intent.putExtra("id", id);
                intent.putExtra("itemId", itemId);
                intent.putExtra("investStatus",0);
                startActivityForResult(intent, 105);
                // This screen still finishes after starting the detail screen, handing back action
                // 1 and posting SwitchTabEvent(1) just as goinvest does.
                setResultAction(1);
                RxBus.getInstance().post(new SwitchTabEvent(1));
                finish();
                break;

            case R.id.goinvest:
                setResultAction(1);
                RxBus.getInstance().post(new SwitchTabEvent(1));
                finish();
                break;
        }
    }

    /**
     * Result code is 104, not RESULT_OK; the caller reads the choice from the "action" extra.
     */
    public void setResultAction(int action) {
        Intent intent = new Intent();
        intent.putExtra("action", action);
        setResult(104, intent);
    }
}
