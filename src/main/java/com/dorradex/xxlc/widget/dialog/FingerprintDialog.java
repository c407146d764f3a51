/*
 * A centred dialog with title, content and cancel views. setTitle changes the title text and
 * shakes it, and the cancel button reports to the click listener and then closes the dialog.
 */
package com.dorradex.xxlc.widget.dialog;

import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorradex.xxlc.R;

public class FingerprintDialog extends BaseDialogFragment {


    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.content)
    TextView contentView;
    @BindView(R.id.cancel)
    TextView cancel;

    public static FingerprintDialog newInstance() {
        FingerprintDialog fingerprintDialog = new FingerprintDialog();
        return fingerprintDialog;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.Comm_dialog_style;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fingerprint;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void initDialog() {
    }

    /**
     * Needs titleView bound, so call it only after the dialog is created. The title moves from 0
     * to -20 px on x over 100 ms. Repeat count 3 in REVERSE mode gives four passes (left, back,
     * left, back, 400 ms in all) and ends where it started. The overshoot interpolator pushes each
     * pass a little past its end.
     */
    public void setTitle(String title) {
        titleView.setText(title);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -20, 0, 0);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(100);
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        titleView.startAnimation(translateAnimation);
    }


    @OnClick(R.id.cancel)
    void onCancelClick() {
        if (clickListener != null) {
            clickListener.onClick(0, cancel);
        }
        dismiss();
    }
}
