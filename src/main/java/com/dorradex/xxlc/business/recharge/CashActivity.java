/*
 * Runs the withdrawal screen: it shows the user's bank card, the withdrawable balance, the fee and
 * the amount still in transit, and lets the user enter an amount and go on to password entry.
 * setUpData shows a progress bar and starts two requests at once, loadCashFee for the amounts and
 * loadBankCard for the card, and both write into the views on the main thread. A text watcher
 * keeps the next button enabled only while the input is non-empty. onClick checks the amount
 * against 100 and the loaded balance before it starts PassGuardActivity. Outcomes for the
 * TabRichContract.View contract arrive in showResult and showError.
 */
package com.dorradex.xxlc.business.recharge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.http.ApiFactory;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.LabelCleanableEditText;
import com.belrovio.widget.event.RxBus;
import com.google.gson.JsonElement;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.Bank;
import com.dorradex.xxlc.business.tabdiscovery.HelpListActivity;
import com.dorradex.xxlc.business.tabriches.PassGuardActivity;
import com.dorradex.xxlc.business.tabriches.TabModel;
import com.dorradex.xxlc.business.tabriches.TabPresenter;
import com.dorradex.xxlc.business.tabriches.TabRichContract;
import com.dorradex.xxlc.common.api.TabRichApi;
import com.dorradex.xxlc.common.api.UserApi;
import com.dorradex.xxlc.common.event.LoginEvent;
import com.dorradex.xxlc.common.event.OnClickListner;
import com.dorradex.xxlc.util.AppUtil;
import com.dorradex.xxlc.util.PicUtils;
import com.dorradex.xxlc.util.TextUtil;
import com.dorradex.xxlc.widget.dialog.InputDialog;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * des  提现
 */
