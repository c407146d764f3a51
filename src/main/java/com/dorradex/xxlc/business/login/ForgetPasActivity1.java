/*
 * Runs a password-reset screen: the user requests an SMS code for a phone number, types the code
 * and a new password, and submits all three. The code request subscribes to the model directly in
 * sendVerifyCode. On success it sets codeSent and starts a one-second countdown that keeps the
 * get-code button disabled. Submission goes through the presenter's resetPassword, and onResult
 * turns the JsonElement result into a success dialog. One TextWatcher is shared by all three
 * inputs and re-evaluates both buttons on each edit, while the countdown field also serves as the
 * flag that no timer is running.
 */
package com.dorradex.xxlc.business.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.util.StringUtils;
import com.belrovio.widget.LabelEditText;
import com.belrovio.widget.PasswordEditText;
import com.google.gson.JsonElement;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.util.AppUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ForgetPasActivity1 extends BaseActivity4App<LPresenter,LModel> implements TextWatcher, LContract.View{


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.acount)
    LabelEditText acount; //手机号
    @BindView(R.id.ver_msgcode)
    LabelEditText verMsgcode;   //验证码
    @BindView(R.id.getcode)
    TextView getcode;   //获取验证码
    @BindView(R.id.passwd_et)
    PasswordEditText passwdEt;  //密码
    @BindView(R.id.next_step)
    TextView nextStep;      //下一步
    /**
     * Held so the timer can stop itself when the count runs out and so onDestroy can cancel it.
     */
    private Subscription countdownSubscription;
    /**
     * Kept so onDestroy can cancel a code request that has not answered yet.
     */
    private Subscription smsSubscription;
    /**
     * Number from the last get-code tap, written before validation; at submission it must equal
     * the account field, so the code goes with the same number.
     */
    private String phone;
    private String msgCode;
    /**
     * Seconds left, where 60 means idle; afterTextChanged uses exactly 60 to decide whether the
     * get-code button may be enabled.
     */
    private int countdown = 60;
    /**
     * Set only after a successful code request and never cleared, so one success unlocks
     * submission for every later attempt.
     */
    private boolean codeSent;

    @Override
    public void onResult(Object o) {
        // The cast throws ClassCastException if the result is not a JsonElement.
        showSuccessDialog((JsonElement) o);
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_forget_password1, R.string.find_password,-1,0);
    }

    @Override
    protected void setUpView() {
        passwdEt.addTextChangedListener(this);
    }

    @Override
    protected void setUpData() {
        setViewEnabled(nextStep,false);
        setViewEnabled(getcode,false);
        acount.addTextChangedListener(this);
        verMsgcode.addTextChangedListener(this);
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    @OnClick(R.id.getcode)
    public void onver_msgcodeClick() {
        sendVerifyCode();
    }

    @OnClick(R.id.next_step)
    public void onnext_stepClick() {
        hideSoftPanel(acount);
        String passwrd = passwdEt.getText().toString();
        String account = acount.getText().toString();

        // The checks run in order and only the first failure is shown: a valid number, a code
        // requested, a password of at least 6 characters, then the number unchanged since the
        // request. A valid number with a sent code and a 5-character password stops at the third
        // check.
        if(!StringUtils.isMobileNumber(account)){
            showToast(R.string.phone_error);
        }else if(!codeSent){
            showToast(getString(R.string.msg_code));
        }else if(passwrd.length() < 6){
            showToast(R.string.pwd_error_new);
        }else if(!TextUtils.equals(account, phone)){
            showToast("输入"+getString(R.string.phone_error_twice_not_equal));
        }else{
            // The code is read only here, so edits made after the request are what gets sent.
            msgCode = verMsgcode.getText().toString();
            mPresenter.resetPassword(account,msgCode,passwrd);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 获取验证码
     */
    private void sendVerifyCode() {
        hideSoftPanel(acount);
        // Stored before validation, so even an invalid entry replaces the number a code was sent
        // to.
        phone = acount.getText().toString();
        if(!StringUtils.isMobileNumber(phone)){
            showToast(R.string.phone_error);
        }else{
            // The progress bar shown here is hidden again in both onSuccess and onError.
            handProgressbar(true);
            smsSubscription = mModel.sendSmsCode(phone).subscribe(new ApiObserver<JsonElement>() {
                @Override
                public void onSuccess(JsonElement result) {
                    onCodeSent(result);
                }

                // codeSent and the countdown start only after the server accepts the request, so a
                // failed request leaves the button usable for another try.
                public void onCodeSent(JsonElement result){
                    handProgressbar(false);
                    codeSent = true;
                    showToast(getString(R.string.msg_code_sucess));

                    //更改按钮的样式
                    startCountdown();
                }

                @Override
                public void onError(String message) {
                    handProgressbar(false);
                    showToast(message);
                }
            });
        }
    }


    /**
     * 修改验证码状态
     */

    private void startCountdown() {
        //RxJava定时器
        countdownSubscription =  Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // The first tick fires at once, so the label counts 59, 58 and on down to
                        // 1, one step per second. The tick after 1 resets the count to 60,
                        // re-enables the button, restores its label and stops the timer, about 59
                        // seconds after the start.
                        if (countdown > 1) {
                            getcode.setText(String.format(getString(R.string.msg_code_wait), --countdown));
                            setViewEnabled(getcode,false);
                        }
                        else if (countdown <= 1 && countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                            countdown = 60;
                            setViewEnabled(getcode,true);
                            getcode.setText(getString(R.string.get_verification));
                            countdownSubscription.unsubscribe();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 99 that carries data is passed on as this
        // screen's own result before closing; any other result is ignored.
        if (requestCode == 99 && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The get-code button follows the account field only while no countdown runs; during a
        // countdown it stays disabled whatever is typed.
        if(countdown == 60 && !TextUtils.isEmpty(acount.getText().toString())){
            setViewEnabled(getcode,true);
        }else{
            setViewEnabled(getcode,false);
        }

        // Next step needs all three fields non-empty; number format and password length are
        // checked only on click.
        if(!TextUtils.isEmpty(verMsgcode.getText().toString())
                && !TextUtils.isEmpty(acount.getText().toString())
                && !TextUtils.isEmpty(passwdEt.getText().toString())){
            setViewEnabled(nextStep,true);
        }else{
            setViewEnabled(nextStep,false);
        }
    }

    private void setViewEnabled(TextView textView,boolean isEnabled){
        textView.setEnabled(isEnabled);
        textView.setClickable(isEnabled);
        textView.setAlpha(isEnabled ? 1.0f : 0.5f);
    }

    public void showSuccessDialog(JsonElement result) {
        handProgressbar(false);
        // The screen closes from the dismiss callback, so it stays open until the user dismisses
        // the notice.
        AppUtil.showNotification(getSupportFragmentManager(), "修改成功", new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so the analytics library records time spent on this
        // page.
        MobclickAgent.onPageStart("ForgetPasActivity1");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ForgetPasActivity1");
    }
    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no pending reply or timer tick updates the views of
        // a destroyed screen.
        if(smsSubscription != null) smsSubscription.unsubscribe();
        if(countdownSubscription != null) countdownSubscription.unsubscribe();
        super.onDestroy();
    }
}
