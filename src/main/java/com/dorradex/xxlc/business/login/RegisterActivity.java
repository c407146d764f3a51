/*
 * Runs the phone registration screen: the user enters a phone number, password, SMS code and an
 * optional inviter phone number. getcode asks mModel.checkPhone for a code and, on success, starts
 * a 60-second countdown that keeps getcode disabled. submitRegister checks the fields locally and
 * hands them to mPresenter.submitMap. onResult then starts doRegister, which logs in with the same
 * credentials, stores the user, shows a dialog and finishes with RESULT_OK. The fields codeSent,
 * phoneNumber and countdownSeconds link the code request, the submit checks and the enabling of
 * the buttons, and onDestroy cancels both stored subscriptions.
 */
package com.dorradex.xxlc.business.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.util.LogUtil;
import com.belrovio.util.SpUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.LabelEditText;
import com.belrovio.widget.PasswordEditText;
import com.belrovio.widget.event.RxBus;
import com.google.gson.JsonElement;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.common.event.LoginEvent;
import com.dorradex.xxlc.common.event.OnClickListner;
import com.dorradex.xxlc.common.event.SwitchTabEvent;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.util.AppUtil;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity4App<LPresenter, LModel> implements TextWatcher, LContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.username_et)
    LabelEditText usernameEt;
    @BindView(R.id.passwd_et)
    PasswordEditText passwdEt;
    @BindView(R.id.vertify)
    LabelEditText vertify;
    @BindView(R.id.getcode)
    TextView getcode;
    @BindView(R.id.invite)
    LabelEditText invite;
    @BindView(R.id.goregister)
    TextView goregister;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.fastlogin)
    TextView fastlogin;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.rule2)
    TextView rule2;
    // 倒计时时间 秒
    private int countdownSeconds = 60;
    /**
     * Set by startCountdown; unsubscribed when the count runs out or in onDestroy.
     */
    private Subscription countdownSubscription;
    /**
     * Kept so onDestroy can cancel a code request that has not answered yet.
     */
    private Subscription smsSubscription;
    /**
     * Set to true when the code request is sent, before the server answers, and never set back to
     * false here; submitRegister refuses to submit while it is false.
     */
    private boolean codeSent;
    /**
     * Number the code was requested for; submitRegister requires the phone field to still equal
     * it.
     */
    private String phoneNumber;


    @Override
    public void onResult(Object object) {
        // Casts the argument to JsonElement; doRegister does not read it and only uses the call as
        // the signal to log in.
        doRegister((JsonElement) object);
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_register, "", -1, 0);
    }

    @Override
    protected void setUpView() {
        resetToolbarLayoutParams();
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        // Both agreement links take the app theme colour and the fast-login link is underlined, so
        // they read as links.
        rule.getPaint().setColor(getResources().getColor(R.color.app_theme_color));
        rule2.getPaint().setColor(getResources().getColor(R.color.app_theme_color));
        fastlogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so the analytics page span covers only the visible
        // time.
        MobclickAgent.onPageStart("RegisterActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RegisterActivity");
    }

    @Override
    protected void setUpData() {
        // Both buttons start disabled until afterTextChanged sees text. The invite field has no
        // watcher because it is optional.
        setViewEnabled(getcode, false);
        setViewEnabled(goregister, false);
        usernameEt.addTextChangedListener(this);
        passwdEt.addTextChangedListener(this);
        vertify.addTextChangedListener(this);
    }

    /**
     * Sets enabled and clickable together and dims the view to half opacity, so a disabled button
     * both ignores taps and looks inactive.
     */
    private void setViewEnabled(TextView view, boolean enable) {
        view.setEnabled(enable);
        view.setClickable(enable);
        view.setAlpha(enable ? 1.0f : 0.5f);
    }

    @OnClick({R.id.getcode, R.id.goregister, R.id.rule, R.id.rule2, R.id.fastlogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goregister:
                //注册
                submitRegister();
                break;
            case R.id.getcode:
                //获取验证码
                requestVerifyCode();
                break;
            case R.id.rule:
                Intent mIntent = new Intent(this, SafetyGuarantActivity.class);
                mIntent.putExtra("url", Env.regProtocolUrl);
                mIntent.putExtra("title", "会员注册协议");
                startActivity(mIntent);
                break;
            case R.id.rule2:
                Intent mIntent2 = new Intent(this, SafetyGuarantActivity.class);
                mIntent2.putExtra("url", Env.registerAgreementUrl);
                mIntent2.putExtra("title", "风险提示书");
                startActivity(mIntent2);
                break;
            case R.id.fastlogin:
                // Opens the login screen and closes this one, so back does not return here.
                AppUtil.startLoginClearGesture(this);
                finish();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: phone format, password length 6
     * to 16 inclusive (5 chars fails, 16 passes), code requested, same phone as requested, then
     * inviter empty or a phone number.
     */
    private void submitRegister() {
        String username = usernameEt.getText().toString();
        String pwd = passwdEt.getText().toString();
        String code = vertify.getText().toString();
        String from = invite.getText().toString();
        if (!StringUtils.isMobileNumber(username)) {
            showToast(R.string.phone_error);
            return;
        }
        if (pwd.length() < 6 || pwd.length() > 16) {
            showToast(getString(R.string.pwd_error));
            return;
        }
        if (!codeSent) {
            showToast(getString(R.string.msg_code));
            return;
        }
        // Example: a code is requested for one number and the field is then edited to another; the
        // toast is shown and nothing is submitted.
        if (!TextUtils.equals(username, phoneNumber)) {
            showToast("注册" + getString(R.string.phone_error_twice_not_equal));
            return;
        }
        // Inviter is optional; when filled it must pass the same mobile-number check, and it is
        // only added to the params when non-empty.
        if ("".equals(from) || StringUtils.isMobileNumber(from)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("username", username);
            params.put("password", pwd);
            params.put("regcode", code);
            if (!TextUtils.isEmpty(from)) {
                params.put("inviteName", from);
            }
            //注册
            hideSoftPanel(usernameEt);
            // Hidden again in showError, or after the follow-up login in doRegister.
            handProgressbar(true);
            mPresenter.submitMap(params);
        } else {
            showToast(R.string.from_error);
        }
    }

    private void requestVerifyCode() {
        // phoneNumber is stored before the format check, so an invalid entry still replaces the
        // previously requested number.
        phoneNumber = usernameEt.getText().toString();
        if (!StringUtils.isMobileNumber(phoneNumber)) {
            showToast(R.string.phone_error);
            return;
        }

        handProgressbar(true);
        // Set before the request completes, so it stays true even if onError runs.
        codeSent = true;
        hideSoftPanel(usernameEt);
        // Kept in smsSubscription so onDestroy can cancel it; the response body is not read.
        smsSubscription = mModel.checkPhone(phoneNumber).subscribe(new ApiObserver() {

            @Override
            public void onSuccess(Object object) {
                onCodeSent((JsonElement) object);
            }

            @Override
            public void onError(String s) {
                handProgressbar(false);
                showToast(s);
            }

            // Ends the progress bar, confirms by toast and starts the countdown that locks
            // getcode.
            public void onCodeSent(JsonElement c) {
                handProgressbar(false);
                showToast(getString(R.string.msg_code_sucess));
                startCountdown();
            }
        });
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // interval with zero initial delay ticks at once and then every second; ticks are
        // delivered on the main thread because they update getcode.
        countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                onCountdownTick((Long) o);
            }

            public void onCountdownTick(Long aLong) {
                // countdownSeconds-- shows the value and then decrements it: ticks 0 to 59 show 60
                // down to 1, leaving 0, and the tick at 60 seconds stops the timer.
                if (countdownSeconds >= 1) {
                    getcode.setText(String.format(getString(R.string.msg_code_wait), countdownSeconds--));
                    setViewEnabled(getcode, false);
                } else if (countdownSeconds < 1) {
                    if (countdownSubscription == null) {
                        return;
                    }
                    countdownSubscription.unsubscribe();
                    // Restoring 60 is what lets afterTextChanged enable getcode again.
                    countdownSeconds = 60;
                    setViewEnabled(getcode, true);
                    getcode.setText(getString(R.string.get_verification));
                    LogUtil.logError("doCountdown" + countdownSeconds);
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Register is enabled only when phone, password and code are all non-empty; the full
        // validation waits for submitRegister.
        if (!TextUtils.isEmpty(usernameEt.getText().toString()) &&
                !TextUtils.isEmpty(passwdEt.getText().toString()) &&
                !TextUtils.isEmpty(vertify.getText().toString())) {
            setViewEnabled(goregister, true);
        } else {
            setViewEnabled(goregister, false);
        }
        // getcode is enabled only while no countdown is running (counter still at 60) and the
        // phone field has text; with 42 seconds left, typing keeps it disabled.
        if (countdownSeconds == 60 && !TextUtils.isEmpty(usernameEt.getText().toString())) {
            setViewEnabled(getcode, true);
        } else {
            setViewEnabled(getcode, false);
        }
    }

    @Override
    public void showError(String msg) {
        // Ends the progress bar that submitRegister turned on before submitting.
        handProgressbar(false);
        showToast(msg);
    }

    /**
     * 注册成功,自动登录
     */
    public void doRegister(JsonElement o) {
        // Re-reads the fields and logs in with the stored CLIENTID preference, so a new account is
        // signed in without a second form.
        String username = usernameEt.getText().toString();
        String pwd = passwdEt.getText().toString();
        // Runs the login on the io scheduler and returns on the main thread so the callbacks can
        // touch views and show dialogs.
        mModel.login(username, pwd, SpUtil.getInstance(this).getString("CLIENTID"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {

                    @Override
                    public void onSuccess(Object object) {
                        onRegisterSuccess((User) object);
                    }

                    @Override
                    public void onError(String s) {
                        showToast(s);
                        handProgressbar(false);
                    }

                    // Stores the user in UserManager and under USER_ID and USER_NAME in
                    // preferences, and records the analytics sign-in. It then shows a dialog whose
                    // button posts SwitchTabEvent(5) and LoginEvent(0) and returns success=1 with
                    // RESULT_OK.
                    public void onRegisterSuccess(User o) {
                        handProgressbar(false);
                        //设置用户
                        UserManager.getInstance().setUser(o);
                        MobclickAgent.onProfileSignIn("" + o.userId);
                        SpUtil.getInstance(RegisterActivity.this).putInt("USER_ID", o.userId);
                        SpUtil.getInstance(RegisterActivity.this).putString("USER_NAME", o.username);
                        AppUtil.showConfirmDialog(RegisterActivity.this.getSupportFragmentManager(),
                                "温馨提示", "恭喜您注册成功", "确定", false, new OnClickListner() {
                                    @Override
                                    public void onClick(int which, View view) {
                                        RxBus.getInstance().post(new SwitchTabEvent(5));
                                        RxBus.getInstance().post(new LoginEvent(0));
                                        Intent i = new Intent();
                                        i.putExtra("success", 1);
                                        setResult(RESULT_OK, i);
                                        finish();
                                    }
                                });
                    }

                });

    }

    @Override
    protected void onDestroy() {
        // Stops the code request and countdown ticks so they no longer touch views after the
        // screen is destroyed.
        if (smsSubscription != null) {
            // Null when no code was ever requested.
            smsSubscription.unsubscribe();
        }
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
