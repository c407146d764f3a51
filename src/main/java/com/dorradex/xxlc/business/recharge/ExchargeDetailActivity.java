/*
 * Fills a detail screen from one Parcelable extra stored under "exchange", choosing its type by
 * the "index" extra, and hides the onacoutime field in both cases.
 */
package com.dorradex.xxlc.business.recharge;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belrovio.util.DateUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.LabelEditText;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.ExchangeClaz;
import com.dorradex.xxlc.bean.GoldClaz;

public class ExchargeDetailActivity extends BaseActivity4App {


    /**
     * Assigned by ExchargeDetailActivity_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.recharge_statu)
    TextView rechargeStatu;
    @BindView(R.id.recharge_total)
    TextView rechargeTotal;
    @BindView(R.id.addtime)
    LabelEditText addtime;
    @BindView(R.id.onacoutime)
    LabelEditText onacoutime;

    @Override
    protected void setUpData() {

    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_recharge_detail, getString(R.string.recharge_detail_title), -1, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ExchargeDetailActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ExchargeDetailActivity");
    }

    @Override
    protected void setUpView() {
        // index defaults to 0, and ExchangeListActivity sends none, so its rows take the else
        // branch; a nonzero index means the extra is a GoldClaz.Gold.
        int index = getIntent().getIntExtra("index", 0);
        if(index != 0) {
            GoldClaz.Gold exchange = getIntent().getParcelableExtra("exchange");
            // Type 2 gets a "+ " prefix and every other type gets "- ", e.g. amount 5 with type 2
            // shows "+ " followed by formatMoney(5).
            if (exchange.type == 2) {
                rechargeTotal.setText("+ " + StringUtils.formatMoney(exchange.amount));
            } else {
                rechargeTotal.setText("- " + StringUtils.formatMoney(exchange.amount));
            }
            // Both branches format addtime as it is, whereas the list rows divide it by 1000
            // first.
            addtime.setText(DateUtil.formatDateTime(exchange.addtime));
            rechargeStatu.setText(exchange.content);
        }else {
            ExchangeClaz.Exchange exchange = getIntent().getParcelableExtra("exchange");
            rechargeTotal.setText((!StringUtils.isEmpty(exchange.sign) ? exchange.sign : "") + StringUtils.formatMoney(Double.valueOf(exchange.operMoney)));
            addtime.setText(DateUtil.formatDateTime(exchange.addtime));
            rechargeStatu.setText(exchange.name);
        }
        onacoutime.setVisibility(View.GONE);
    }
}
