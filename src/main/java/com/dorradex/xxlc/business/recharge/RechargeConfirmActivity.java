/*
 * Confirms a bank-card recharge. It shows the amount, masked name, phone and card tail from the
 * launching intent, fetches a random key for the PassGuard password field, and lets the user
 * request an SMS code and then submit. Requesting a code starts a 60-second button countdown and
 * stores the origin order number the server returns. Submitting needs a prior code request and a
 * random key, sends the encrypted password through the presenter, and on a result polls the order
 * status up to three times. A success closes the screen with RESULT_OK and a success extra.
 */
package com.dorradex.xxlc.business.recharge;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.passguard.PassGuardEdit;
import cn.passguard.doAction;

import com.belrovio.http.ApiFactory;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.LabelEditText;
import com.belrovio.widget.LabelTextView;
import com.google.gson.JsonElement;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.business.login.LContract;
import com.dorradex.xxlc.business.login.LModel;
import com.dorradex.xxlc.business.login.LPresenter;
import com.dorradex.xxlc.common.api.TabProApi;
import com.dorradex.xxlc.util.AppUtil;
import com.dorradex.xxlc.util.PicUtils;
import com.dorradex.xxlc.widget.dialog.InvestmentDialog;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RechargeConfirmActivity extends BaseActivity4App<LPresenter, LModel> implements TextWatcher, LContract.View {
    /**
     * Seconds left on the code button. startCountdown counts it down and resets it to 60 when it
     * reaches zero.
     */
    private int countdownSeconds = 60;
    /**
     * Set on the first code request and never cleared. next_step refuses to submit until it is
     * true.
     */
    private boolean codeRequested;
    /**
     * Order number returned by the code request. It is sent with the submit and is the key for
     * every status poll, so it stays null until a code request succeeds.
     */
    private String originOrderNo;
    /**
     * Countdown subscription. The countdown ends it itself at zero, or onDestroy ends it.
     */
    private Subscription countdownSubscription;
    /**
     * Progress dialog. It is shown from submit until a result, an error or a poll outcome
     * dismisses it.
     */
    private InvestmentDialog investmentDialog;

    /**
     * Amount string from the money extra. It is shown formatted and sent unchanged with both the
     * code request and the submit.
     */
    private String money;
    @BindView(R.id.next_step)
    TextView next_step;
    @BindView(R.id.lt_money)
    LabelTextView lt_money;
    @BindView(R.id.lt_name)
    LabelTextView lt_name;
    @BindView(R.id.lt_phone)
    LabelTextView lt_phone;
    @BindView(R.id.tv_card)
    TextView tv_card;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.vertify)
    LabelEditText vertify;
    @BindView(R.id.getcode)
    TextView getcode;
    @BindView(R.id.et_deal_password)
    PassGuardEdit edtPassGuard;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_rechargeconfirm,R.string.recharge_title,-1,0);
    }


    @Override
    protected void setUpView() {
        // The secure field is configured before anything else uses it. next_step starts disabled,
        // and afterTextChanged enables it once the code box has text.
        initPassGuard();
        setButtonEnabled(next_step,false);
        vertify.addTextChangedListener(this);
        money=getIntent().getStringExtra("money");
        String name=getIntent().getStringExtra("realname");
        String phone=getIntent().getStringExtra("bankMobile");
        String cardNo=getIntent().getStringExtra("cardNo");
        String logo=getIntent().getStringExtra("bankLogo");
        // Double.valueOf throws if the money extra is null or not a number, so the launching
        // screen must pass a numeric string.
        lt_money.setText(StringUtils.formatMoney(Double.valueOf(money))+"元");
        // mask is called over positions 0 to length-1 of the name. A null realname extra throws
        // here.
        lt_name.setText(StringUtils.mask(name,0,name.length()-1));
        lt_phone.setText(phone);
        // Shows the last four characters of the card number. A cardNo shorter than four characters
        // makes substring throw.
        tv_card.setText("尾号"+cardNo.substring(cardNo.length()-4,cardNo.length()));
        PicUtils.loadDefaultImage(this,iv_photo,logo);
        // The cipher key must arrive before submit. If it is still missing then, next_step fetches
        // it again instead of submitting.
        fetchRandomKey();
        investmentDialog = InvestmentDialog.newInstance("充值中");
    }

    /**
     * Server-issued random value. It is used as the PassGuard cipher key and sent with the submit,
     * and it is null after a failed fetch, which next_step checks.
     */
    private String randomKey;

    /**
     * Loads the value through loadBankList, reads its random field and hands it to the password
     * field. A JSON error keeps the previous key, while a request error resets it to null.
     */
    private void fetchRandomKey() {
        mModel.loadBankList(mUser.userId).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object o) {
                handleRandomKeyResponse((JsonElement) o);
            }

            public void handleRandomKeyResponse(JsonElement o) {
                try {
                    JSONObject object = new JSONObject(o.toString());
                    randomKey = object.getString("random");
                    edtPassGuard.setCipherKey(randomKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                randomKey = null;
                showToast(msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RechargeConfirmActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RechargeConfirmActivity");
    }

    /**
     * Configures the PassGuardEdit field with the fixed license and keys, a number pad and
     * encryption. The keyboard is initialised before encryption, scrolling within ll_container and
     * the six-character limit are set.
     */
    private void initPassGuard() {
        PassGuardEdit.setLicense("Ujc4UVlOQm1Qb1JINFPTQvNGRSIOO9txwPUwWeF2vKT6xTZ2goa4jISsbpYNM3XIV99HEuUEkr3NIRJkRObcE3EgHQ3zBKBddXJsNfTSNZn5YuPTUDT6VdmJSqQdG1N0hoLAe23nvvq3NMjfYrj9GB7YAWE2VDOPLVG6tE9gCMsRP6dVT8DkuEQEKKEEinUxN5SNwOzOBJIZe0htk1YAvCXDXGHjOazgSGs9MPfkkUUoWhGzZmX2lREsDaMxnv0zfBC4IzrblZRds4GwUGK4WhUyy80dbSujHj19tUycOg9zHpUkgNh6fxQwBSL5EmCryP/mtV/rxUzllBLjBPmncOmzoRMzbx6iFaN8");
        edtPassGuard.setPublicKey("3081890281810092d9d8d04fb5f8ef9b8374f21690fd46fdbf49b40eeccdf416b4e2ac2044b0cfe3bd67eb4416b26fd18c9d3833770a526fd1ab66a83ed969af74238d6c900403fc498154ec74eaf420e7338675cad7f19332b4a56be4ff946b662a3c2d217efbe4dc646fb742b8c62bfe8e25fd5dc59e7540695fa8b9cd5bfd9f92dfad009d230203010001");
        edtPassGuard.setEccKey("2c0346f9ee11e4388325b35ba1c1e79a29140aad9dc663637a984f685ab88c16|e350e87c29e7e82812424cc60c4d471d1e2dfdefdd11795fb5182d20af6ad4a4");
        PassGuardEdit.antiScreenShot(this);
        PassGuardEdit.setNO_OFF(true);
        edtPassGuard.setButtonPress(true);
        // A single no-op action is used for both keyboard show and hide.
        doAction action = new doAction() {
            @Override
            public void doActionFunction() {

            }
        };
        edtPassGuard.useNumberPad(true);
        edtPassGuard.setKeyBoardHideAction(action);
        edtPassGuard.setKeyBoardShowAction(action);
        edtPassGuard.setWatchOutside(true);
        edtPassGuard.initPassGuardKeyBoard();
        edtPassGuard.setEncrypt(true);
        edtPassGuard.needScrollView(true);
        edtPassGuard.setScrollView(ll_container);
        edtPassGuard.setMaxLength(6);
    }

    @OnClick({R.id.getcode, R.id.next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            // A code request marks codeRequested and starts the countdown before the server
            // answers, so the button stays disabled even if the request then fails.
            case R.id.getcode:
                hideSoftPanel(vertify);
                codeRequested = true;
                startCountdown();
                // The reply's origin_order_no is kept for submit and polling. A reply without that
                // field throws JSONException, which is only printed; originOrderNo stays unchanged
                // and no toast appears.
                mModel.updateField(mUser.userId, money).subscribe(new ApiObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        handleOriginOrderResponse((JsonElement) o);
                    }

                    public void handleOriginOrderResponse(JsonElement o) {
                        try {
                            JSONObject object = new JSONObject(o.toString());
                            originOrderNo = object.getString("origin_order_no");
                            handProgressbar(false);
                            showToast(getString(R.string.msg_code_sucess));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        handProgressbar(false);
                        showToast(msg);
                    }
                });
                break;
            case R.id.next_step:
                String code = vertify.getText().toString();
                // Submit checks two things in order: a code must have been requested, then a
                // random key must exist. A missing key triggers a fresh fetch, and the user has to
                // tap again.
                if (!codeRequested) {
                    showToast(getString(R.string.msg_code));
                    return;
                }
                if (randomKey == null) {
                    fetchRandomKey();
                    return;
                }
                investmentDialog.showDialog(getSupportFragmentManager());
                // getSM2SM4Ciphertext reads the encrypted password from the field. The presenter
                // answers through onResult or showError.
                mPresenter.submitApplication(mUser.userId, money, code, originOrderNo, edtPassGuard.getSM2SM4Ciphertext(), randomKey, 1);
                break;
        }
    }

    @Override
    protected void setUpData() {

    }

    @Override
    public void onResult(Object result) {
            //开始轮询充值结果
            startOrderQuery((JsonElement) result);
    }


    /**
     * Resets the screen for a retry. The dialog closes, a new random key is fetched, and the
     * password and code boxes are emptied; emptying the code box also disables next_step through
     * afterTextChanged.
     */
    @Override
    public void showError(String msg) {
        investmentDialog.dismissAllowingStateLoss();
        fetchRandomKey();
        edtPassGuard.clear();
        vertify.setText("");
        showToast(msg);
    }

    /**
     * Polling subscription, kept so that stopOrderQuery and onDestroy can cancel it.
     */
    private Subscription orderQuerySubscription;
    /**
     * Last status read from a poll reply; 1 is success.
     */
    private int orderStatus;

    /**
     * Polls getOrder with originOrderNo. interval(3s).take(3) emits 0, 1 and 2 at about 3, 6 and 9
     * seconds, and each tick starts a request whose reply is handled on the main thread.
     */
    public void startOrderQuery(JsonElement result) {
        // A one-element array lets the inner callbacks share a mutable settled flag across all
        // three polls.
        final boolean[] settled = new boolean[1];
        orderQuerySubscription = Observable.interval(3, TimeUnit.SECONDS).take(3).observeOn(Schedulers.io()).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                queryOrderStatus((Long) o);
            }

            public void queryOrderStatus(final Long pollIndex) {
                ApiFactory.getInstance().createService(TabProApi.class).getOrder(originOrderNo).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        handleOrderStatusResponse((JsonElement) o);
                    }

                    public void handleOrderStatusResponse(JsonElement o) {
                        try {
                            if (settled[0]) return;
                            JSONObject object = new JSONObject(o.toString());
                            // A reply without orderStatus counts as 0, which is not success.
                            orderStatus = object.optInt("orderStatus", 0);
                            if (orderStatus == 1) {//1 表示成功
                                // Polling stops and the order is marked settled on success, so no
                                // reply still in flight can show the success notice again or the
                                // failure toast.
                                stopOrderQuery();
                                settled[0] = true;
                                investmentDialog.dismissAllowingStateLoss();
                                //充值成功
                                AppUtil.showNotification(getSupportFragmentManager(), "充值成功", new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        // The result intent carries success=1 for the launching
                                        // screen. finish runs only when the success notice is
                                        // dismissed.
                                        Intent intent = new Intent();
                                        intent.putExtra("success",1);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                });
                            }
                            // For example, if replies 0, 1 and 2 all report status 0, the failure
                            // toast appears only after the third reply; failure statuses on
                            // replies 0 and 1 show nothing.
                            if (pollIndex >= 2 && orderStatus != 1) {//序号达到 2 仍未成功则提示失败
                                investmentDialog.dismissAllowingStateLoss();
                                edtPassGuard.clear();
                                showToast("充值失败,请重试");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // A failed request closes the dialog but does not stop later polls, so a
                        // following tick can still report success.
                        investmentDialog.dismissAllowingStateLoss();
                        showToast(msg);
                    }
                });
            }
        });
    }

    //停止查询
    public void stopOrderQuery() {
        // The null and already-unsubscribed checks let this run before polling starts or after it
        // has ended.
        if (orderQuerySubscription != null && !orderQuerySubscription.isUnsubscribed()) {
            orderQuerySubscription.unsubscribe();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops polling and the countdown so nothing touches the dialog or views of a destroyed activity.
        stopOrderQuery();
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // next_step is enabled exactly when the code box is non-empty. The password field is not
        // checked here.
        if (!vertify.getText().toString().isEmpty()) {
            setButtonEnabled(next_step, true);
        } else {
            setButtonEnabled(next_step, false);
        }
    }

    //倒计时
    private void startCountdown() {
        // Ticks fire at once, then every second, on the main thread. The postfix decrement shows
        // 60 first, then 59 down to 1. On the 61st tick the count is 0, so the subscription ends,
        // the count goes back to 60 and the button is re-enabled.
        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (countdownSeconds >= 1) {
                            getcode.setText(String.format(getString(R.string.msg_code_wait), countdownSeconds--));
                            setButtonEnabled(getcode, false);
                        } else if (countdownSeconds < 1 && countdownSubscription != null) {
                            countdownSubscription.unsubscribe();
                            countdownSeconds = 60;
                            setButtonEnabled(getcode, true);
                            getcode.setText(getString(R.string.get_verification));
                        }
                    }
                });
    }

    /**
     * Disabling clears both the enabled and clickable flags and dims the view to half opacity.
     * Enabling restores full opacity.
     */
    private void setButtonEnabled(TextView view, boolean is) {
        view.setEnabled(is);
        view.setClickable(is);
        view.setAlpha(is ? 1.0f : 0.5f);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // When PassGuardEdit.checkActivity returns false on stop, a long toast warns that the
        // screen has been covered.
        if (!PassGuardEdit.checkActivity(this)) {
            Toast.makeText(this, "您的界面被覆盖，请确认环境是否安全！", Toast.LENGTH_LONG).show();
        }
    }
}
