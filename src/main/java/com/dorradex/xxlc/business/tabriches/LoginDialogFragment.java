/*
 * Shows a full-width dialog anchored to the bottom of the screen. Tapping its login button opens
 * LoginActivity, and tapping its empty top area dismisses it. The click handlers are wired by
 * LoginDialogFragment_ViewBinding.
 */
package com.dorradex.xxlc.business.tabriches;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.business.login.LoginActivity;
import com.dorradex.xxlc.widget.dialog.BaseDialogFragment;

public class LoginDialogFragment extends BaseDialogFragment {

    public static LoginDialogFragment newInstance() {
        LoginDialogFragment f = new LoginDialogFragment();
        return f;
    }

    @Override
    protected void initDialog() {
        // Full width with a height that wraps the content, so the dialog fills the screen's width
        // at the bottom edge.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }


    @Override
    protected int getDialogStyle() {
        return R.style.Select_dialog_windowAnimationStyle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_login;
    }

    @OnClick(R.id.gologin)
    void onlogin() {
        // Opening the login screen does not dismiss this dialog.
        this.getContext().startActivity(new Intent(getContext(), LoginActivity.class));
    }

    @OnClick(R.id.empty_top)
    void OnClick(View view) {
        dismiss();
    }

}
