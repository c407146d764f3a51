/*
 * Runs the purchase screen for three kinds of offering, chosen by intent extras: a regular
 * project, a presell product (the "isU" extra) or a debt transfer, which is turned into a project.
 * setUpData shows the rate, term and remaining buyable amount, loads the user's balance, and wires
 * the throttled invest button and the amount watcher. Each change to the amount clamps it to
 * availableAmount, toggles the button and re-estimates interest, either locally or through the
 * server when a rate ticket is picked. Investing checks login, real name and balance, asks for a
 * password on locked projects, then submits. Regular and transfer orders are then polled up to
 * three times before the success or failure screen opens.
 */
package com.dorradex.xxlc.business.tabproject;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.http.ApiFactory;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.LabelTextView;
import com.belrovio.widget.event.RxBus;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.JsonElement;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.InverstPlus;
import com.dorradex.xxlc.bean.InverstPlusClaz;
import com.dorradex.xxlc.bean.ProjectDetail;
import com.dorradex.xxlc.bean.ProjectUDetail;
import com.dorradex.xxlc.bean.TransferDetail;
import com.dorradex.xxlc.bean.UserAcount;
import com.dorradex.xxlc.business.login.LoginActivity;
import com.dorradex.xxlc.business.makeover.TabTranferModel;
import com.dorradex.xxlc.business.recharge.RechargeActivity;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.common.api.TabProApi;
import com.dorradex.xxlc.common.api.UserApi;
import com.dorradex.xxlc.common.event.LoginEvent;
import com.dorradex.xxlc.common.event.OnClickListner;
import com.dorradex.xxlc.common.event.TaskEvent;
import com.dorradex.xxlc.common.manger.JumpManger;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.util.AppUtil;
import com.dorradex.xxlc.widget.dialog.InputDialog;
import com.dorradex.xxlc.widget.dialog.InvestmentDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The server calls (coupon-aware interest, order submission, order status) go through mModel, the
 * TabProModel typed by the generic parameters; the presenter hands loaded data back through
 * showData.
 */
public class InvestDetailActivity extends BaseActivity4App<TabProPresenter, TabProModel> implements TabProContract.View {

