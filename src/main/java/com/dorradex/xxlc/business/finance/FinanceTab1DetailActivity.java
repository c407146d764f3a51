/*
 * Shows the detail page of one investment: its amount, deal amount, term, expected income, product
 * logo and name, and a payment and review status line. setUpContentView reads the record ids from
 * the launching Intent, and setUpView shows a progress bar and asks the presenter to load the
 * record with them. The presenter answers through showResult, which hands a FinanceClaz to
 * fillDetail, or through showError. Either path hides the progress bar again.
 */
package com.dorradex.xxlc.business.finance;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;

import com.belrovio.util.DateUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.LabelTextView;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.FinanceClaz;
import com.dorradex.xxlc.bean.Inverst;
import com.dorradex.xxlc.business.tabriches.TabModel;
import com.dorradex.xxlc.business.tabriches.TabPresenter;
import com.dorradex.xxlc.business.tabriches.TabRichContract;
import com.dorradex.xxlc.util.PicUtils;
import com.dorradex.xxlc.widget.custom.AvatarImageView;

/**
 * @des 项目详情页面
 */
public class FinanceTab1DetailActivity extends BaseActivity4App<TabPresenter, TabModel> implements TabRichContract.View {

    /**
     * id and itemId are both passed to the presenter in setUpView, so setUpContentView must have
     * stored them before that call.
     */
    private int id;
    private int itemId;
    private int action;
    private Inverst.InverstDetail investDetail;


    @BindView(R.id.recharge_statu)
    TextView rechargeStatu;
    @BindView(R.id.recharge_total)
    TextView rechargeTotal;//投资金额
    @BindView(R.id.finace_logo)
    AvatarImageView finaceLogo;//金融产品Logo
    @BindView(R.id.finace_name)
    TextView finaceName;//金融产品名称

    @BindView(R.id.stuta_start)
    TextView stutaStart;//状态开始
    @BindView(R.id.stuta_middle)
    TextView stutaMiddle;//状态中间
    @BindView(R.id.stuta_end)
    TextView stutaEnd;//状态结束
    @BindView(R.id.stuta_end2)
    TextView stutaEnd2;//状态结束

    @BindView(R.id.amount)
    LabelTextView amount;//投资金额

    @BindView(R.id.dealamount)
    LabelTextView dealamount;//成交金额

    @BindView(R.id.limit)
    LabelTextView limit;//投资期限

    @BindView(R.id.foward)
    LabelTextView foward;//预计收益

    /**
     * Hides the progress bar as well as showing the message, so a failed load does not leave the
     * spinner from setUpView running.
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
        handProgressbar(false);
    }


    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_finance_detail, "项目详情", -1, 0);
        // getIntExtra falls back to 0 when the extra is absent, so a caller that omits "id" or
        // "item_id" makes the load run with 0.
        id = getIntent().getIntExtra("id", 0);
        itemId = getIntent().getIntExtra("item_id", 0);
        action = getIntent().getIntExtra("action", 0);
    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void setUpView() {
        // Stays visible until fillDetail or showError turns it off.
        handProgressbar(true);
        // The user id comes from the base class's mUser, then itemId and id in that order, as read
        // from the Intent.
        mPresenter.loadFinance(mUser.userId, itemId, id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause, so Umeng can pair the
        // start and end of the visit.
        MobclickAgent.onPageStart("FinanceTab1DetailActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FinanceTab1DetailActivity");
    }

    @Override
    public void showResult(Object o) {
        // Assumes the presenter delivers a FinanceClaz; any other type makes this cast throw
        // ClassCastException.
        fillDetail((FinanceClaz) o);
    }


    public void fillDetail(FinanceClaz itemBean) {
        handProgressbar(false);
        // The headline total is the formatted amount with no unit, while the amount row below
        // appends 元.
        rechargeTotal.setText(StringUtils.formatMoney(Double.valueOf(itemBean.investAmount).doubleValue()));
        PicUtils.loadImageWithoutPlaceholder(this, finaceLogo, itemBean.itemLogoUrl);
        finaceName.setText(itemBean.itemName);
        stutaStart.setText("付款成功");

        // investTime is divided by 1000 before formatting, for example 1500000000000 becomes
        // 1500000000. The date is appended after a line break as a smaller span (size 12, colour
        // txt_9) under the status text.
        stutaStart.append("\n" + StringUtils.sizeColorSpan(DateUtil.formatDate(itemBean.investTime / 1000), 12, ContextCompat.getColor(this, R.color.txt_9)));
        stutaMiddle.setText("审核中");
        // The review row reuses the investment time, so both status rows show the same date.
        stutaMiddle.append("\n" + StringUtils.sizeColorSpan(DateUtil.formatDate(itemBean.investTime / 1000), 12, ContextCompat.getColor(this, R.color.txt_9)));
        amount.setText(StringUtils.formatMoney(Double.valueOf(itemBean.investAmount).doubleValue()) + "元");
        dealamount.setText(StringUtils.formatMoney(Double.valueOf(itemBean.investDealAmount).doubleValue()) + "元");
        // Maps the cycle unit code to its label: 1 gives 天, 2 gives 个月, 3 gives 季, and any other
        // value, including 0, falls through to 年. For example itemCycle 6 with unit 2 shows "6个月".
        String unit = itemBean.itemCycleUnit == 1 ? "天" : itemBean.itemCycleUnit == 2 ? "个月" : itemBean.itemCycleUnit == 3 ? "季" : "年";
        limit.setText(itemBean.itemCycle + unit );//投资期限
        // The expected-income row shows collectInterest formatted as money with 元.
        foward.setText(StringUtils.formatMoney(Double.valueOf(itemBean.collectInterest).doubleValue()) + "元");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
