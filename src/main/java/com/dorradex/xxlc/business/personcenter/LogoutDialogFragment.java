/*
 * Bottom dialog that confirms logout. On confirm it clears UserManager, signs the analytics
 * profile off, resets the stored user id, name, gesture pattern and isInvisible flag, posts
 * LoginEvent(1) on RxBus, calls the optional listener and dismisses. Cancel only dismisses.
 */
package com.dorradex.xxlc.business.personcenter;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.OnClick;

import com.belrovio.util.SpUtil;
import com.belrovio.widget.event.RxBus;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.common.event.LoginEvent;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.widget.dialog.BaseDialogFragment;

public class LogoutDialogFragment extends BaseDialogFragment {

    public static LogoutDialogFragment createInstance() {
        return new LogoutDialogFragment();
    }

    View.OnClickListener logoutListener;

    @Override
    protected int getDialogStyle() {
        return R.style.Comm_dialog_style;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_logout_tip;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initDialog() {
        // Stretches the window to full width, with the height set by its content.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.sale_logout)
    void onLogout() {
        UserManager.getInstance().clear();
        MobclickAgent.onProfileSignOff();
        SpUtil.getInstance(getContext()).putInt("USER_ID", 0);
        SpUtil.getInstance(getContext()).putString("USER_NAME", "");
        // Stored as an empty string. GestrueActivity tests it with TextUtils.isEmpty, so it counts
        // as no pattern there.
        SpUtil.getInstance(getContext()).putString("gestrue_password", "");
        SpUtil.getInstance(getContext()).putBoolean("isInvisible", false);
        RxBus.getInstance().post(new LoginEvent(1));
        if (logoutListener != null) {
            // The listener is optional and receives null as its view argument.
            logoutListener.onClick(null);
        }
        dismiss();
    }

    @OnClick(R.id.cancel)
    void onCancel() {
        dismiss();
    }

    public void setOnLogoutListener(View.OnClickListener logoutListener) {
        this.logoutListener = logoutListener;
    }
}
