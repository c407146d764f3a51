/*
 * Runs a second-step password reset that takes the phone number and SMS code from the launching
 * intent and asks only for the new password. Tapping next checks the length, shows progress and
 * sends all three to the presenter's resetPassword. onResult turns the result into a success
 * dialog, and dismissing that dialog closes this screen and opens LoginActivity.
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

import com.belrovio.widget.PasswordEditText;
import com.google.gson.JsonElement;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.util.AppUtil;

public class ForgetPasActivity2 extends BaseActivity4App<LPresenter, LModel> implements TextWatcher, LContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.passwd_et)
    PasswordEditText passwdEt;
    @BindView(R.id.next_step)
    TextView nextStep;
    private String msgCode;
    private String mobile;

    @Override
    public void onResult(Object o) {
        showSuccessDialog((JsonElement) o);
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_forget_password2, R.string.reset_login_password,-1,0);
    }

    @Override
    protected void setUpView() {
        // getStringExtra returns null for an absent extra, and that null is passed to
        // resetPassword as is.
        mobile = getIntent().getStringExtra("mobile");
        msgCode = getIntent().getStringExtra("msgCode");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ForgetPasActivity2");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ForgetPasActivity2");
    }

    @Override
    protected void setUpData() {
        setNextEnabled(false);
        passwdEt.addTextChangedListener(this);
    }

    private void setNextEnabled(boolean isEnabled) {
        nextStep.setEnabled(isEnabled);
        nextStep.setClickable(isEnabled);
    }

    @OnClick(R.id.next_step)
    public void onClick() {
       String passwrd = passwdEt.getText().toString();
        // A non-empty password shorter than 6 characters, such as 5, gets a toast here and nothing
        // is sent.
        if(passwrd.length() < 6){
            this.showToast(R.string.pwd_error);
        }else{
            // The progress shown here is hidden by showError on failure or showSuccessDialog on
            // success.
            handProgressbar(true);
            hideSoftPanel(passwdEt);
            mPresenter.resetPassword(mobile,msgCode,passwrd);
        }

    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
        handProgressbar(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any text enables the button; the 6-character minimum is enforced only on click.
        if(TextUtils.isEmpty(s.toString())){
            setNextEnabled(false);
        }
        else{
            setNextEnabled(true);
        }
    }

    public void showSuccessDialog(JsonElement result) {
        handProgressbar(false);
        AppUtil.showNotification(getSupportFragmentManager(), "修改成功", new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // finish only schedules the close, so starting LoginActivity from this context
                // right after it still works.
                finish();
                startActivity(new Intent(ForgetPasActivity2.this, LoginActivity.class));
            }
        });
    }
}