    /**
     * Holds the amount typed by the user; the text watcher clamps it to availableAmount, and the
     * coupon fetch, the interest estimate and the invest confirmation all read its current text.
     */
    @BindView(R.id.et_investment)
    EditText input;                             //input
    @BindView(R.id.tv_btn_all)
    TextView tv_btn_all;
    @BindView(R.id.iv_pic)
    TextView iv_pic;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_btn_recharge)
    TextView tv_btn_recharge;
    @BindView(R.id.iv_pic2)
    TextView iv_pic2;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.checkbox_project)
    CheckBox checkbox_project;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    /**
     * Its displayed text, unit suffix included, is what the confirm dialog passes to
     * checkAndInvest as the interest argument.
     */
    @BindView(R.id.labelTextView)
    LabelTextView forwad;                    //到账利息
    /**
     * Written by loadBalance and also by the TaskEvent handler registered in setUpView.
     */
    @BindView(R.id.tv_balance)
    TextView tv_balance;                      //可用余额
    /**
     * The invest button; its enabled state changes only through setInvestEnabled, and its clicks
     * reach checkAndInvest through the throttled subscription made in setUpData.
     */
    @BindView(R.id.tv_btn_invest)
    TextView taskGo;

    /**
     * Stays null for presell purchases, which use presellDetail instead; for transfers it is built
     * by asProject.
     */
    private ProjectDetail projectDetail;
    private TextView title;

    /**
     * Replaced by setCouponData after each successful coupon fetch; tickets fill the state 1 sheet
     * and coupons fill the state 2 sheet.
     */
    private ArrayList<InverstPlus> tickets, coupons;
    @BindView(R.id.bottomSheetLayout)
    BottomSheetLayout bottomSheetLayout;
    private View sheetView;
    private ArrayList<InverstPlus> selectedItems;
    /**
     * Last account returned by loadBalance; while it is null, checkAndInvest skips the balance
     * check and the fill-all button does nothing.
     */
    private UserAcount userAccount;
    /**
     * A new dialog is made on every createCouponSheet call, so this always refers to the most
     * recently built sheet.
     */
    private BottomSheetDialog couponSheet;
    private RecyclerView selectRecyclerView;
    private SelectAdapter selectAdapter;
    private TextView ensureButton;
    private TextView exitButton;
    private LinearLayout emptyView;

    /**
     * Accumulator for the equal-principal branch of interest_counting; it is reset to 0 after each
     * display so the next estimate starts from zero.
     */
    private double interestSum = 0;
    /**
     * When true, the text watcher skips StringUtils.formatInput for one pass and may enable the
     * button even for text starting with "0", then clears the flag; only the fill-all button sets
     * it.
     */
    private boolean suppressFormat = false;
    @BindView(R.id.checkbox_project2)
    CheckBox checkbox_project2;
    @BindView(R.id.tv_agreement2)
    TextView tv_agreement2;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.extra_time)
    TextView extra_time;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll_isCheck)
    LinearLayout ll_isCheck;
    @BindView(R.id.ll_isCheck2)
    LinearLayout ll_isCheck2;
    @BindView(R.id.extra_rate)
    TextView extra_rate;
    @BindView(R.id.tv_seat)
    TextView tv_seat;
    @BindView(R.id.base_rate)
    TextView base_rate;
    private String authorizeAgreementText = "《优+计划授权委托书》";

    /**
     * Span that forwards a tap to the wrapped listener and draws its text without underline in the
     * txt_selected color.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View view) {
            mListener.onClick(view);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            // getResources resolves against the enclosing activity because this is a non-static
            // inner class.
            ds.setColor(getResources().getColor(R.color.txt_selected));
        }

    }



    private String riskTipText = "《风险提示书》";

    @Override
    public void showData(Object o) {
        bindProjectDetail((ProjectDetail) o);
    }

    @Override
    protected void initEnv() {
        super.initEnv();
        // Treated as a percentage: interest_counting divides it by 100 before splitting it across
        // periods.
        rate = getIntent().getDoubleExtra("rate", 0);
        isPresell = getIntent().getBooleanExtra("isU", false);
        if (isPresell) {
            // In presell mode projectDetail stays null and transferId stays 0, so later code must
            // branch on isPresell before touching projectDetail.
            presellDetail = getIntent().getParcelableExtra("claz");
        } else if (getIntent().getIntExtra("isTurn", 0) == 1) {
            // A debt transfer (TranferDetailActivity) is bought as a project of what is left of it.
            transferId = getIntent().getIntExtra("transferId", 0);
            // A non-zero transferId switches both the interest query and the order submission to
            // the transfer endpoints.
            projectDetail = asProject((TransferDetail) getIntent().getParcelableExtra("claz"));
        } else {
            projectDetail = getIntent().getParcelableExtra("claz");
        }
        // Read in all three modes; it identifies the item for the coupon list, the interest query,
        // order submission and the success screen.
        proId = getIntent().getIntExtra("pro_id", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported in pairs so the analytics tool can time each visit to
        // this screen.
        MobclickAgent.onPageStart("InvestDetailActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InvestDetailActivity");
    }

    @Override
    public void showError(String msg) {

    }

    /** The transfer as a project: its principal and what is sold of it, its rates, the rest of its term. */
    private static ProjectDetail asProject(TransferDetail transfer) {
        ProjectDetail project = new ProjectDetail();
        project.id = transfer.id;
        project.itemAccount = Double.valueOf(transfer.transferPrincipalAmount);
        project.itemOngoingAccount = Double.valueOf(transfer.transferFinishedPrincipalAmount);
        project.itemRate = Double.valueOf(transfer.transferRate);
        project.itemAddRate = Double.valueOf(transfer.transferAddRate);
        // Cycle and cycle unit feed the per-period day count in interest_counting, and the repay
        // method picks its formula.
        project.itemCycle = transfer.transferCycle;
        project.itemCycleUnit = transfer.transferCycleUnit;
        project.itemRepayMethod = transfer.itemRepayMethod;
        project.itemSingleMinInvestment = transfer.itemSingleMinInvestment;
        return project;
    }

    public  void bindProjectDetail(ProjectDetail data) {

    }

    //最高投资额 剩余
    private void fillRemainAmount() {
        if (projectDetail!=null){
            if (availableAmount < projectDetail.itemSingleMinInvestment) {
                SpannableString spannableString = StringUtils.sizeColorSpan(StringUtils.formatMoney(availableAmount), 16, ContextCompat.getColor(InvestDetailActivity.this, R.color.txt_10));
                // Setting the text triggers the amount watcher, which clamps, toggles the button
                // and recomputes interest before the explicit interest_counting call below.
                input.setText(spannableString);
                input.setVisibility(View.GONE);
                tv_seat.setText(StringUtils.formatMoney(availableAmount));
                interest_counting(input.getText().toString());
                tv_seat.setVisibility(View.VISIBLE);
                // With nothing left the button stays disabled, since a zero purchase cannot be
                // placed.
                if (availableAmount != 0){
                    setInvestEnabled(true);
                }
            }
        }
    }

    private void loadBalance() {
        // Re-reads the current user so mUser is fresh for the later coupon and invest calls that
        // use mUser.userId.
        mUser = UserManager.getInstance().getUser();
        // When logged out the balance text asks the user to log in, and userAccount keeps whatever
        // value it had.
        if (null == mUser) {
            tv_balance.setText("登录后查看");
            return;
        }
        // The request runs on the io scheduler and delivers on the main thread, so showBalance can
        // touch views directly.
        ApiFactory.getInstance().createService(UserApi.class).getUserAccount(mUser.userId).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object _data) {
                UserAcount acount = (UserAcount) _data;
                showBalance(acount);
            }

            public void showBalance(UserAcount acount) {
                userAccount = acount;
                String txt;
                if (null != acount) {
                    // usable is parsed with Double.valueOf before formatting; a null account shows
                    // a zero balance instead.
                    String strAvailable = StringUtils.formatMoney(Double.valueOf(acount.usable).doubleValue());
                    txt = strAvailable + "元";
                } else {
                    txt = "0.00元";
                }
                tv_balance.setText(txt);
            }

            @Override
            public void onError(String e) {
                showToast(e);
            }

        });
    }

    private Subscription clickSubscription;
    private int proId;
    private int transferId;
    private boolean isPresell;
    private ProjectUDetail presellDetail;
    /**
     * Whatever is requested, the button is forced off while projectDetail.itemScale equals 100;
     * the alpha of 0.5 gives a disabled look on top of the disabled state.
     */
    private void setInvestEnabled(boolean enabled) {
        if (projectDetail!=null){
            if (projectDetail.itemScale==100){
                enabled = false;
            }
        }
        taskGo.setEnabled(enabled);
        taskGo.setClickable(enabled);
        taskGo.setAlpha(enabled ? 1.0f : 0.5f);
    }

    private double rate;
    private double availableAmount;
