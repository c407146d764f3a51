/*
 * Lets the user top up their account balance by loading the bound bank card and usable balance,
 * checking the entered amount, and passing the amount and card details to RechargeConfirmActivity.
 * setUpContentView creates mHandler before any payment can start, because startPay hands it to
 * MobileSecurePayer, which reports its result as message code 1. onResult takes a PayOrder and
 * starts payment, and a ret_code of "0000" reloads the card and balance and shows a success notice
 * that closes the screen when dismissed. bankInfo, filled by loadBankCard, must be present before
 * the confirm screen opens, and a success=1 result for request 98 refreshes the balance and
 * finishes.
 */
package com.dorradex.xxlc.business.recharge;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.http.ApiFactory;
import com.belrovio.util.LogUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.LabelCleanableEditText;
import com.belrovio.widget.event.RxBus;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.Bank;
import com.dorradex.xxlc.bean.UserAcount;
import com.dorradex.xxlc.business.login.LContract;
import com.dorradex.xxlc.business.login.LModel;
import com.dorradex.xxlc.business.login.LPresenter;
import com.dorradex.xxlc.business.tabdiscovery.HelpListActivity;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.common.api.UserApi;
import com.dorradex.xxlc.common.event.TaskEvent;
import com.dorradex.xxlc.common.manger.JumpManger;
import com.dorradex.xxlc.paylib.utils.BaseHelper;
import com.dorradex.xxlc.paylib.utils.MobileSecurePayer;
import com.dorradex.xxlc.paylib.utils.PayOrder;
import com.dorradex.xxlc.util.AppUtil;
import com.dorradex.xxlc.util.PicUtils;
import com.dorradex.xxlc.util.TextUtil;
import com.dorradex.xxlc.widget.filter.CashierInputFilter;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements TextWatcher so the amount field can enable or disable the next-step button as the
 * text changes.
 */
public class RechargeActivity extends BaseActivity4App<LPresenter, LModel> implements TextWatcher,LContract.View  {

    @BindView(R.id.input)
    LabelCleanableEditText input;

    @BindView(R.id.acextra)
    TextView acextra;

    @BindView(R.id.bklimit)
    TextView bklimit;

    @BindView(R.id.recharge_layout)
    LinearLayout rechargeLayout;


    @BindView(R.id.next_step)
    TextView next_step;


    @BindView(R.id.tv_suggess)
    TextView tv_suggess;

    @BindView(R.id.tv_bank)
    TextView tv_bank;

    @BindView(R.id.tv_condition)
    TextView tv_condition;

    @BindView(R.id.tv_problem)
    TextView tv_problem;

    @BindView(R.id.iv_bank_icon)
    ImageView iv_bank_icon;

    /**
     * Delivers MobileSecurePayer's result to the main thread; created in setUpContentView and
     * emptied in onDestroy.
     */
    private Handler mHandler;

    private int rechargeIndex = 0;

    /**
     * Null until loadBankCard receives a non-null Bank; while it is null, a valid next-step tap
     * requests the card again instead of opening the confirm screen.
     */
    private Bank bankInfo;

    /**
     * Set to false in handleAccount each time the balance arrives.
     */
    private boolean accountLoaded = true;

    @Override
    public void onResult(Object result) {
        // The cast expects the result to be a PayOrder.
        startPay((PayOrder) result);
    }


    @Override
    @TargetApi(21)
    protected void setUpContentView() {
        AppUtil.setStatusBarTransparent(this);
        setContentView(R.layout.activity_recharge, R.string.recharge_title, R.menu.menu_recharge, 0);
        mHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                // msg.obj holds the payment plugin's JSON result string.
                String strRet = (String) msg.obj;
                switch (msg.what) {
                    // Code 1 matches the what value passed to msp.pay in startPay.
                    case 1: {
                        JSONObject objContent = BaseHelper.parseJson(strRet);

                        String retCode = objContent.optString("ret_code");
                        objContent.optString("ret_msg");

                        // Only "0000" counts as success; any other ret_code shows the failure
                        // dialog and leaves the screen open.
                        if ("0000".equals(retCode)) {
                            // Reloads card and balance before the notice; finish runs only when
                            // the notice is dismissed.
                            setUpData();
                            AppUtil.showNotification(getSupportFragmentManager(), "充值成功", new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            });
                        } else {
                            BaseHelper.showDialog(RechargeActivity.this, "提示", "支付失败，请重试！",
                                    android.R.drawable.ic_dialog_alert);
                        }
                        break;
                    }
                    default:
                        break;
                }

