/*
 * Screen for opening a depository account or binding a bank card, with its behaviour chosen by the
 * user's openAccountStatus and bankStatus flags. A user with a bound card has the card loaded
 * through the presenter and shown by fillBankInfo. Other users enter a card number and phone. When
 * the account is open but no card is bound, they must first request an SMS code, which stores an
 * order number and starts a sixty-second countdown. Submitting either posts the account-opening
 * data and opens the returned URL in a web page, or binds the card and moves on to
 * AuthCompleteActivity. Text watchers on the three inputs keep the code and submit buttons enabled
 * only while the needed fields have text.
 */
package com.dorradex.xxlc.business.bankcard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.util.DeviceUtils;
import com.belrovio.util.LogUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.LabelEditText;
import com.belrovio.widget.LabelTextView;
import com.google.gson.JsonElement;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.Bank;
import com.dorradex.xxlc.business.login.LContract;
import com.dorradex.xxlc.business.login.LModel;
import com.dorradex.xxlc.business.login.LPresenter;
import com.dorradex.xxlc.business.personcenter.AuthCompleteActivity;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.util.AnimatorUtil;
import com.dorradex.xxlc.util.PicUtils;
import com.dorradex.xxlc.widget.custom.AcountEditText;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 银行卡管理
 */

public class BankActivity extends BaseActivity4App<LPresenter, LModel> implements TextWatcher, LContract.View {

    @BindView(R.id.userphone)
    LabelEditText userphone;
    @BindView(R.id.cardnum)
    AcountEditText cardnum;
    @BindView(R.id.bindingLayout)
    LinearLayout bindingLayout;