//预期查询
    private void interest_counting(String investAmount) {
        // TextUtils.isEmpty already covers null and the empty string; only the exact text "0"
        // counts as zero, so "0.00" reaches the calculation and yields 0.
        if (TextUtils.isEmpty(investAmount) || TextUtils.equals("", investAmount) || TextUtils.equals("0", investAmount)) {
            forwad.setText("0.00元");
            return;
        }
//      加息券为空的时候一般计算
        if (selectedTicket==null){
            double interest;
            if (isPresell){
                double  dayRate;
                double days = 1;
                if (presellDetail.presellCycleUnit==1){
                    days = 360;
                }else if (presellDetail.presellCycleUnit==2){
                    days = 12;
                }else if (presellDetail.presellCycleUnit==3){
                    days = 4;
                }
                // Every repay method except 4 uses simple interest: per-period rate times amount
                // times number of periods.
                if (!(presellDetail.presellRepayMethod==4)){
                    dayRate = (rate / 100) / days;
                    double investmentAmount = Double.valueOf(investAmount).doubleValue();        //投资额
                    interest = dayRate * ( investmentAmount * presellDetail.presellCycle);
                    forwad.setText(StringUtils.formatMoney(interest) + "元");
                }else {
                    //周期还款
                    dayRate = (rate / 100) / days;
                    //周期
                    double ageTimes = 0;
                    // Method 4 pays principal back in equal parts, so each period's interest is
                    // charged on what is still outstanding. With amount 1200, cycle 3 and
                    // per-period rate 0.01: 0.01×1200 + 0.01×800 + 0.01×400 = 12 + 8 + 4 = 24.
                    while (ageTimes < Double.valueOf(presellDetail.presellCycle)){
                        ageTimes +=1;
                        interestSum = interestSum + dayRate * (Double.valueOf(investAmount) - ((Double.valueOf(investAmount)/Double.valueOf(presellDetail.presellCycle))*(ageTimes -1)));
                    }
                    forwad.setText(StringUtils.formatMoney(interestSum) + "元");
                    interestSum = 0;
                }
                return;
            }else {
                double dayRate;
                double days = 1;
                if (projectDetail.itemCycleUnit==1){
                    days = 360;
                }else if (projectDetail.itemCycleUnit==2){
                    days = 12;
                }else if (projectDetail.itemCycleUnit==3){
                    days = 4;
                }
                if (!(projectDetail.itemRepayMethod==4)){
                    dayRate = (rate / 100) / days;
                    double investmentAmount = Double.valueOf(investAmount).doubleValue();
                    interest = dayRate * (investmentAmount * (projectDetail.itemCycle));
                    forwad.setText(StringUtils.formatMoney(interest) + "元");
                }else {
                    //周期还款
                    dayRate = (rate / 100) / days;
                    //周期
                    double ageTimes = 0;
                    while (ageTimes < Double.valueOf(projectDetail.itemCycle)){
                        ageTimes +=1;
                        interestSum = interestSum + dayRate * (Double.valueOf(investAmount) - ((Double.valueOf(investAmount)/Double.valueOf(projectDetail.itemCycle))*(ageTimes -1)));
                    }
                    forwad.setText(StringUtils.formatMoney(interestSum) + "元");
                    interestSum = 0;
                }
                return;
            }
        }
        //不为空的时候调用上层接口
        (transferId != 0 ? new TabTranferModel().submitOrderWithPage(transferId,investAmount,selectedTicket.id,1)
                : mModel.fetchPlusList(proId,investAmount,selectedTicket.id,isPresell ? 2 : 1)).subscribe(
                new Observer() {
                    public void onNext(Object o) {
                        handleResponse((JsonElement) o);
                    }

                    public void onCompleted() {

                    }
                    public void onError(Throwable e) {
                        showToast(e == null ? "data error" : e.getMessage());
                    }

                    // err_code 1 carries the interest figure in "data"; any other code shows the
                    // server message instead.
                    public void handleResponse(JsonElement result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            int errCode = jsonObject.getInt("err_code");
                            if (errCode == 1) {
                                double interest = jsonObject.getDouble("data");
                                forwad.setText(StringUtils.formatMoney(interest) + "元");
                            } else {
                                String errMsg = jsonObject.getString("msg");
                                showToast(errMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast(e == null ? "data error" : e.getMessage());
                        }
                    }
                }
        );
    }
    /**
     * Shows the progress dialog, then submits a transfer order (which takes no password map) or a
     * project order. err_code 0 shows the message and closes the dialog. err_code 1 starts polling
     * the order, because the result is only known once its status reports 1.
     */
    private void submitInvest(final String investAmount,final String interest,HashMap<String, Integer> couponHash,HashMap<String, String> passwordHash) {
        investDialog.showDialog(getSupportFragmentManager());
        (transferId != 0 ? mModel.investTransfer(mUser.userId,transferId,investAmount,couponHash)
                : mModel.submitInvestWithCoupons(mUser.userId,proId,investAmount,couponHash,passwordHash)).subscribe(new Subscriber() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(Object jsonElement) {
                handleResponse((JsonElement) jsonElement);
            }

            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                showToast(e == null ? "data error" : e.getMessage());
                investDialog.dismissAllowingStateLoss();
            }

            @SuppressLint("SetTextI18n")
            public void handleResponse(JsonElement result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int errCode = jsonObject.getInt("err_code");
                    if (errCode == 0) {
                        String errMsg = jsonObject.getString("msg");
                        showToast(errMsg);
                        investDialog.dismissAllowingStateLoss();
                        return;
                    }
                    if (errCode == 1) {
                        JSONObject jsonObjData = jsonObject.optJSONObject("data");
                        final double dealAmount = jsonObjData.optDouble("investDealAmount");
                        // A one-element array lets the nested anonymous callbacks share a mutable
                        // flag, since captured locals must be effectively final.
                        final boolean[] settled = new boolean[1];
                        // Stored in a field because each poll tick reads it when it queries the
                        // order status.
                        investOrderNo = jsonObjData.optString("investOrder");
                        // interval(3 s).take(3) emits ticks 0, 1 and 2 at about 3, 6 and 9
                        // seconds; each tick asks the server for the order's status.
                        pollSubscription = Observable.interval(3L, TimeUnit.SECONDS)
                                .take(3)
                                .observeOn(Schedulers.io())
                                .subscribe(
                                        new Action1() {
                                            public void call(Object o) {
                                                pollOrder((Long)o);
                                            }

                                            public void pollOrder(Long count) {
                                                mModel.getAgreement(investOrderNo).subscribe(
                                                        new ApiObserver() {
                                                            @Override
                                                            public void onSuccess(Object _data) {
                                                                parseOrderStatus((JsonElement)_data);
                                                            }

                                                            public void parseOrderStatus(JsonElement result)  {
                                                                try {
                                                                    if (settled[0]) return;
                                                                    JSONObject jsonObject = new JSONObject(result.toString());
                                                                    orderStatus = jsonObject.optInt("orderStatus",0);
                                                                    if (orderStatus == 1) {
                                                                        // Polling stops and the order is marked settled
                                                                        // before any state changes, so later replies cannot
                                                                        // reduce the remaining amount a second time or open
                                                                        // the success screen again.
                                                                        settled[0] = true;
                                                                        stopPolling();
                                                                        investDialog.dismissAllowingStateLoss();
                                                                        //清除金额
                                                                        availableAmount = Double.valueOf(availableAmount) - dealAmount;
                                                                        extra_rate.setText(StringUtils.formatMoney(availableAmount)+"元");
                                                                        loadBalance();
                                                                        // Clearing the input triggers the amount watcher,
                                                                        // which disables the button until a new amount is
                                                                        // typed.
                                                                        input.setText("");
                                                                        fillRemainAmount();            //输入框重置内容
                                                                        selectedCoupon = null;          //红包重置
                                                                        selectedTicket = null;          //加息券重置
                                                                        // Both labels are refreshed after both selections
                                                                        // are cleared, so the old ticket and coupon are no
                                                                        // longer shown or sent with the next order.
                                                                        refreshSelection(1);             //卡片重置
                                                                        refreshSelection(2);             //卡片重置
                                                                        int id = jsonObjData.getInt("id");
                                                                        Intent intent = new Intent(InvestDetailActivity.this,InvestSucessActivity.class);
                                                                        intent.putExtra("item_id",proId);
                                                                        intent.putExtra("invest",investAmount);
                                                                        intent.putExtra("id",id);
                                                                        intent.putExtra("investDealAmount",dealAmount);
                                                                        intent.putExtra("forward",jsonObjData.getString("collectInterest"));
                                                                        // Request code 104 lets onActivityResult recognize
                                                                        // the reply from the success screen.
                                                                        startActivityForResult(intent,104);
                                                                        // This screen's own LoginEvent handler reacts only
                                                                        // to action 0, so action 3 is meant for other
                                                                        // subscribers of the bus.
                                                                        RxBus.getInstance().post(new LoginEvent(3));
                                                                    }
                                                                    // count is the tick index, so 2 is the last tick; if
                                                                    // the order still has not reported status 1 by then,
                                                                    // the dialog is closed and the failure screen opens.
                                                                    // A settled order never gets here, because settled
                                                                    // makes the parse return first.
                                                                    if (count>=2 &&orderStatus != 1){
                                                                        investDialog.dismissAllowingStateLoss();
                                                                        InvestFailedActivity.start(InvestDetailActivity.this);
                                                                    }
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(String e) {
                                                                showToast(e);
                                                                investDialog.dismissAllowingStateLoss();
                                                            }
                                                        }
                                                );
                                            }
                                        }
                                );
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Safe to call repeatedly: it does nothing when polling never started or has already been
     * stopped.
     */
    public void stopPolling() {
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
        }
    }

    /**
     * selectedTicket comes from the state 1 sheet and changes how interest is estimated;
     * selectedCoupon comes from the state 2 sheet and has a minimum amount, requireAmount, that
     * the amount watcher enforces.
     */
    private InverstPlus selectedTicket,selectedCoupon;
    /**
     * pollSubscription holds the running order-status poll so that stopPolling can end it.
     */
    private Subscription pendingSubscription,pollSubscription;
    private InvestmentDialog investDialog;
    private int orderStatus;
    private String investOrderNo;
    //上层投资操作
    private void submitPresell(final String investAmount, final String interest, HashMap<String,Integer> couponHash, HashMap<String,String> passwordHash){
        handProgressbar(true);
        mModel.submitInvest(mUser.userId,proId,investAmount,couponHash,2).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((JsonElement) o);
            }
            @Override
            public void onCompleted() {
                handProgressbar(false);
            }
            @Override
            public void onError(Throwable e) {
                handProgressbar(false);
                showToast(e == null ? "data error" : e.getMessage());
            }

            public void handleResponse(JsonElement result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int errCode = jsonObject.getInt("err_code");
                    if (errCode == 0) {
                        String errMsg = jsonObject.getString("msg");
                        showToast(errMsg);
                        return;
                    }
                    if (errCode == 1) {
                        JSONObject jsonObjData = jsonObject.optJSONObject("data");
                        // The amount and interest for the success screen come from the
                        // presell-specific keys, and the "isU" extra tells that screen the
                        // purchase was a presell.
                        double dealAmount = jsonObjData.optDouble("presellInvestAmount");
                        loadBalance();
                        input.setText("");
                        fillRemainAmount();            //输入框重置内容
                        selectedCoupon = null;          //红包重置
                        selectedTicket = null;          //加息券重置
                        refreshSelection(1);             //卡片重置
                        refreshSelection(2);             //卡片重置
                        int id = jsonObjData.getInt("id");
                        Intent intent = new Intent(InvestDetailActivity.this,InvestSucessActivity.class);
                        intent.putExtra("item_id",proId);
                        intent.putExtra("invest",investAmount);
                        intent.putExtra("isU",true);
                        intent.putExtra("id",id);
                        intent.putExtra("investDealAmount",dealAmount);
                        intent.putExtra("forward",jsonObjData.getString("presellInvestInterest"));
                        startActivityForResult(intent,104);
                        RxBus.getInstance().post(new LoginEvent(3));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //投资
    private void checkAndInvest(final String invest,final String interest) {
        if (JumpManger.checkLoggedIn(getSupportFragmentManager())) {
            if (JumpManger.checkRealName(InvestDetailActivity.this, getSupportFragmentManager())) {
                if (null != userAccount) {
                    // For example, a usable balance of 500 against an amount of 1000 opens the pay
                    // dialog instead of submitting.
                    if (Double.valueOf(userAccount.usable) < Double.valueOf(invest)) {
                        PayDialogFragment.newInstance().showDialog(getSupportFragmentManager());
                        return;
                    }
                }
                // The keys appear only for the picks that exist, so an order with no ticket and no
                // coupon sends an empty map.
                final HashMap couponHash = new HashMap();
                if (selectedTicket != null)
                    couponHash.put("ticketId", selectedTicket.id);
                if (selectedCoupon != null)
                    couponHash.put("couponId", selectedCoupon.id);
                final HashMap passwordHash = new HashMap();
                // Presell purchases never reach this prompt because projectDetail is null for
                // them; the typed password goes into the map and the order is sent through
                // submitInvest.
                if (null!=projectDetail && projectDetail.itemLock==1){
                    AppUtil.showInputDialog(getSupportFragmentManager(), "提示", "请输入6位申购密码", "取消", "确定", new InputDialog.InputListner() {
                        @Override
                        public void onInputComplete(InputDialog dialog, String txt) {
                            passwordHash.put("password", txt);
                             submitInvest(invest,interest,couponHash,passwordHash);
                        }
                    }, null);
                    return;
                }
                if (isPresell){
                    submitPresell(invest,interest,couponHash,passwordHash);
                    return;
                }
                submitInvest(invest,interest,couponHash,passwordHash);
            }
        }
    }


    @OnClick({R.id.ll_record,R.id.tv_btn_recharge,R.id.tv_seat,R.id.tv_btn_all,R.id.ll_coupon,R.id.tv_agreement2,R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            // The ll_coupon row opens the ticket sheet (state 1), and ll_record opens the coupon
            // sheet (state 2).
            case R.id.ll_coupon:
                showCouponSheet(1);
                break;
            case R.id.ll_record:
               showCouponSheet(2);
                break;
            case R.id.tv_btn_recharge:
                if (UserManager.getInstance().getUser() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Recharge opens only after real-name and bank-card checks both pass; a logged-out
                // user is sent to login first.
                if (JumpManger.checkRealName(InvestDetailActivity.this, getSupportFragmentManager()) && JumpManger.checkBankCard(InvestDetailActivity.this, getSupportFragmentManager())) {
                    JumpManger.startActivityIfLoggedIn(InvestDetailActivity.this, getSupportFragmentManager(), new Intent(this, RechargeActivity.class));
                }
                return;
            case R.id.tv_seat:
                showToast("当前项目剩余金额小于"+projectDetail.itemSingleMinInvestment+"元，须全投");
                break;
            case R.id.tv_btn_all:
                if (JumpManger.checkLoggedIn(getSupportFragmentManager())) {
                    if (userAccount==null)return;
                    // The fill-all button fills in the smaller of the usable balance and
                    // availableAmount, but only when availableAmount reaches the single minimum.
                    // For example, a remainder of 5000 and a balance of 3000 fill in 3000.
                    double  res = isPresell?presellDetail.presellSingleMinInvestment:projectDetail.itemSingleMinInvestment;
                    if (availableAmount >=res){
                        // If either amount is zero, suppressFormat is set so the watcher leaves
                        // the resulting zero text unformatted and still enables the button once
                        // agreementChecked is true.
                        if (availableAmount != 0&&Double.valueOf(userAccount.usable)!=0){
                            suppressFormat = false;
                        }else {
                            suppressFormat = true;
                        }
                        input.setText(Double.valueOf(userAccount.usable) > availableAmount ? StringUtils.formatMoney(availableAmount) : StringUtils.formatMoney(Double.valueOf(userAccount.usable)));
                    }
                }
                return;
            case R.id.tv_agreement2:
                Intent intent = new Intent(this, SafetyGuarantActivity.class);
                intent.putExtra("url", Env.registerAgreementUrl);
                intent.putExtra("title", "风险提示书");
                startActivity(intent);
                break;
        }
    }


//生成弹窗
    private View createCouponSheet(final int state) {
        View sheetView = LayoutInflater.from(this).inflate(R.layout.layout_coupon_sheet, (ViewGroup) getWindow().getDecorView(), false);
            selectRecyclerView = (RecyclerView) sheetView.findViewById(R.id.selectRecyclerView);
            selectRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            ensureButton = (TextView) sheetView.findViewById(R.id.ensure);
            title = (TextView) sheetView.findViewById(R.id.title);
            exitButton = (TextView) sheetView.findViewById(R.id.exit);
            emptyView = (LinearLayout) sheetView.findViewById(R.id.empty);
            couponSheet = new BottomSheetDialog(this);
            couponSheet.setContentView(sheetView);
            if (state ==1){
                exitButton.setText("不使用加息券");
                title.setText("选择加息券");
                selectAdapter = new SelectAdapter(this, tickets,selectedTicket,selectedCoupon);
            }else {
                exitButton.setText("不使用红包");
                title.setText("选择红包");
                selectAdapter = new SelectAdapter(this, coupons,selectedTicket,selectedCoupon);
            }
          // The exit button clears only the kind of item this sheet shows and refreshes that
          // label.
          exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state ==1){
                    selectedTicket = null;
                    refreshSelection(state);
                }else {
                    selectedCoupon = null;
                refreshSelection(state);
            }
                if (couponSheet.isShowing()) {
                    couponSheet.dismiss();
                }
             }
         });
        ensureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming copies both picks from the adapter but refreshes only the label for
                // this sheet's state.
                selectedTicket = selectAdapter.selectedRateCoupon;
                selectedCoupon = selectAdapter.selectedRedpack;
                refreshSelection(state);
                if (couponSheet.isShowing()) {
                    couponSheet.dismiss();
                }
            }
        });
        selectRecyclerView.setAdapter(selectAdapter);
        return sheetView;
    }

    //刷新界面
     private void refreshSelection(int state) {
    if (state ==1){
        iv_pic.setVisibility(View.VISIBLE);
        if (selectedTicket == null){
            iv_pic.setVisibility(View.GONE);
        }
        tv_coupon.setText(selectedTicket == null ? "请选择加息券" : StringUtils.sizeColorSpan(StringUtils.formatMoney(Double.valueOf(selectedTicket.amount).doubleValue())+"%加息券", 16, ContextCompat.getColor(this, R.color.black)));
        interest_counting(input.getText().toString());
      }else {
        iv_pic2.setVisibility(View.VISIBLE);
        if (selectedCoupon == null){
            iv_pic2.setVisibility(View.GONE);
        }
        tv_record.setText(selectedCoupon == null ? "请选择红包" : StringUtils.sizeColorSpan(StringUtils.formatMoney(Double.valueOf(selectedCoupon.amount).doubleValue())+"元红包", 16, ContextCompat.getColor(this, R.color.black)));

       }
    }


    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_invest_detail, "购买", -1, 0);
    }


    private boolean agreementChecked;
    @Override
    protected void setUpView() {
        RxBus.getInstance().register(this, TaskEvent.class, new Action1() {
            @Override
            public void call(Object o) {
                updateBalance((TaskEvent) o);
            }

            void updateBalance(TaskEvent event) {
                String txt = userAccount == null ? "0.0" : StringUtils.formatMoney(event.amount) + "元";
                tv_balance.setText(txt);
            }
        });
        RxBus.getInstance().register(this, LoginEvent.class, new Action1() {
            @Override
            public void call(Object o) {
                handleLogin((LoginEvent) o);
            }

            void handleLogin(LoginEvent loginEvent) {
                if (loginEvent.action == 0) {
                    tv_btn_recharge.setText("立即充值");
                    loadBalance();
                }
            }
        });
        // The hint shows the single minimum: the presell one in presell mode, otherwise the
        // project one.
        input.setHint(String.format(getString(R.string.pro_hint), isPresell ? presellDetail.presellSingleMinInvestment : "" + projectDetail.itemSingleMinInvestment));
        investDialog = InvestmentDialog.newInstance("投资中");
        bindCheckListener(checkbox_project2);
        // The button starts disabled and is enabled later by the amount watcher or the agreement
        // checkbox.
        setInvestEnabled(false);
        if (isPresell){
            ll_isCheck2.setVisibility(View.GONE);
            ll_isCheck.setVisibility(View.GONE);
            // Presell hides both agreement rows and counts the agreement as accepted, so the
            // amount watcher alone can enable the button; otherwise the user must tick
            // checkbox_project2 first.
            agreementChecked = true;
            taskGo.setText("授权出借");
        }else {
            taskGo.setText("立即出借");
            ll_isCheck.setVisibility(View.GONE);
            ll_isCheck2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the coupons available for the typed amount and this item, with type 2 for presell
     * and 1 otherwise. Each success rebuilds the sheet with the new lists, and a null reply or an
     * empty list of the requested kind swaps the list for the empty view. The progress bar is
     * hidden on both success and error.
     */
    private void showCouponSheet(final int state) {
        if (JumpManger.checkLoggedIn(getSupportFragmentManager())) {
            handProgressbar(true);
            ApiFactory.getInstance().createService(TabProApi.class).getAvailableCoupons(mUser.userId,
                    input.getText().toString().trim(),"" + proId,isPresell ? 2 : 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver() {
                        @Override
                        public void onSuccess(Object _data) {
                            showCoupons((InverstPlusClaz) _data);
                        }

                        void showCoupons(InverstPlusClaz data) {
                            handProgressbar(false);
                            setCouponData(data);
                            sheetView = createCouponSheet(state);
                            if (couponSheet.isShowing()) {
                                couponSheet.dismiss();
                            } else {
                                if (null == data) {
                                    selectRecyclerView.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                } else if (state == 1&&data.tickets.size() == 0) {
                                    selectRecyclerView.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                } else if (state == 2&&data.coupons.size() == 0) {
                                    selectRecyclerView.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                }

                                couponSheet.show();
                            }
                        }


                        @Override
                        public void onError(String e) {
                            showToast(e);
                            handProgressbar(false);
                        }
                    });
        }
    }

    /**
     * A null reply keeps the previously loaded lists.
     */
    private void setCouponData(InverstPlusClaz data) {
        if (data != null) {
            coupons = data.coupons;
            tickets = data.tickets;
            selectedItems = new ArrayList<>();
        }
    }

    @Override
    protected void setUpData() {
        if (UserManager.getInstance().getUser() == null) {
            tv_btn_recharge.setText("立即登录");
        }
        if (isPresell) {
            if (presellDetail == null)
                return;
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
            loadBalance();      //可用余额
            // A presell maximum of 0 is treated as 200000; availableAmount is what the amount
            // watcher clamps to.
            availableAmount = presellDetail.presellSingleMaxInvestment == 0 ? 200000 : presellDetail.presellSingleMaxInvestment;      //最高
            String presellCycleUnit = "";
            if (presellDetail.presellCycleUnit == 1) {
                presellCycleUnit = "天";
            } else if (presellDetail.presellCycleUnit == 2) {
                presellCycleUnit = "个月";
            } else if (presellDetail.presellCycleUnit == 3) {
                presellCycleUnit = "季";
            } else {
                presellCycleUnit = "年";
            }
            extra_time.setText(presellDetail.presellCycle + presellCycleUnit);
            // The base rate is drawn large, then a smaller "+added rate" only when the added rate
            // is positive, then "%".
            String rate_cont = StringUtils.formatMoney(presellDetail.presellRate);
            base_rate.setText(StringUtils.sizeColorSpan(rate_cont, 52, ContextCompat.getColor(this, R.color.white)));
            if (presellDetail.presellAddRate > 0) {
                SpannableString spannableString = StringUtils.sizeColorSpan(StringUtils.formatMoney(presellDetail.presellAddRate), 34, ContextCompat.getColor(this, R.color.white));
                base_rate.append("+");
                base_rate.append(spannableString);
            }
            base_rate.append("%");
        } else {
            if (projectDetail == null)
                return;
            loadBalance();
            // The buyable remainder is the total minus the part already taken; for example, 100000
            // − 60000 leaves 40000 to buy.
            availableAmount = (projectDetail.itemAccount - projectDetail.itemOngoingAccount);      //最高
            extra_rate.setText(StringUtils.formatMoney(availableAmount) + "元");
            String rate_cont = StringUtils.formatMoney(projectDetail.itemRate);
            base_rate.setText(StringUtils.sizeColorSpan(rate_cont, 52, ContextCompat.getColor(this, R.color.white)));
            if (projectDetail.itemAddRate > 0) {
                SpannableString spannableString = StringUtils.sizeColorSpan(StringUtils.formatMoney(projectDetail.itemAddRate), 34, ContextCompat.getColor(this, R.color.white));
                base_rate.append("+");
                base_rate.append(spannableString);
            }
            base_rate.append("%");
        }
        fillRemainAmount();         //剩余可投
        // throttleFirst passes the first tap and drops any others within the next 600 ms, so a
        // double tap cannot open two confirmation dialogs. Code 1 from the dialog means confirm.
        clickSubscription = RxView.clicks(taskGo).throttleFirst(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<Void>() {
                    public void call(Void aVoid) {
                        AppUtil.showInvestDialog(getSupportFragmentManager(), "取消", "确定", new OnClickListner() {
                            @Override
                            public void onClick(int code, View v) {
                                if (code == 1) {
                                    checkAndInvest(input.getText().toString(), forwad.getText().toString());
                                }
                            }
                        });
                    }
                });
        input.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each change is handled in order: optional formatting, clamping to the remainder,
            // enabling the button, dropping a coupon whose minimum is no longer met, then
            // recomputing interest.
            public void afterTextChanged(Editable s) {
                String filteredSource = s.toString();
                if (!suppressFormat) {
                    StringUtils.formatInput(filteredSource, s, input);
                }
                // A leading "." is skipped because a lone "." cannot be parsed as a number; empty
                // text disables the button.
                if (filteredSource.length() > 0 && !filteredSource.startsWith(".")) {
                    double active = Double.valueOf(filteredSource);
                    // The cap is taken from the formatted remainder so that it matches the amount
                    // shown; typing 6000 against 5000 replaces the text with the formatted 5000,
                    // which runs the watcher again.
                    double reTotal = Double.valueOf(StringUtils.formatMoney(availableAmount));
                    if (active > reTotal) {
                        input.setText(StringUtils.formatMoney(availableAmount));
                        input.setSelection(filteredSource.length() - 1);
                    }
                    // Without suppressFormat, text with a leading "0" never enables the button.
                    if (!suppressFormat && !filteredSource.startsWith("0")) {
                        if (agreementChecked) {
                            setInvestEnabled(true);
                        }
                    } else if (suppressFormat) {
                        if (agreementChecked) {
                            setInvestEnabled(true);
                        }
                        suppressFormat = false;
                    }
                } else {
                    setInvestEnabled(false);
                }
                // For example, a coupon with requireAmount 1000 is dropped as soon as the amount
                // goes below 1000, for instance to 500.
                if (selectedCoupon != null && !"".equals(filteredSource) && Double.valueOf(filteredSource) < Double.valueOf(selectedCoupon.requireAmount)) {
                    selectedCoupon = null;
                    refreshSelection(2);
                }
                if (!filteredSource.startsWith(".")) {
                    interest_counting(input.getText().toString());
                }
            }
        });
    }

    /**
     * Reports result code 106 with the given action to whichever screen opened this one.
     */
    public void returnResult(int flag) {
        Intent rsIntent = new Intent();
        rsIntent.putExtra("action", flag);
        this.setResult(106, rsIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The success screen, opened with request code 104, replies with result code 104. When its
        // action is 1, that action is passed up and this screen closes.
        if (resultCode == 104 && data != null) {
            int action = data.getIntExtra("action", 0);
            if (action == 1) {
                returnResult(1);
                finish();
            }
        }
    }

    /**
     * Ticking enables the button only when an amount is present, and unticking always disables it;
     * agreementChecked is then stored so the amount watcher applies the same rule on later edits.
     */
    private void bindCheckListener(CheckBox checkboxProject2) {
        checkboxProject2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    String inputStr = input.getText().toString();
                    if (!StringUtils.isEmpty(inputStr)) {
                        setInvestEnabled(true);
                    }
                } else {
                    setInvestEnabled(false);
                }
                agreementChecked = isChecked;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from writing to this screen's views after destruction,
        // and stopPolling prevents a pending tick from opening a success or failure screen.
        RxBus.getInstance().unregister(this);
        stopPolling();
    }
    /**
     * Opens the risk document page with the risk-tip title.
     */
    private View.OnClickListener riskClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(InvestDetailActivity.this, SafetyGuarantActivity.class);
            intent.putExtra("url", Env.registerAgreementUrl);
            intent.putExtra("title", "风险提示书");
            startActivity(intent);
        }
    };
    /**
     * Opens the authorization agreement page with its own URL and title.
     */
    private View.OnClickListener authorizeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(InvestDetailActivity.this, SafetyGuarantActivity.class);
            intent.putExtra("url", Env.youAgreementUrl);
            intent.putExtra("title", "优+计划授权委托书");
            startActivity(intent);
        }
    };

    private void setAgreementText(String agreementStr) {
        SpannableString spannableString = new SpannableString(agreementStr);
        spannableString.setSpan(new Clickable(authorizeClickListener), agreementStr.indexOf(authorizeAgreementText)
                , agreementStr.indexOf(authorizeAgreementText) + authorizeAgreementText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new Clickable(riskClickListener), agreementStr.indexOf(riskTipText),
                agreementStr.indexOf(riskTipText) + riskTipText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agreement.setText(spannableString);
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
