/*
 * A centered, full-width dialog on the dialog_payfailed layout offering recharge or cancel.
 * Recharge first checks real-name status, then the bank card, through JumpManger, and opens
 * RechargeActivity only when both pass; every path dismisses the dialog.
 */
package com.dorradex.xxlc.business.tabproject;

import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.business.recharge.RechargeActivity;
import com.dorradex.xxlc.common.manger.JumpManger;
import com.dorradex.xxlc.widget.dialog.BaseDialogFragment;

public class PayDialogFragment extends BaseDialogFragment {

    public PayDialogFragment() {
    }

    public static PayDialogFragment newInstance() {
        return new PayDialogFragment();
    }

    @Override
    protected int getDialogStyle() {
        return R.style.Comm_dialog_style;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_payfailed;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void initDialog() {
        // Runs once the dialog exists; stretches the window to screen width and lets the height
        // follow the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.recharge)
    void recharge() {
        // Either failed check dismisses and returns, so the bank card is checked only after the
        // real-name check passes.
        if (!JumpManger.checkRealName(getContext(), getFragmentManager())) {
            dismiss();
            return;
        }
        if (!JumpManger.checkBankCard(getContext(), getFragmentManager())) {
            dismiss();
            return;
        }
        startActivity(new Intent(getContext(), RechargeActivity.class));
        dismiss();
    }

    @OnClick(R.id.cancel_str)
    void onCancelClick() {
        dismiss();
    }
}
