/*
 * Shows the outcome screen after a completed step, chosen by the int extra action, which defaults
 * to 1. Action 1 is the real-name case: next opens BankActivity for a result when the user is
 * logged in, and stroll posts SwitchTabEvent(0). Any other action changes the title and texts;
 * next posts SwitchTabEvent(1) and stroll posts SwitchTabEvent(3), and both finish. Key presses
 * are swallowed and the back view is hidden, so the two buttons are the way out.
 */
package com.dorradex.xxlc.business.personcenter;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.widget.event.RxBus;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.business.bankcard.BankActivity;
import com.dorradex.xxlc.business.login.LModel;
import com.dorradex.xxlc.business.login.LPresenter;
import com.dorradex.xxlc.common.event.SwitchTabEvent;
import com.dorradex.xxlc.common.manger.JumpManger;

public class AuthCompleteActivity extends BaseActivity4App<LPresenter, LModel> {
    @BindView(R.id.tv_next)
    TextView next;
    @BindView(R.id.tv_stroll)
    TextView stroll;
    @BindView(R.id.tv_message)
    TextView message;
    @BindView(R.id.return_back)
    TextView back;
    private int action;

    @Override
    protected void setUpContentView() {
        // Read before setContentView because the title depends on it; a missing extra gives 1, the
        // real-name case.
        action = getIntent().getIntExtra("action", 1);
        setContentView(R.layout.activity_authencomplete, action == 1 ? R.string.real_name_auth : R.string.depository_complete, -1, 0);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AuthCompleteActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AuthCompleteActivity");
    }

    @Override
    protected void setUpView() {
        back.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_next, R.id.tv_stroll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                if (action == 1) {
                    // Request code 107 is matched in onActivityResult to close this screen when
                    // the bank screen returns data.
                    JumpManger.startActivityForResultIfLoggedIn(this, getSupportFragmentManager(),
                            new Intent(this, BankActivity.class), 107);
                } else {
                    RxBus.getInstance().post(new SwitchTabEvent(1));
                    finish();
                }
                break;
            case R.id.tv_stroll:
                if (action == 1) {
                    RxBus.getInstance().post(new SwitchTabEvent(0));
                } else {
                    RxBus.getInstance().post(new SwitchTabEvent(3));
                }
                // Both stroll branches finish after posting the tab switch.
                finish();
                break;
        }
    }

    @Override
    protected void setUpData() {
        // Action 1 keeps the layout's texts. Action 2 sets the bank-card-bound message, and any
        // other value sets the depository-account message. Both get the same button labels.
        if (action != 1) {
            if (action == 2) {
                message.setText("您已成功绑定银行卡");
            } else {
                message.setText("您已成功开通存管账户");
            }
            next.setText("马上投资");
            stroll.setText("我的账户");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽后退事件
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result carrying non-null data for request 107 closes this screen; a return
        // without data leaves it open.
        if (requestCode == 107 && data != null) {
            finish();
        }
    }
}
