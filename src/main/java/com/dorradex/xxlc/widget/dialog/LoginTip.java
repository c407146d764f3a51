/*
 * Centered, full-width login prompt with two buttons: the view with id cancel opens LoginActivity
 * and then closes the dialog, while cancel_action only closes it. Layout, style and gravity come
 * from the overridden hooks, and initDialog stretches the window.
 */
package com.dorradex.xxlc.widget.dialog;

import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;

import butterknife.OnClick;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.business.login.LoginActivity;

/**
 * 登录提示对话框
 */

public class LoginTip extends BaseDialogFragment {

    public static LoginTip newInstance() {
        LoginTip frag = new LoginTip();
        return frag;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.Comm_dialog_style;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_login_tip;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void initDialog() {
        // Width matches the parent and height wraps the content, so the prompt spans the screen
        // width. The dialog must already exist when initDialog runs.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.cancel)
    void onCancelClick() {
        startActivity(new Intent(getContext(), LoginActivity.class));
        dismiss();
    }

    @OnClick(R.id.cancel_action)
    void onCancel() {
        dismiss();
    }

}