    @BindView(R.id.cardTv1)
    LabelTextView cardTv1;
    @BindView(R.id.cardTv2)
    LabelTextView cardTv2;
    @BindView(R.id.bindingLayout2)
    LinearLayout bindingLayout2;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.iv_photo2)
    ImageView iv_photo2;

    @BindView(R.id.goloign)
    TextView goloign;

    @BindView(R.id.tv_card)
    TextView tv_card;

    @BindView(R.id.rl_bank)
    RelativeLayout rl_bank;

    @BindView(R.id.vertify)
    LabelEditText vertify;
    @BindView(R.id.getcode)
    TextView getcode;
    /**
     * Card and phone as they were when the last code was requested; the phone is compared with the
     * phone field again on submit.
     */
    private String cardNo;
    private String phone;
    @BindView(R.id.cardNumTv)
    TextView cardnumTv;
    /**
     * Order number from the code request reply, sent with the typed code when opening an account
     * or binding a card; null if no code was requested.
     */
    private String originOrderNo;
    private String verifyCode;
    /**
     * Set to true as soon as the request is sent, before any reply, so a failed request still
     * counts as sent; it is cleared again if the reply carries no order number.
     */
    private boolean codeSent;
    /**
     * Seconds left before another code may be requested; startCountdown decrements it and puts it
     * back to 60 when it runs out.
     */
    private int countdown = 60;
    private Subscription countdownSubscription;
    /**
     * Kept so onDestroy can cancel a code request that has not answered yet.
     */
    private Subscription smsSubscription;

    /**
     * Static reference to the most recently set up screen, assigned in setUpView.
     */
    @SuppressLint("StaticFieldLeak")
    public static BankActivity instance;

    @BindView(R.id.layout_verify)
    LinearLayout layout_verify;
    @BindView(R.id.look_more)
    TextView look_more;

    @Override
    protected void setUpContentView() {
        // openAccountStatus 1 with bankStatus 1 gives mybankcard, 1 with 0 gives
        // depository_complete2, and any openAccountStatus other than 1 gives depository_complete.
        int title;
        if (mUser.openAccountStatus == 1) {
            title = mUser.bankStatus == 1 ? R.string.mybankcard : R.string.depository_complete2;
        } else {
            title = R.string.depository_complete;
        }
        setContentView(R.layout.activity_bank_card, title, -1,0);
    }

    @Override
    protected void setUpView() {
        instance = this;

        goloign.setText(mUser.openAccountStatus == 1 ? R.string.confirm_depository2 : R.string.confirm_depository);
        // Both buttons start disabled; afterTextChanged enables them once the required fields have
        // text.
        setButtonEnabled(goloign, false);
        getcode.setEnabled(false);
        cardnum.addTextChangedListener(BankActivity.this);
        userphone.addTextChangedListener(BankActivity.this);
        vertify.addTextChangedListener(BankActivity.this);
        // Only an open account without a card needs the SMS code row and the limits link. With no
        // account open they are hidden and the submit button gets 20dp side and 25dp top margins
        // instead. An open account with a bound card keeps the layout's own visibility.
        if (mUser.openAccountStatus == 1 && mUser.bankStatus == 0) {
            layout_verify.setVisibility(View.VISIBLE);
            look_more.setVisibility(View.VISIBLE);
        } else if (mUser.openAccountStatus == 0){
            layout_verify.setVisibility(View.GONE);
            look_more.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) goloign.getLayoutParams();
            lp.setMargins(DeviceUtils.dp2px(this, 20), DeviceUtils.dp2px(this, 25), DeviceUtils.dp2px(this, 20), 0);
            goloign.setLayoutParams(lp);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BankActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BankActivity");
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending code request and a running countdown so their callbacks cannot touch
        // views after the screen is gone.
        if (smsSubscription != null) {
            smsSubscription.unsubscribe();
        }
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void setUpData() {
        // For a bound user the existing card is loaded instead; the result arrives in onResult
        // or showError, and both clear the progress bar.
        if (mUser.bankStatus == 1) {
            handProgressbar(true);
            ((LPresenter) mPresenter).loadSignInfo(mUser.userId);
        } else {
            bindingLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.goloign, R.id.getcode, R.id.look_more})
    public void onClick(View v) {
        // payAcount stays null when both flags are 1; for an unopened account with a bound card it
        // is the number shown in tv_card.
        String payAcount = null;
        String phoneString;
        switch (v.getId()) {
            case R.id.goloign:
                phoneString = userphone.getText().toString();
                if (mUser.openAccountStatus == 1 && mUser.bankStatus == 0) {
                    payAcount = cardnum.getAcounttext();
                } else if (mUser.openAccountStatus == 0 && mUser.bankStatus == 0) {
                    payAcount = cardnum.getAcounttext();
                } else if (mUser.openAccountStatus == 0 && mUser.bankStatus == 1) {
                    payAcount = tv_card.getText().toString();
                }
                // Checks run in order: a valid mobile number first. Then, only for an open account
                // without a card, that a code was requested and that the phone still equals the
                // one the code was sent to.
                if (!StringUtils.isMobileNumber(phoneString)) {
                    showToast(R.string.phone_error);
                } else if (mUser.openAccountStatus == 1 && mUser.bankStatus == 0 && !codeSent) {
                    showToast(getString(R.string.msg_code));
                } else if (mUser.openAccountStatus == 1 && mUser.bankStatus == 0 && !TextUtils.equals(phoneString, phone)) {
                    showToast("输入" + getString(R.string.phone_error_twice_not_equal));
                } else {
                    // An unopened account goes through openAccount whatever bankStatus is; every
                    // other case binds the card.
                    if (mUser.openAccountStatus == 0) {
                        openAccount(payAcount, phoneString);
                    } else {
                        bindCard(payAcount, phoneString);
                    }
                }

                break;
            case R.id.getcode:
                requestVerifyCode();
                break;
            case R.id.look_more:
                Intent it = new Intent(BankActivity.this, SafetyGuarantActivity.class);
                it.putExtra("url", Env.bankLimitUrl);
                it.putExtra("title", getString(R.string.limit_instruction_title));
                startActivity(it);
                break;
        }
    }

    private void requestVerifyCode() {
        // Stored in fields so the submit check can compare the phone later.
        phone = userphone.getText().toString();
        cardNo = cardnum.getText().toString();
        // A card number is required only when no card is bound yet.
        if (mUser.bankStatus != 1 && "".equals(cardNo)) {
            showToast(R.string.card_error);
            hideSoftPanel(cardnum);
        } else if (!StringUtils.isMobileNumber(phone)) {
            showToast(R.string.phone_error);
            hideSoftPanel(userphone);
        } else {
            handProgressbar(true);
            hideSoftPanel(userphone);
            codeSent = true;
            smsSubscription = mModel.submitOperation(mUser.userId, cardNo, phone).subscribe(new ApiObserver() {
                @Override
                public void onSuccess(Object o) {
                    parseOrderNo((JsonElement) o);
                }

                @Override
                public void onError(String errMsg) {
                    handProgressbar(false);
                    showToast(errMsg);
                }

                public void parseOrderNo(JsonElement data) {
                    handProgressbar(false);
                    try {
                        // A reply without an origin_order_no string throws JSONException, which
                        // marks the code as not sent and skips the countdown.
                        JSONObject jsonObject = new JSONObject(data.toString());
                        originOrderNo = jsonObject.getString("origin_order_no");
                        showToast(getString(R.string.msg_code_sucess));
                        startCountdown();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        codeSent = false;
                        showToast(getString(R.string.msg_code));
                    }
                }
            });
        }
    }

    private void startCountdown() {
        // The zero initial delay makes the first tick immediate, so the button shows 60 at once.
        // Each tick shows the value, then decrements it: 60, 59, down to 1 over sixty ticks. The
        // 61st tick, about 60 seconds in, finds 0, stops the interval, restores 60 and unlocks the
        // button and inputs.
        countdownSubscription = Observable.interval(0L, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        tick((Long) o);
                    }

                    public void tick(Long aLong) {
                        if (countdown >= 1) {
                            getcode.setText(String.format(getString(R.string.msg_code_wait), countdown--));
                            // Disabled again on every tick because typing in the code field runs
                            // afterTextChanged, which enables getcode whenever the phone has text.
                            setButtonEnabled(getcode, false);
                            // Card and phone stay locked while the countdown runs, so they cannot
                            // be edited after the code was sent for them.
                            setInputEnabled(false);
                        } else if (countdown < 1 && countdownSubscription != null) {
                            countdownSubscription.unsubscribe();
                            countdown = 60;
                            setButtonEnabled(getcode, true);
                            setInputEnabled(true);
                            getcode.setText(getString(R.string.get_verification));
                            LogUtil.logError("doCountdown" + countdown);
                        }
                    }
                });
    }

    /**
     * Posts card, phone, order number and typed code. The reply is handed to startBankOpenWeb as
     * the page URL, and the progress bar stays up until that page is launched or an error arrives.
     */
    private void openAccount(String payAcount, String phoneString) {
        Log.e("message", payAcount + "======" + phoneString);
        hideSoftPanel(vertify);
        handProgressbar(true);
        verifyCode = vertify.getText().toString();
        mModel.saveBankInfo(mUser.userId, payAcount, phoneString, originOrderNo, verifyCode).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object o) {
                parseOrderNo((JsonElement) o);

            }

            @Override
            public void onError(String errMsg) {
                handProgressbar(false);
                showToast(errMsg);
            }

            public void parseOrderNo(JsonElement data) {
                startBankOpenWeb(data, 0);
            }
        });
    }

    /**
     * data.getAsString() needs the reply to be a single JSON string value. Request code 108 is the
     * one onActivityResult checks to close this screen.
     */
    private void startBankOpenWeb(JsonElement data, int bankAction) {
        // 转到HTML网页开户
        handProgressbar(false);
        Intent intent = new Intent(this, SafetyGuarantActivity.class);
        intent.putExtra("url", data.getAsString());
        Log.e("url-------------",data.toString());
        intent.putExtra("title", "银行开户");
        intent.putExtra("action", bankAction);
        startActivityForResult(intent, 108);
    }

    private void onBankBindSuccess(Bank bank, int action) {
        mUser.bankStatus = 1;
        mUser.openAccountStatus = 1;
        mUser.cardNo = bank.cardNo;
        mUser.bankLogo = bank.bankLogo;
        UserManager.getInstance().saveUser(mUser);
        handProgressbar(false);
        hide(bindingLayout);
        animateIn(bindingLayout2);
        setResult(RESULT_OK, getIntent());
        fillBankInfo(bank);
        startActivity(new Intent(this, AuthCompleteActivity.class).putExtra("action", action));
        finish();
    }

    /**
     * Sends card, phone, order number and typed code. On success the returned Bank's number and
     * logo are saved to the user with bankStatus 1, and the form slides out. The screen then
     * reports RESULT_OK, opens AuthCompleteActivity with action 2 and closes; openAccountStatus is
     * not changed here.
     */
    private void bindCard(String payAcount, String phone) {
        verifyCode = vertify.getText().toString();
        hideSoftPanel(cardnum);
        handProgressbar(true);

        mModel.fetchBank(mUser.userId, payAcount, phone, originOrderNo, verifyCode).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object o) {
                onBindSuccess((Bank) o);
            }

            @Override
            public void onError(String errMsg) {
                handProgressbar(false);
                showToast(errMsg);
            }

            public void onBindSuccess(Bank bank) {
                handProgressbar(false);
                mUser.cardNo = bank.cardNo;
                mUser.bankLogo = bank.bankLogo;
                mUser.bankStatus = 1;

                UserManager.getInstance().saveUser(mUser);
                hide(bindingLayout);
                animateIn(bindingLayout2);
                setResult(RESULT_OK, getIntent());

                startActivity(new Intent(BankActivity.this, AuthCompleteActivity.class).putExtra("action", 2));
                finish();
            }
        });
    }

    /**
     * The slide-out is started and the view is set GONE in the same call.
     */
    private void hide(View view) {
        AnimatorUtil.slideOutLeft(view);
        view.setVisibility(View.GONE);
    }

    private void animateIn(View view) {
        AnimatorUtil.slideInFromRight(view);
    }


    @Override
    public void showError(String errMsg) {
        handProgressbar(false);
        showToast(errMsg);
    }


    /**
     * The result is cast to Bank, so anything other than a Bank or null arriving here throws
     * ClassCastException.
     */
    @Override
    public void onResult(Object bank) {
        loadBank((Bank) bank);
    }

    public void loadBank(Bank bank) {
        handProgressbar(false);
        fillBankInfo(bank);
    }

    /**
     * A null bank shows the entry form. For an open account the form is swapped for the card
     * panel. Otherwise the card number input is replaced by rl_bank showing the bound number and
     * logo, which onClick later reads as the card to submit.
     */
    public void fillBankInfo(Bank bank) {

        if (bank != null) {
            if (mUser.openAccountStatus == 1) {
                bindingLayout.setVisibility(View.GONE);
                bindingLayout2.setVisibility(View.VISIBLE);
            } else {
                cardnum.setVisibility(View.GONE);
                rl_bank.setVisibility(View.VISIBLE);
                tv_card.setText(bank.cardNo);
                PicUtils.loadDefaultImage(this, iv_photo2, bank.bankLogo);
            }
            String bankPhone = bank.mobile;
            cardTv1.setLabelTextLeft(bank.bankName);
            PicUtils.loadDefaultImage(this, iv_photo, bank.bankLogo);
            // Passes the range 4 to length-4 for masking; a 16-digit card gives 4 to 12, so the
            // first and last four digits lie outside it.
            cardnumTv.setText(StringUtils.replaceRange(bank.cardNo, "    ****    ****    ", 4, bank.cardNo.length() - 4));
            // Passes the range 0 to length-1, leaving the last character outside it; a
            // three-character name gives 0 to 2.
            cardTv2.setText(StringUtils.mask(bank.realname, 0, bank.realname.length() - 1));
            LogUtil.logError("" + bankPhone);
            // Shows only the last four digits of the bank's mobile, or -- when there is none.
            cardTv2.setLabelTextLeft(String.format(getString(R.string.bank_card_mobile),
                    bankPhone == null ? "--" : bankPhone.substring(bankPhone.length() - 4, bankPhone.length())));
        } else {
            bindingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onNavigationBtnClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs after any edit in card, phone or code. getcode follows whether the phone has text, and
     * goloign needs both phone and card. The exception is an unopened account with a bound card,
     * which needs only the phone because the card is shown in tv_card.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(userphone.getText().toString())) {
            getcode.setEnabled(false);
        } else {
            getcode.setEnabled(true);
        }
        if (mUser.openAccountStatus == 1) {
            if (TextUtils.isEmpty(cardnum.getText().toString()) || TextUtils.isEmpty(userphone.getText().toString())) {
                setButtonEnabled(goloign, false);
            } else {
                setButtonEnabled(goloign, true);
            }
        } else {
            if ((mUser.bankStatus != 1 && TextUtils.isEmpty(cardnum.getText().toString())) || TextUtils.isEmpty(userphone.getText().toString())) {
                setButtonEnabled(goloign, false);
            } else {
                setButtonEnabled(goloign, true);
            }
        }
    }

    /**
     * Disabled buttons are dimmed to half opacity as well as blocked from clicks.
     */
    private void setButtonEnabled(TextView view, boolean enabled) {
        view.setEnabled(enabled);
        view.setClickable(enabled);
        view.setAlpha(enabled ? 1f : 0.5f);
    }

    private void setInputEnabled(boolean enabled) {
        cardnum.setEnabled(enabled);
        userphone.setEnabled(enabled);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any return from the page opened by startBankOpenWeb that carries an Intent ends this
        // screen with RESULT_OK, whatever resultCode is; a return with no Intent leaves it open.
        if (requestCode == 108 && data != null) {
            setResult(RESULT_OK, getIntent());
            finish();
        }

    }
}