                // Returning false marks the message as not fully handled, so Handler still passes
                // it on to its own handleMessage.
                return false;
            }
        });
    }

    @Override
    protected void setUpView() {

        mToolbar.setBackgroundColor(Color.WHITE);

        tv_problem.setVisibility(View.VISIBLE);
        tv_suggess.setVisibility(View.GONE);

        input.setFilters(new InputFilter[]{new CashierInputFilter()});

        input.addTextChangedListener(this);
        // Stays disabled until afterTextChanged sees a non-empty amount.
        setButtonEnabled(next_step, false);
        TextUtil.setHintWithSize(input, getString(R.string.input_recharge_count), 16);


    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RechargeActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RechargeActivity");
    }

    /**
     * Sets both enabled and clickable so a disabled button ignores taps.
     */
    private void setButtonEnabled(TextView textView, boolean isEnable) {
        textView.setEnabled(isEnable);
        textView.setClickable(isEnable);

    }

    @Override
    protected void setUpData() {

        // Two independent requests follow, and each hides the progress on success or error, so
        // whichever finishes first hides it.
        handProgressbar(true);
        // A zero placeholder shows until loadAccount fills in the real balance.
        acextra.setText(String.format(getString(R.string.acount_money), "0.00"));
        loadBankCard();
        loadAccount();
    }

    /**
     * 获取新银行卡信息
     */
    private void loadBankCard() {
        // Requested on an IO thread and observed on the main thread so the callbacks can update
        // views.
        ApiFactory.getInstance().createService(UserApi.class).
                getNewBankInfo(mUser.userId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Bank>() {
                    @Override
                    public void onSuccess(Bank result) {
                        handleBank(result);
                    }

                    protected void handleBank(Bank result){
                        handProgressbar(false);
                        // A null Bank leaves bankInfo unchanged and the card views unfilled.
                        if(result==null){

                            return ;
                        }
                        bankInfo=result;

                        //添加银行logo
                        PicUtils.loadDefaultImage(RechargeActivity.this,iv_bank_icon,result.bankLogo);

                        //添加银行名称和银行卡号后四位
                        tv_bank.setText(result.bankName + String.format(getString(R.string.bank_card_mobile_four), result.cardNo == null?"--":result.cardNo.substring(result.cardNo.length()-4, result.cardNo.length())));

                        //添加额度限制
                        tv_condition.setText(String.format(
                                getString(R.string.bank_limit2),
                                result.singleLimit
                                        + (result.singleLimitUnit == 0 ?
                                        "元" : "万元"),
                                result.dayLimit
                                        + (result.dayLimitUnit == 0 ?
                                        "元" : "万元"),
                                result.monthLimit
                                        + (result.monthLimitUnit == 0 ?
                                        "元" : "万元")));

                    }


                    @Override
                    public void onError(String result) {
                        handProgressbar(false);
                        showToast(result);
                    }


                });


    }

    private void loadAccount() {

        // No schedulers are set here, so the thread the callbacks run on is whatever
        // loadUserAcount's observable uses.
        mModel.loadUserAcount(mUser.userId).
                subscribe(new ApiObserver<UserAcount>() {
                    @Override
                    public void onSuccess(UserAcount acount) {
                        handleAccount(acount);
                    }

                    protected void handleAccount(UserAcount acount){
                        handProgressbar(false);
                        // usable is parsed with Double.valueOf and formatted by
                        // StringUtils.formatMoney before filling the acount_money template.
                        acextra.setText(String.format(getString(R.string.acount_money), StringUtils.formatMoney(Double.valueOf(acount.usable).doubleValue())));
                        accountLoaded = false;
                        // The flag is cleared just above, so a TaskEvent carrying the balance is
                        // posted every time the balance loads.
                        if (!accountLoaded) {
                            //当账户余额加载完成，发消息通知充值任务完成
                            RxBus.getInstance().post(new TaskEvent(Double.valueOf(acount.usable)));
                        }
                    }

                    @Override
                    public void onError(String result) {
                        showToast(result);
                        handProgressbar(false);
                    }
                });
    }


    /**
     * Both views are wired through RechargeActivity_ViewBinding, which debounces the taps.
     */
    @OnClick({R.id.next_step, R.id.tv_problem})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_step:
                // If the real-name or bank-card check fails, the method returns before reading the
                // amount or hiding the keyboard.
                if (!JumpManger.checkRealName(this, getSupportFragmentManager()))
                    return;
                if (!JumpManger.checkBankCard(this, getSupportFragmentManager()))
                    return;
                // Below 50 shows the minimum notice; at 50 or more with no card yet, the card is
                // fetched again and the user must tap again. For example, 49.99 shows the notice
                // and 50 continues.
                if(Double.valueOf(input.getText().toString())>=50 && bankInfo == null){
                    // The card has not loaded yet, so request it again before continuing.
                    loadBankCard();
                }
                else if(Double.valueOf(input.getText().toString())>=50){
                    // The typed amount goes as a string; request code 98 is matched in
                    // onActivityResult.
                    Intent intent = new Intent(this, RechargeConfirmActivity.class);
                    intent.putExtra("money", input.getText().toString());
                    intent.putExtra("realname", bankInfo.realname);
                    intent.putExtra("bankMobile", bankInfo.mobile);
                    intent.putExtra("cardNo", bankInfo.cardNo);
                    intent.putExtra("bankLogo", bankInfo.bankLogo);
                    startActivityForResult(intent,98);
                }
                else
                {
                    showToast("最低充值50");
                }

                // Runs on every path past the two checks, including the minimum-amount notice.
                hideSoftPanel(input);
                break;
            case R.id.tv_problem:
                Intent intent = new Intent(RechargeActivity.this, HelpListActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("title", getString(R.string.dis_aboutus3));
                startActivity(intent);

                break;
            default:
                break;

        }

    }

    /**
     * The item is not inspected, so any toolbar menu item opens the bank limit page.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent(this, SafetyGuarantActivity.class);
        intent.putExtra("url", Env.bankLimitUrl);
        intent.putExtra("title", getString(R.string.limit_instruction_title));
        startActivity(intent);
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        // The amount is read back from the field after StringUtils.formatInput has run on the
        // Editable.
        StringUtils.formatInput(s.toString(), s, input);
        String money = input.getText().toString().trim();
        // Whitespace-only input is empty after trim and keeps the button disabled.
        if (TextUtils.isEmpty(money)) {
            setButtonEnabled(next_step, false);
        } else {
            setButtonEnabled(next_step, true);
        }


    }


    @Override
    public void showError(String result) {
        handProgressbar(false);
        showToast(result);
    }

    /**
     * 调用支付插件发起充值
     */
    public void startPay(PayOrder po) {
        // A new payer per payment; the order is sent as JSON, and the result comes back on
        // mHandler with what code 1.
        MobileSecurePayer msp = new MobileSecurePayer();
        String strOrder = BaseHelper.toJSONString(po);
        LogUtil.logError(strOrder + "onNetSucess");
        msp.pay(strOrder, mHandler, 1, this,
                false);
        // Progress is hidden as soon as payment starts, not when the result arrives.
        handProgressbar(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 98) {
            // Returning without a result Intent leaves data null and changes nothing.
            if (data == null) {
                return;
            }
            int success = data.getIntExtra("success", 0);
            // Only success 1 refreshes the balance and closes the screen; a missing extra reads as
            // the default 0.
            if (success == 1) {
                loadAccount();
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes pending payment results so none are handled after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
