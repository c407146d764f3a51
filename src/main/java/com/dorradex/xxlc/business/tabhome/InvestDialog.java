/*
 * Shows a two-button dialog whose button labels, optional tip text and outside-touch cancelling
 * come from its argument Bundle. newInstance writes the arguments, initDialog applies them to the
 * bound views, and a click on either button reports an index to clickListener and then dismisses
 * the dialog.
 */
package com.dorradex.xxlc.business.tabhome;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.widget.dialog.BaseDialogFragment;

public class InvestDialog extends BaseDialogFragment {
    private String content;
    @BindView(R.id.msgTitle)
    TextView msgTitle;
    @BindView(R.id.cancel)
    TextView nagBtn;
    @BindView(R.id.goin)
    TextView posBtn;
    private String primaryAction;
    private String secondaryAction;
    @BindView(R.id.signTip)
    TextView signTip;

    /**
     * The flag goes under the key canCanceable, spelled the same where initDialog reads it; no
     * content key is written, so the tip keeps its layout text unless a caller adds one.
     */
    public static InvestDialog newInstance(String toGetIn, String noToGet, boolean canCancelable) {
        InvestDialog investDialog = new InvestDialog();
        Bundle bundle = new Bundle();
        bundle.putString("action1", toGetIn);
        bundle.putString("action2", noToGet);
        bundle.putBoolean("canCanceable", canCancelable);
        investDialog.setArguments(bundle);
        return investDialog;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.Comm_dialog_style;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invest;
    }

    @Override
    protected void initDialog() {
        // -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height. getArguments must be
        // non-null, as newInstance ensures.
        getDialog().getWindow().setLayout(-1, -2);
        Bundle bundle = getArguments();
        this.content = bundle.getString("content");
        this.primaryAction = bundle.getString("action1");
        this.secondaryAction = bundle.getString("action2");
        this.pendingShow = bundle.getBoolean("canCanceable");
        getDialog().setCanceledOnTouchOutside(this.pendingShow);
        if (!TextUtils.isEmpty(this.content)) {
            this.signTip.setText(this.content);
        }
        if (!TextUtils.isEmpty(this.primaryAction)) {
            // "0" hides the positive button
            if ("0".equals(this.primaryAction)) {
                // 8 is View.GONE; the button still receives the text 0 below but stays hidden.
                this.posBtn.setVisibility(8);
            }
            this.posBtn.setText(this.primaryAction);
        }
        if (!TextUtils.isEmpty(this.secondaryAction)) {
            this.nagBtn.setText(this.secondaryAction);
        }
        // Only this exact label gets bold text; any other keeps normal weight.
        if ("马上升级".equals(this.secondaryAction)) {
            this.nagBtn.getPaint().setFakeBoldText(true);
        }
    }

    @OnClick({R.id.cancel, R.id.goin})
    public void onClick(View view) {
        // goin reports index 0 and cancel index 1; without a listener nothing is reported, but
        // dismiss still runs.
        switch (view.getId()) {
            case R.id.goin:
                if (this.clickListener != null) {
                    this.clickListener.onClick(0, view);
                    break;
                }
                break;
            case R.id.cancel:
                if (this.clickListener != null) {
                    this.clickListener.onClick(1, view);
                    break;
                }
                break;
        }
        dismiss();
    }
}
