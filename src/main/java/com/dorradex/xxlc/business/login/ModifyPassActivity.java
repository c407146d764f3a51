/*
 * Changes the signed-in user's password, then signs the user out and opens the login screen. One
 * TextWatcher on all three fields enables submit at full opacity only while all are non-empty.
 * Submitting checks the new and confirm values locally and passes the user id, current and new
 * password to the presenter. showError ends progress with a toast. onResult shows a notice whose
 * dismissal clears stored user data, posts LoginEvent(1), starts LoginActivity and finishes.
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

import com.belrovio.util.SpUtil;
import com.belrovio.widget.LabelEditText;
import com.belrovio.widget.event.RxBus;
import com.google.gson.JsonElement;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.common.event.LoginEvent;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.util.AppUtil;

/**
 * 修改密码
 */
public class ModifyPassActivity extends BaseActivity4App<LPresenter, LModel> implements TextWatcher, LContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et1)
    LabelEditText et1;
    @BindView(R.id.et2)
    LabelEditText et2;
    @BindView(R.id.et3)
    LabelEditText et3;
    @BindView(R.id.goloign)
    TextView goloign;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_modify_password, R.string.modify_password, -1, 0);
    }

    @Override
    protected void setUpView() {
        // Starts disabled and half transparent while the fields are empty; afterTextChanged on any
        // field re-evaluates it.
        setSubmitEnabled(false);
        et1.addTextChangedListener(this);
        et2.addTextChangedListener(this);
        et3.addTextChangedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ModifyPassActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ModifyPassActivity");
    }

    @Override
    protected void setUpData() {

    }


    @OnClick(R.id.goloign)
    public void onClick() {
        String oldPwd = et1.getText().toString();
        String newPwd = et2.getText().toString();
        String comfrimPwd = et3.getText().toString();
        // New and confirm must each hold 6 to 16 characters before they are compared: "abc12" (5)
        // fails here even in both fields, while two differing 8-character values reach the
        // mismatch toast. The current password is sent as typed.
        if (newPwd.length() < 6 || newPwd.length() > 16) {
            showToast(getString(R.string.pwd_error_new));
            return;
        }
        if (comfrimPwd.length() < 6 || comfrimPwd.length() > 16) {
            showToast(getString(R.string.pwd_error_new));
            return;
        }
        if (!TextUtils.equals(newPwd, comfrimPwd)) {
            showToast(getString(R.string.modify_pwd_error));
            return;
        }
        handProgressbar(true);

        // Progress stays on until showError or handlePasswordChanged clears it.
        mPresenter.verifyAction(mUser.userId, oldPwd, newPwd);
    }

    private void setSubmitEnabled(boolean enabled) {
        goloign.setEnabled(enabled);
        goloign.setClickable(enabled);
        goloign.setAlpha(enabled ? 1.0f : 0.5f);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String currentPass = et1.getText().toString();
        String newPass = et2.getText().toString();
        String confirmPass = et3.getText().toString();
        if (!TextUtils.isEmpty(currentPass) && !TextUtils.isEmpty(newPass) && !TextUtils.isEmpty(confirmPass)) {
            setSubmitEnabled(true);
        } else {
            setSubmitEnabled(false);
        }
    }

    @Override
    public void showError(String error) {
        handProgressbar(false);
        showToast(error);
    }

    @Override
    public void onResult(Object result) {
        // The result is cast to JsonElement and otherwise unused; any other type raises
        // ClassCastException.
        handlePasswordChanged((JsonElement) result);
    }

    public void handlePasswordChanged(JsonElement result) {
        handProgressbar(false);
        AppUtil.showNotification(getSupportFragmentManager(), "修改成功", new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Id 0, empty name and gestrue_password, and isInvisible false overwrite the saved
                // sign-in; LoginActivity is then started without an "action" extra, so its
                // hasAction is false.
                UserManager.getInstance().clear();
                SpUtil.getInstance(ModifyPassActivity.this).putInt("USER_ID", 0);
                SpUtil.getInstance(ModifyPassActivity.this).putString("USER_NAME", "");
                SpUtil.getInstance(ModifyPassActivity.this).putString("gestrue_password", "");
                SpUtil.getInstance(ModifyPassActivity.this).putBoolean("isInvisible", false);
                RxBus.getInstance().post(new LoginEvent(1));
                startActivity(new Intent(ModifyPassActivity.this, LoginActivity.class));
                // -1 equals RESULT_OK, reported to the screen that opened this one.
                setResult(-1, getIntent());
                finish();
            }
        });

    }
}
