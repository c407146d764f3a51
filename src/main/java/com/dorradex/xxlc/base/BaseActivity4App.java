/*
 * Application-level base activity that loads the current user from UserManager during environment
 * setup and binds views with ButterKnife. It also offers a shared blocking progress dialog and
 * helpers to hide or show the soft keyboard. The dialog and the InputMethodManager are created on
 * first use and reused afterwards.
 */
package com.dorradex.xxlc.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.belrovio.core.BaseActivity;
import com.belrovio.core.BaseModel;
import com.belrovio.core.BasePresenter;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.common.manger.UserManager;

/**
 * 扩展基本配置
 */
public abstract class BaseActivity4App<P extends BasePresenter, M extends BaseModel> extends BaseActivity<P, M> {
    protected ProgressDialog dialog = null;
    protected User mUser;
    /**
     * Fetched from the system on the first keyboard call and cached for both keyboard helpers.
     */
    InputMethodManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEnv() {
        super.initEnv();
        // Re-read each time initEnv runs, so mUser reflects whatever UserManager holds at that
        // moment.
        mUser = UserManager.getInstance().getUser();
    }

    /**
     * View绑定
     */
    @Override
    protected void bindView() {
        // Replaces the base bindView without calling super.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 显示隐藏ProgressDialog
     *
     * @param isShow
     */
    @Override
    public void handProgressbar(boolean isShow) {
        if (isShow) {
            // Created once and reused. Back presses and outside touches cannot cancel it, so
            // callers must pass false to close it.
            if (dialog == null) {
                dialog = new ProgressDialog(this);
                dialog.setMessage("Loading ...");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
            }
            dialog.show();
        } else if (!isShow && dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftPanel(View view) {
        if (manager == null) {
            manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 显示键盘，打开
     */
    public void showSoftPanel(View view) {
        if (manager == null) {
            manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        manager.showSoftInput(view, 0);
    }
}
