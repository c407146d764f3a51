/*
 * Signs a user in with a mobile number and password, and opens the register or forgot-password
 * screens. Both fields share one TextWatcher that enables submit only while both are non-empty.
 * Submitting, by button or the keyboard's done action, validates locally, shows progress and
 * passes phone, password and the stored CLIENTID to the presenter. showError ends progress with a
 * toast. onResult persists id and name and shows a notice; once it is dismissed, the user is
 * saved, bus events are posted and the screen finishes with RESULT_OK.
 */
package com.dorradex.xxlc.business.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.util.SpUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.LabelEditText;
import com.belrovio.widget.PasswordEditText;
import com.belrovio.widget.event.RxBus;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.common.event.GestrueBackEvent;
import com.dorradex.xxlc.common.event.LoginEvent;
import com.dorradex.xxlc.common.event.SwitchTabEvent;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.util.AppUtil;

/**
 * Description:登录
 */
public class LoginActivity extends BaseActivity4App<LPresenter, LModel> implements TextWatcher, LContract.View {

    @BindView(R.id.username_et)
    LabelEditText usernameEt;
    @BindView(R.id.passwd_et)
    PasswordEditText passwdEt;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.sv)
    ScrollView sv;

    /**
     * Set in setUpView from whether the launching Intent carries an "action" extra; when true,
     * handleLoginSuccess first wipes stored sign-in keys.
     */
    private boolean hasAction;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_login, "", -1, 0);
    }

    @Override
    protected void setUpView() {
        // Colour 0 is fully transparent, so the layout behind the toolbar shows through.
        mToolbar.setBackgroundColor(0);
        hasAction = getIntent().hasExtra("action");
        resetToolbarLayoutParams();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name so the analytics page opens
        // and closes together.
        MobclickAgent.onPageStart("LoginActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoginActivity");
    }

    @Override
    protected void setUpData() {
        // Starts disabled because both fields are empty; afterTextChanged re-enables it.
        setSubmitEnabled(false);
        usernameEt.addTextChangedListener(this);
        passwdEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Done on the password keyboard hides it and submits, the same path as the button; true is
        // returned for every action id, so the editor's default handling never runs.
        passwdEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        hideSoftPanel(passwdEt);
                        submitLogin();
                        break;
                }
                return true;
            }
        });
        passwdEt.addTextChangedListener(this);
        passwdEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // post defers the scroll until queued layout work has run, so fullScroll
                    // reaches the real bottom once the field gains focus.
                    sv.post(new Runnable() {
                        @Override
                        public void run() {
                            sv.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }
            }
        });
    }


    @OnClick({R.id.goregister, R.id.submit_tv, R.id.goforget})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goregister:
                startActivityForResult(new Intent(this, RegisterActivity.class), 98);
                break;
            case R.id.submit_tv:
                submitLogin();
                break;
            case R.id.goforget:
                startActivityForResult(new Intent(this, ForgetPasActivity1.class), 99);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns act. For 98, success=1 finishes this screen and a missing extra
        // reads as 0, so it stays. For 99, clearing the fields also fires afterTextChanged, which
        // disables submit.
        if (resultCode == RESULT_OK) {
            if (requestCode == 98 && data != null) {
                int success = data.getIntExtra("success", 0);
                if (success == 1) {
                    finish();
                }
            } else if (requestCode == 99) {
                usernameEt.setText("");
                passwdEt.setText("");
            }
        }
    }

    /**
     * 提交登录
     */
    private void submitLogin() {
        String phone = usernameEt.getText().toString();
        String pwd = passwdEt.getText().toString();
        // Each check stops at its first failure with a toast, so an invalid number never reaches
        // the password check.
        if (!StringUtils.isMobileNumber(phone)) {
            showToast(getString(R.string.phone_error));
            return;
        }
        // Bounds are inclusive: 6 to 16 characters pass, so 5 or 17 characters are rejected.
        if (pwd.length() < 6 || pwd.length() > 16) {
            showToast(getString(R.string.pwd_error));
            return;
        }
        hideSoftPanel(usernameEt);
        // Progress stays on until showError or handleLoginSuccess turns it off.
        handProgressbar(true);
        mPresenter.updatePhone(phone, pwd, SpUtil.getInstance(this).getString("CLIENTID"));
    }

    // 如果登录失败，处理错误信息
    @Override
    public void showError(String error) {
        handProgressbar(false);
        showToast(error);
    }

    public void handleLoginSuccess(final User user) {
        // Name and id are rewritten just below, so after this branch only gestrue_password and
        // USER_KEY stay null.
        if (hasAction) {
            SpUtil.getInstance(getApplicationContext()).putString("USER_NAME", null);
            SpUtil.getInstance(getApplicationContext()).putInt("USER_ID", 0);
            SpUtil.getInstance(getApplicationContext()).putString("gestrue_password", null);
            SpUtil.getInstance(getApplicationContext()).putString("USER_KEY", null);
        }
        SpUtil.getInstance(this).putInt("USER_ID", user.userId);
        SpUtil.getInstance(this).putString("USER_NAME", user.username);
        MobclickAgent.onProfileSignIn(user.userId + "");
        handProgressbar(false);
        // The rest waits for the notice to be dismissed; -1 passed to setResult equals RESULT_OK
        // and returns the launching Intent.
        AppUtil.showNotification(getSupportFragmentManager(), "登录成功", new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                UserManager.getInstance().saveUser(user);
                RxBus.getInstance().post(new LoginEvent(0));
                RxBus.getInstance().post(new GestrueBackEvent(1));
                RxBus.getInstance().post(new SwitchTabEvent(-1));
                setResult(-1, getIntent());
                finish();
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
        // Both fields are read, not just the edited one, because this listener serves both.
        String phone = usernameEt.getText().toString();
        String pwd = passwdEt.getText().toString();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
            setSubmitEnabled(true);
        } else {
            setSubmitEnabled(false);
        }
    }

    private void setSubmitEnabled(boolean enabled) {
        submitTv.setEnabled(enabled);
        submitTv.setClickable(enabled);
    }

    @Override
    public void onResult(Object data) {
        // The cast is unchecked, so any non-User result raises ClassCastException.
        handleLoginSuccess((User) data);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
