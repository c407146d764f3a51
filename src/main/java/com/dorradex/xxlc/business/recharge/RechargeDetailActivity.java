/*
 * Shows one recharge record passed as a Parcelable extra named recharge. It displays the status
 * text, the actual amount with a plus sign, the add time and the audit time. Everything shown
 * comes from the intent; nothing is loaded here.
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
import com.dorradex.xxlc.bean.RechrageClaz;

public class RechargeDetailActivity extends BaseActivity4App {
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
        setContentView(R.layout.activity_recharge_detail, getString(R.string.recharge_detail_title),-1,0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RechargeDetailActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RechargeDetailActivity");
    }

    @Override
    protected void setUpView() {
        // A missing recharge extra leaves extra null, and the switch below then throws.
        RechrageClaz.Recharge extra = getIntent().getParcelableExtra("recharge");
        // Status 0, 1 and 2 map to the failed, success and in-progress strings. Any other value
        // leaves the status view as the layout set it.
        switch (extra.status) {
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
        rechargeTotal.setText("+ " + StringUtils.formatMoney(Double.valueOf(extra.actualAmount)));
        addtime.setText(DateUtil.formatDateTime(Long.valueOf(extra.addtime)));
        // An auditTime of zero shows an empty field instead of a formatted date.
        onacoutime.setText(extra.auditTime == 0L ? "" : DateUtil.formatDateTime(Long.valueOf(extra.auditTime)));
    }

    @Override
    protected void setUpData() {

    }
}
