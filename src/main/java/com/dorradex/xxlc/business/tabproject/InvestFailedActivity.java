/*
 * Shows the failed-investment screen, opened through start with request code 104. A click on the
 * goinvest button sets result code 104 with action 1, posts SwitchTabEvent(1) on the RxBus, then
 * finishes. Page start and end are reported to MobclickAgent in onResume and onPause.
 */
package com.dorradex.xxlc.business.tabproject;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.widget.event.RxBus;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.common.event.SwitchTabEvent;

public class InvestFailedActivity extends BaseActivity4App {

    @BindView(R.id.detail)
    TextView detail;

    /**
     * Launches for result with request code 104, the same number setResultAction later passes as
     * the result code, so the caller sees 104 in both places.
     */
    public static void start(Activity context) {
        Intent i = new Intent(context, InvestFailedActivity.class);
        context.startActivityForResult(i, 104);
    }

    @Override
    protected void initEnv() {
        super.initEnv();
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_pro_detail_invest_failed, getString(R.string.invest_detail), -1, 0);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("InvestFailedActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InvestFailedActivity");
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {

    }

    @OnClick({R.id.goinvest, R.id.look_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goinvest:
                // The result must be set before finish() so the caller's onActivityResult receives
                // the action extra.
                setResultAction(1);
                RxBus.getInstance().post(new SwitchTabEvent(1));
                finish();
                break;

        }
    }

    public void setResultAction(int action) {
        Intent intent = new Intent();
        intent.putExtra("action", action);
        setResult(104, intent);
    }
}