public class CashActivity extends BaseActivity4App<TabPresenter, TabModel> implements TextWatcher, TabRichContract.View {
    @BindView(R.id.input)
    LabelCleanableEditText input;
    @BindView(R.id.recharge_layout)
    LinearLayout rechargeLayout;
    @BindView(R.id.next_step)
    TextView next_step;
    @BindView(R.id.tv_condition)
    TextView tv_condition;
    @BindView(R.id.bklimit)
    TextView bklimit;
    @BindView(R.id.tv_suggess)
    TextView tv_suggess;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.iv_bank_icon)
    ImageView iv_bank_icon;
    @BindView(R.id.onPassage)
    TextView onPassage;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.acextra)
    TextView acextra;
    @BindView(R.id.tv_problem)
    TextView tv_problem;

    private String tradePassword;

    /**
     * Holds the card from loadBankCard; it stays null until that request returns a non-null card.
     */
    private Bank bank;
    private double inputMoney = 0;
    private InputDialog inputDialog;

    private double userAbleBalance;
    private double frozenAmount;

    /**
     * Filled from curAvailable by loadCashFee; it stays 0 until then, so every amount fails the
     * balance check in onClick before that response arrives.
     */
    private double availableBalance;
    private double cashFee;//提现手续费金额
    private double unclearAmount;


    @Override
    public void showResult(Object data) {
        Bank bank = (Bank) data;
        showCashSuccess(bank);
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_recharge, R.string.cash_title, R.menu.menu_cash, 0);
        AppUtil.setStatusBarTransparent(this);
    }

    @Override
    protected void setUpView() {
        mToolbar.setBackgroundColor(Color.WHITE);
        tv_suggess.setVisibility(View.VISIBLE);
        tv_title.setText("提现金额");
        bklimit.setText("全部提现");
        onPassage.setVisibility(View.VISIBLE);
        TextUtil.setHintWithSize(input, getString(R.string.cash_money_hint), 16);

        // Both extras must hold numeric strings: Double.valueOf throws NullPointerException for a
        // missing extra and NumberFormatException for non-numeric text.
        userAbleBalance = Double.valueOf(getIntent().getStringExtra("user_able"));
        frozenAmount = Double.valueOf(getIntent().getStringExtra("frozen"));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs the text through StringUtils.formatInput first, then sets the button state
                // from the resulting text.
                StringUtils.formatInput(s.toString(), s, input);
                refreshNextButton();
            }
        });
        // Starts disabled because the field is empty when the screen opens.
        setNextButtonEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed in onPause so the analytics SDK can pair the
        // start and end of the visit.
        MobclickAgent.onPageStart("CashActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CashActivity");
    }

    /**
     * Enables the button for any non-empty text; range checks wait until the click is handled in
     * onClick.
     */
    private void refreshNextButton() {
        if (!TextUtils.isEmpty(input.getText().toString()))
            setNextButtonEnabled(true);
        else
            setNextButtonEnabled(false);
    }
    private void loadCashFee(){
        // Requests the fee summary for this user with argument 1 on the io scheduler and handles
        // it on the main thread, so applyCashInfo may touch views.
        ApiFactory.getInstance().createService(TabRichApi.class)
                .getFeeAmount(mUser.userId,1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // Hides the progress bar that setUpData showed, once this stream
                        // completes.
                        handProgressbar(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null throwable shows "data error" instead of a message.
                        showToast(e == null ? "data error" : e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        applyCashInfo((JsonElement) o);
                    }

                    public void applyCashInfo(JsonElement response) {
                        try {
                            // Re-parses the Gson element with org.json; the data field is read as
                            // a string and parsed again, which works whether it holds a nested
                            // object or a JSON text.
                            JSONObject jsonObject=new JSONObject(response.toString());
                            JSONObject jsonObject1=new JSONObject(jsonObject.optString("data"));
                            // A missing key makes getString throw JSONException, which is caught
                            // below, so fields assigned before it keep their new values and the
                            // rest keep their old ones. For example, without unclearAmt, cashFee
                            // and availableBalance update, but unclearAmount and all three labels
                            // do not.
                            cashFee=Double.valueOf(jsonObject1.getString("cashFee"));
                            availableBalance=Double.valueOf(jsonObject1.getString("curAvailable"));
                            unclearAmount = Double.valueOf(jsonObject1.getString("unclearAmt"));
                            tv_condition.setText(String.format(getString(R.string.cash_text_money), StringUtils.formatMoney(availableBalance)));
                            acextra.setText(String.format(getString(R.string.cash_money_feeCount), StringUtils.formatMoney(cashFee)));
                            onPassage.setText(String.format(getString(R.string.on_passage_money), StringUtils.formatMoney(unclearAmount)));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    @Override
    protected void setUpData() {
        // Both requests run in parallel, and each hides this shared progress bar from its own
        // callbacks, so it can disappear before the other response has come back.
        handProgressbar(true);
        loadCashFee();
        loadBankCard();
    }

    private void loadBankCard() {
        ApiFactory.getInstance().createService(UserApi.class)
                .getNewBankInfo(mUser.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        Bank bank = (Bank) data;
                        applyBankInfo(bank);
                    }

                    @Override
                    public void onError(String errMsg) {
                        handProgressbar(false);
                        showToast(errMsg);
                    }

                    public void applyBankInfo(Bank bank) {
                        handProgressbar(false);
                        // A null card leaves the bank field and the bank views as they were.
                        if (bank != null) {
                            CashActivity.this.bank = bank;
                            PicUtils.loadDefaultImage(CashActivity.this, iv_bank_icon, bank.bankLogo);
                            // Shows the bank name followed by the last four characters of cardNo,
                            // for example "12345678" gives "5678", or "--" when cardNo is null.
                            tv_bank.setText(new StringBuilder()
                                    .append(bank.bankName)
                                    .append(String.format(getString(R.string.bank_card_mobile_four), bank.cardNo == null ? "--"
                                            : bank.cardNo.substring(bank.cardNo.length() - 4, bank.cardNo.length())))
                                    .toString());
                        }
                    }
                });
    }

    @Override
    public void showError(String errMsg) {
        showWarningDialog(errMsg);
    }

    /**
     * Closes the input dialog if one was kept, posts LoginEvent(2) on RxBus for other listeners,
     * then shows a confirm dialog whose button finishes this screen.
     */
    public void showCashSuccess(Bank bank) {
        if (inputDialog != null)
            inputDialog.close();
        RxBus.getInstance().post(new LoginEvent(2));
        AppUtil.showConfirmDialog(getSupportFragmentManager(), null, "恭喜您，提现申请已提交成功！", null, true, new OnClickListner() {
            @Override
            public void onClick(int which, View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.next_step, R.id.bklimit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_step:
                // The parse relies on refreshNextButton keeping the button disabled while the
                // field is empty.
                inputMoney = Double.parseDouble(input.getText().toString().trim());
                hideSoftPanel(input);
                // With a null mUser, no checks or navigation happen on this click.
                if (mUser != null) {
                    double cash = Double.parseDouble(input.getText().toString());
                    // For example, 50 gives the minimum-amount toast, 100 passes, and 150 against
                    // an available balance of 120 gives the insufficient-balance toast. Only
                    // amounts from 100 up to availableBalance inclusive reach PassGuardActivity,
                    // which receives the raw input text.
                    if (cash >= 100) {
                        if (cash <= availableBalance) {
                            PassGuardActivity.start(this, input.getText().toString());
                        } else {
                            showToast("您当前可提现金额不足");
                        }
                    } else {
                        showToast("提现金额要大于100哦");
                    }
                }
                break;
            case R.id.bklimit:
                // Puts the full available balance into the field; the text watcher then formats it
                // and enables the button.
                String mny = StringUtils.formatMoney(availableBalance);
                input.setText(mny);
                break;
        }
    }

    private void showPasswordDialog() {
        AppUtil.showInputDialogWithFlag(getSupportFragmentManager(),
                "请输入交易密码",
                "提现", "￥" + StringUtils.formatMoney(Double.valueOf(input.getText().toString())),
                String.format(getString(R.string.cash_money_feeCount2), StringUtils.formatMoney(cashFee)),
                true, new InputDialog.InputListner() {
                    @Override
                    public void onInputComplete(InputDialog inputDialog1, String input) {
                        inputDialog = inputDialog1;
                        Log.e("input", input.length() + "");
                        if (input.length() >= 6 && input.length() <= 16) {
                            tradePassword = input;
                            mPresenter.withdrawCash(mUser.userId, bank.id, CashActivity.this.input.getText().toString(), tradePassword);
                        } else {
                            showWarningDialog(getString(R.string.deal_pwd_error));
                        }
                    }
                }, null);
    }

    private void showWarningDialog(String msg) {
        // Has a title, the message and a 确定 button; its listener does nothing, so the dialog only
        // informs.
        AppUtil.showConfirmDialog(getSupportFragmentManager(), "温馨提示", msg, "确定", false, new OnClickListner() {
            @Override
            public void onClick(int which, View view) {
            }
        });

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Opens the help list of type 6 with the dis_aboutus6 title for any menu item, since the
        // item is not checked.
        Intent intent = new Intent(this, HelpListActivity.class);
        intent.putExtra("type", 6);
        intent.putExtra("title", getString(R.string.dis_aboutus6));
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
        refreshNextButton();
    }

    private void setNextButtonEnabled(boolean enabled) {
        // Clearing both enabled and clickable and halving the alpha gives a greyed button that
        // ignores taps.
        next_step.setEnabled(enabled);
        next_step.setClickable(enabled);
        next_step.setAlpha(enabled ? 1 : 0.5f);
    }

    //高亮显示文本颜色
    private void highlightText(TextView view, String totalText, String highlightText) {
        SpannableStringBuilder builder = new SpannableStringBuilder(totalText);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.indicator_apptheme))
                , 7, highlightText.length() + 7,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(builder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 106 with RESULT_OK closes this screen; other results have no effect here
        // beyond the superclass call.
        if (requestCode == 106 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
