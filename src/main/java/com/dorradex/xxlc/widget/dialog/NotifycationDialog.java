/*
 * Shows a centered, full-width message dialog that ignores back presses and outside touches and
 * closes itself after a delay. newInstance stores the text under the key notify. initDialog writes
 * that text into tipTv and starts a one-shot timer, kept in subscription, and onDestroyView
 * unsubscribes it.
 */
package com.dorradex.xxlc.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.dorradex.xxlc.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class NotifycationDialog extends BaseDialogFragment {

    public static NotifycationDialog newInstance(String msg) {
        NotifycationDialog frag = new NotifycationDialog();
        Bundle args = new Bundle();
        args.putString("notify", msg);
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.Comm_dialog_style;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_result_tip;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    private Subscription subscription;
    @BindView(R.id.tipTv)
    TextView tipTv;

    @Override
    protected void initDialog() {
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Arguments exist when the dialog is built through newInstance. A dialog made with the
        // plain constructor has none, and getString then throws.
        final Bundle bundle = getArguments();
        String tip = bundle.getString("notify");

        tipTv.setText(tip);
        // 1.5 秒后自动关闭
        subscription = Observable.timer(1500L, TimeUnit.MILLISECONDS)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (getDialog().isShowing()) {
                            dismiss();
                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ending the timer with the view stops it from reaching getDialog() after destruction.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
