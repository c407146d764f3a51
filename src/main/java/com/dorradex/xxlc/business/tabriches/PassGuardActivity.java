/*
 * Collects a trade password of up to six characters in a PassGuardEdit secure keyboard and submits
 * a withdrawal request for the amount passed in the launch intent. Setup starts two requests: one
 * fetches the fee for display, and the other fetches a random factor that is installed as the
 * cipher key. The complete button sends userId, amount, that factor and the ciphertext from
 * getSM2SM4Ciphertext through the presenter. The presenter answers through onResult or showError,
 * and both close the progress dialog. A failure fetches a new factor and clears the input; success
 * posts LoginEvent(2) and, once the confirm dialog is tapped, returns RESULT_OK to the caller.
 */
package com.dorradex.xxlc.business.tabriches;

import android.app.Activity;
import android.content.Intent;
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
import com.belrovio.util.DeviceUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.event.RxBus;
import com.google.gson.JsonElement;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.business.login.LContract;
import com.dorradex.xxlc.business.login.LModel;
import com.dorradex.xxlc.business.login.LPresenter;
import com.dorradex.xxlc.common.api.TabRichApi;
import com.dorradex.xxlc.common.event.LoginEvent;
import com.dorradex.xxlc.common.event.OnClickListner;
import com.dorradex.xxlc.util.AppUtil;
import com.dorradex.xxlc.widget.dialog.InvestmentDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PassGuardActivity extends BaseActivity4App<LPresenter, LModel> implements LContract.View {

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Title2)
    TextView tvTitle2;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_freeCount)
    TextView tvFreeCount;
    @BindView(R.id.edt_pass_guard)
    PassGuardEdit edtPassGuard;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    /**
     * Set only by parseFee, from the response's data.cashFee, and used only to fill tvFreeCount.
     */
    private double cashFee;
    private String amount;
    /**
     * Holds the factor from the random-key response. An empty value means no factor is usable, and
     * the complete button checks for that before it submits.
     */
    private String cipherRandom = "";
    private String pendingText;
    private int retryCount;
    /**
     * Shown when a submit starts. It stays up until the presenter reports back through onResult or
     * showError.
     */
    private InvestmentDialog investmentDialog;
    private Subscription subscription;

    /**
     * Presenter success callback. The result is cast to JsonElement, so any other type throws
     * ClassCastException.
     */
    @Override
    public void onResult(Object o) {
        JsonElement jsonElement = (JsonElement) o;
        onWithdrawSuccess(jsonElement);
    }

    /**
     * After a failed submit, a new factor is requested and the input is cleared, so the password
     * is typed again for the next key that parseRandom installs.
     */
    @Override
    public void showError(String message) {
        investmentDialog.dismissAllowingStateLoss();
        loadRandomKey();
        edtPassGuard.clear();
        showToast(message);
    }

    public void onWithdrawSuccess(JsonElement jsonElement) {
        investmentDialog.dismissAllowingStateLoss();
        // The event is posted before the dialog, so it goes out even if the user never taps
        // confirm.
        RxBus.getInstance().post(new LoginEvent(2));
        AppUtil.showConfirmDialog(getSupportFragmentManager(), null, "恭喜您，提现申请已提交成功！", null, true, new OnClickListner() {
            @Override
            public void onClick(int tag, View view) {
                // Sends the launching intent back with RESULT_OK to the caller that used request
                // code 106 in start().
                setResult(Activity.RESULT_OK, getIntent());
                finish();
            }
        });
    }

    /**
     * Does nothing when subscription is null or already unsubscribed.
     */
    public void unsubscribeRequest() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * The money string must parse as a double, because setUpView passes it to Double.valueOf
     * before formatting it.
     */
    public static void start(Activity activity, String money) {
        Intent intent = new Intent(activity, PassGuardActivity.class);
        intent.putExtra("amount", money);
        activity.startActivityForResult(intent, 106);
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.dialog_passguard_fragment);
    }

    /**
     * The progress dialog is created first because showError and onWithdrawSuccess dismiss it. The
     * amount is formatted once, and that same string is both shown and sent as cashAmount.
     */
    @Override
    protected void setUpView() {
        investmentDialog = InvestmentDialog.newInstance("提现中");
        loadCashFee();
        initPassGuard();
        loadRandomKey();
        // A missing extra makes Double.valueOf throw NullPointerException, and non-numeric text
        // makes it throw NumberFormatException.
        amount = StringUtils.formatMoney(Double.valueOf(getIntent().getStringExtra("amount")));
        tvMoney.setText(String.format("￥%s", amount));
    }

    @Override
    protected void setUpData() {

    }

    private void initPassGuard() {
        // The license, public key and ECC key are all set before initPassGuardKeyBoard is called
        // further down.
        PassGuardEdit.setLicense("Ujc4UVlOQm1Qb1JINFPTQvNGRSIOO9txwPUwWeF2vKT6xTZ2goa4jISsbpYNM3XIV99HEuUEkr3NIRJkRObcE3EgHQ3zBKBddXJsNfTSNZn5YuPTUDT6VdmJSqQdG1N0hoLAe23nvvq3NMjfYrj9GB7YAWE2VDOPLVG6tE9gCMsRP6dVT8DkuEQEKKEEinUxN5SNwOzOBJIZe0htk1YAvCXDXGHjOazgSGs9MPfkkUUoWhGzZmX2lREsDaMxnv0zfBC4IzrblZRds4GwUGK4WhUyy80dbSujHj19tUycOg9zHpUkgNh6fxQwBSL5EmCryP/mtV/rxUzllBLjBPmncOmzoRMzbx6iFaN8");
        edtPassGuard.setPublicKey("3081890281810092d9d8d04fb5f8ef9b8374f21690fd46fdbf49b40eeccdf416b4e2ac2044b0cfe3bd67eb4416b26fd18c9d3833770a526fd1ab66a83ed969af74238d6c900403fc498154ec74eaf420e7338675cad7f19332b4a56be4ff946b662a3c2d217efbe4dc646fb742b8c62bfe8e25fd5dc59e7540695fa8b9cd5bfd9f92dfad009d230203010001");
        edtPassGuard.setEccKey("2c0346f9ee11e4388325b35ba1c1e79a29140aad9dc663637a984f685ab88c16|e350e87c29e7e82812424cc60c4d471d1e2dfdefdd11795fb5182d20af6ad4a4");
        PassGuardEdit.antiScreenShot(this);//禁止截屏
        PassGuardEdit.setNO_OFF(true);
        edtPassGuard.setButtonPress(true);

        // 键盘弹出时上移输入区域，收起时复位
        doAction o = new doAction() {
            @Override
            public void doActionFunction() {
                // The same callback serves both show and hide, so it reads the current keyboard
                // state instead of assuming which event fired. scrollTo is absolute, so repeated
                // calls do not add up: 100dp up while shown, 0 when hidden.
                int i = 0;
                if (edtPassGuard.isKeyBoardShowing()) {
                    i = DeviceUtils.dp2px(PassGuardActivity.this, 100);
                }
                ll_container.scrollTo(0, i);
            }
        };

        edtPassGuard.useNumberPad(true);
        edtPassGuard.setKeyBoardHideAction(o);
        edtPassGuard.setKeyBoardShowAction(o);
        edtPassGuard.setWatchOutside(true);//注册监视activity外部触屏事件
        edtPassGuard.initPassGuardKeyBoard();
        edtPassGuard.setEncrypt(true);//是否对输入结果加密
        edtPassGuard.needScrollView(true);

        edtPassGuard.setScrollView(ll_container);
        // This limit matches the length check in onViewClicked, so only a full six characters
        // passes.
        edtPassGuard.setMaxLength(6);
    }

    @OnClick({R.id.tv_complete, R.id.iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                // When isKeyBoardShowing() returns true, StopPassGuardKeyBoard() is called before finishing.
                if (edtPassGuard.isKeyBoardShowing()) {
                    edtPassGuard.StopPassGuardKeyBoard();
                }
                finish();
                break;
            case R.id.tv_complete://确定
                // Too short: an error dialog appears, the input is kept and no request is sent.
                if (edtPassGuard.length() < 6) {
                    showErrorDialog(getString(R.string.deal_pwd_error));
                    return;
                } else if (cipherRandom.isEmpty()) {
                    loadRandomKey();
                    edtPassGuard.clear();
                    showToast("数据加载失败，请重新输入");
                    return;
                } else {
                    investmentDialog.showDialog(getSupportFragmentManager());
                }

                Map<String, String> params = new HashMap<>();
                params.put("userId", String.valueOf(mUser.userId));
                params.put("cashAmount", amount);
                // The same value that parseRandom passed to setCipherKey.
                params.put("factor", cipherRandom);
                params.put("withdraw_type", "01");
                params.put("tradPassword", edtPassGuard.getSM2SM4Ciphertext());

                mPresenter.submitParams(params);
                break;
        }
    }

    /**
     * The click handler is empty, so the user stays on this screen with the input unchanged.
     */
    private void showErrorDialog(String message) {
        AppUtil.showConfirmDialog(getSupportFragmentManager(), "温馨提示", message, "确定", false, new OnClickListner() {
            @Override
            public void onClick(int tag, View view) {
            }
        });
    }

    /**
     * An error empties cipherRandom, so a spent key is never sent; otherwise the last key stays
     * until the new one arrives.
     */
    private void loadRandomKey() {

        // Called at setup, after each failed submit, and when the complete button finds no factor.
        mModel.loadBankList(mUser.userId)
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSuccess(Object t) {
                        JsonElement element = (JsonElement) t;
                        parseRandom(element);
                    }

                    @Override
                    public void onError(String errMsg) {
                        cipherRandom = "";
                        showToast(errMsg);
                    }
                });
    }

    /**
     * The fee request runs on the io scheduler and its result is observed on the main thread.
     * onCompleted hides the progress bar; an error only shows a toast.
     */
    private void loadCashFee() {
        ApiFactory.getInstance().createService(TabRichApi.class)
                .getFeeAmount(mUser.userId, 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object o) {
                        JsonElement jsonElement = (JsonElement) o;
                        parseFee(jsonElement);
                    }

                    @Override
                    public void onCompleted() {
                        PassGuardActivity.this.handProgressbar(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e == null ? "data error" : e.getMessage());
                    }
                });
    }

    /**
     * Expects a "data" value that is a JSON object, or that object as a string, holding cashFee. A
     * JSONException is only logged, which leaves the fee text unchanged.
     */
    private void parseFee(JsonElement jsonElement) {
        try {
            JSONObject jsonObject = new JSONObject(jsonElement.toString());
            JSONObject rootObject = new JSONObject(jsonObject.optString("data"));
            cashFee = Double.valueOf(rootObject.getString("cashFee"));
            tvFreeCount.setText(String.format(getString(R.string.cash_money_feeCount2), StringUtils.formatMoney(cashFee)));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the top-level "random" value. On a JSONException, cipherRandom keeps its previous
     * value and the cipher key is not replaced.
     */
    private void parseRandom(JsonElement jsonElement) {
        try {
            JSONObject jsonObject = new JSONObject(jsonElement.toString());
            cipherRandom = jsonObject.getString("random");
            edtPassGuard.setCipherKey(cipherRandom);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The warning is shown whenever PassGuardEdit.checkActivity returns false for this activity once it stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!PassGuardEdit.checkActivity(PassGuardActivity.this)) {
            Toast.makeText(PassGuardActivity.this, "您的界面被覆盖，请确认环境是否安全！", Toast.LENGTH_LONG).show();
        }
    }
}
