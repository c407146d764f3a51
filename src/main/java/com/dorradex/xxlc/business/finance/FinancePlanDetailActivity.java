/*
 * Shows the details of one plan entry. start puts the id into the intent. If that extra is
 * present, setUpData shows a progress bar and asks TabPresenter.loadInvitePlanDetail for the id
 * and the current user's userId. The presenter answers through showResult, which casts to
 * InvitePlanDetailBean and fills the bound views via showPlanDetail, or through showError; both
 * paths hide the progress bar.
 */
package com.dorradex.xxlc.business.finance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;

import com.belrovio.util.DateUtil;
import com.belrovio.widget.LabelTextView;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.InvitePlanDetailBean;
import com.dorradex.xxlc.business.tabriches.TabModel;
import com.dorradex.xxlc.business.tabriches.TabPresenter;
import com.dorradex.xxlc.business.tabriches.TabRichContract;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.util.AppUtil;
import com.dorradex.xxlc.util.BigDecimalUtil;

public class FinancePlanDetailActivity extends BaseActivity4App<TabPresenter, TabModel> implements TabRichContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.forward_year_rate)
    LabelTextView forwardYearRate;
    @BindView(R.id.finance_amount)
    LabelTextView financeAmount;
    @BindView(R.id.pend_amount)
    LabelTextView pendAmount;
    @BindView(R.id.pend_amount_already)
    LabelTextView pendAmountAlready;
    @BindView(R.id.finance_forward)
    LabelTextView financeForward;
    @BindView(R.id.finance_inverst_limit)
    LabelTextView financeInverstLimit;
    @BindView(R.id.finance_inverst_time)
    LabelTextView financeInverstTime;
    @BindView(R.id.finance_start_time)
    LabelTextView financeStartTime;
    @BindView(R.id.finance_thaw_time)
    LabelTextView financeThawTime;
    @BindView(R.id.tv_redpack_num)
    TextView tvRedpackNum;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.stuta_start)
    TextView stutaStart;
    @BindView(R.id.stuta_middle)
    TextView stutaMiddle;
    @BindView(R.id.stuta_end)
    TextView stutaEnd;
    @BindView(R.id.stuta_end2)
    TextView stutaEnd2;

    /**
     * Any Context can open the screen, and the id travels as the id extra that setUpData checks.
     */
    public static void start(Context activity, int veId) {
        Intent intent = new Intent(activity, FinancePlanDetailActivity.class);
        intent.putExtra("id", veId);
        activity.startActivity(intent);
    }

    
    @Override
    public void showResult(Object t) {
        showPlanDetail((InvitePlanDetailBean) t);
    }

    @Override
    protected void setUpContentView() {
        // The content view is set first; then the status bar is made transparent and the toolbar
        // is painted white.
        setContentView(R.layout.activity_finance_detail_plan, "项目详情", -1, 0);
        AppUtil.setStatusBarTransparent(this);
        mToolbar.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {
        // Without the id extra nothing is requested and the progress bar is never shown; when the
        // extra exists, the default 0 of getIntExtra is not used.
        if(getIntent().hasExtra("id")){
            handProgressbar(true);
                  mPresenter.loadInvitePlanDetail(getIntent().getIntExtra("id",0),UserManager.getInstance().getUser().userId);
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        handProgressbar(false);
    }

    public void showPlanDetail(InvitePlanDetailBean bean){
        // The progress bar is hidden before the null check, so a null bean still ends loading but
        // leaves the views as laid out.
        handProgressbar(false);
        if(bean!=null){
            tvTitle.setText(bean.getPresellName());
            // The base and added rates are joined by a plus sign and end with a percent sign; for
            // example, if formatPlain gives 8 and 1.5, the text reads 8+1.5%.
            forwardYearRate.setText(BigDecimalUtil.formatPlain(bean.getPresellRate())+"+"+BigDecimalUtil.formatPlain(bean.getPresellAddRate())+"%");
            financeAmount.setText(bean.getPresellInvestAmount());
            pendAmount.setText(bean.getPresellInvestUnmatchAmount());
            pendAmountAlready.setText(bean.getPresellInvestMatchAmount());
            financeForward.setText(bean.getPresellInvestInterest());
            // Coupon and ticket amounts go through formatPlain, while the amounts above are set
            // exactly as the bean returns them.
            tvRedpackNum.setText(BigDecimalUtil.formatPlain( bean.getCouponAmount()));
            tvCouponNum.setText(BigDecimalUtil.formatPlain(bean.getTicketAmount()));
            financeInverstLimit.setText( bean.getPresellCycle());
            financeInverstTime.setText( bean.getPresellRepayMethod());
            // Freeze and unfreeze times share the yyyy-MM-dd HH:mm pattern that the match list
            // rows also use.
            financeStartTime.setText( DateUtil.formatTime(bean.getPresellFreezeTime(),"yyyy-MM-dd HH:mm"));
            financeThawTime.setText(  DateUtil.formatTime(bean.getPresellUnfreezeTime(),"yyyy-MM-dd HH:mm"));
        }
    }
}
