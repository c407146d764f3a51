/*
 * Dialog fragment that collects a password through the PassGuardEdit keyboard and hands the
 * encrypted result to a listener. newInstance packs two titles and two extra strings into the
 * arguments. initDialog configures the keyboard first and then copies the non-empty strings into
 * the header views. The cancel icon hides the keyboard and dismisses. The complete button passes
 * this fragment and the ciphertext to the CompleteListener, which decides whether to dismiss.
 * onStart widens the window to the display, and onStop runs PassGuardEdit.checkActivity and shows
 * a toast when it returns false.
 */
package com.dorradex.xxlc.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.passguard.PassGuardEdit;
import cn.passguard.doAction;

import com.dorradex.xxlc.R;

public class PassGuardFragment extends BaseDialogFragment {
    @BindView(R.id.edt_pass_guard)
    PassGuardEdit edtPassGuard;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Title2)
    TextView tvTitle2;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_freeCount)
    TextView tvFreeCount;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Optional: while it is null, tapping complete does nothing.
     */
    private CompleteListener completeListener;

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    /**
     * action1 is shown in tvMoney and action2 in tvFreeCount. A null or empty value leaves the
     * layout's own text in place.
     */
    public static PassGuardFragment newInstance(String title, String title2, String action1, String action2) {
        PassGuardFragment frag = new PassGuardFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("title2", title2);
        args.putString("action1", action1);
        args.putString("action2", action2);
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.Comm_dialog_style;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Sets the window width to the full display width in pixels, for example 1080 on a
            // 1080-pixel-wide screen, with height wrapping the content. getDialog() is null when
            // the fragment is not shown as a dialog, hence the check.
            dialog.getWindow().setLayout(metrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_passguard_fragment;
    }

    @Override
    protected void initDialog() {
        // The keyboard is set up before the arguments are read. Arguments must exist: a fragment
        // made without newInstance has none, and getString throws.
        initPassGuard();
        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        String title2 = bundle.getString("title2");
        String payMoney = bundle.getString("action1");
        String action = bundle.getString("action2");

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(title2)) {
            tvTitle2.setText(title2);
        }
        if (!TextUtils.isEmpty(payMoney)) {
            tvMoney.setText(payMoney);
        }
        if (!TextUtils.isEmpty(action)) {
            tvFreeCount.setText(action);
        }

    }


    private void initPassGuard() {
        PassGuardEdit.setLicense("Tk9YMFlQSnlnOEF5afpDGYsqIYSHNOcGH8gVk9RwFqvVKIogsTKcVLGeELK5R8V5S1Lamx85EGOQKkvlCFbnlOIhY9oTZZy1QbMyBQT5eTkrLXwRdxUHDgMIJtNMK7m5vIyMLL9DASY8iPE7syueTVjnce3nGSHydbrcO1OZN0GEbfcgQ7G5N0Fin9UTw6MwWaWMMPbOREYruKaKWMQHUVoPLgLwyFwBBMKkVNdekKSnOnHcBrZ7aILwVyQ1ETO4JceciBztmGPdmb4zNyUeEb7zdZAgAv2rXVZ8BtMkFLlmLjTvUqgcik48UJF2KJTjPiKvGHL0UGRwSMO7");
        PassGuardEdit.setNO_OFF(true); //是否关闭截屏攻击阻止
        edtPassGuard.setButtonPress(true); //设置键盘按键点击是否需要效果

        // The same empty callback serves both keyboard show and hide, so neither event triggers
        // any work here.
        doAction action = new doAction() {//键盘显示综合回调监听
            @Override
            public void doActionFunction() {
            }

        };
        edtPassGuard.setKeyBoardHideAction(action); //默认把action 用于键盘隐藏回调
        edtPassGuard.setKeyBoardShowAction(action); //默认把action 用于键盘显示回调
        edtPassGuard.setWatchOutside(true);  //watch Outside
        edtPassGuard.initPassGuardKeyBoard();
        edtPassGuard.setInputType(0);
        edtPassGuard.setScrollView(llPassword); //设置scrollview，让edittext获取焦点时，输入框自动显示
    }


    @Override
    public void onStop() {
        super.onStop();
        //校验判断界面安全性
        boolean safe = PassGuardEdit.checkActivity(getActivity());
        // A false result only produces a long toast; the dialog stays open.
        if (!safe) {
            Toast.makeText(getActivity(), "您的界面被覆盖，请确认环境是否安全！", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick({R.id.iv_cancel, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                // The keyboard is stopped only while it is showing. dismissAllowingStateLoss does
                // not throw if the activity state was already saved.
                if (edtPassGuard.isKeyBoardShowing()) {
                    edtPassGuard.StopPassGuardKeyBoard();
                }
                dismissAllowingStateLoss();
                break;
            case R.id.tv_complete:
                // The dialog stays open here. The listener receives this fragment so it can
                // dismiss it after handling the password.
                if (completeListener != null) {
                    completeListener.onComplete(this, edtPassGuard.getAESCiphertext());
                }
                break;
        }
    }

    public interface CompleteListener {
        void onComplete(PassGuardFragment fragment, String password);
    }
}
