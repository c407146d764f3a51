/*
 * Centered dialog that reports the sign count given to newInstance and offers to open
 * SignActivity. newInstance stores the count in the arguments bundle. initDialog reads it back and
 * formats one of two tip strings into signTip. The style, gravity and layout come from the three
 * small overrides.
 */
package com.dorradex.xxlc.business.tabhome;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.widget.dialog.BaseDialogFragment;

public class SignDialog extends BaseDialogFragment {

    /**
     * The count travels in arguments under "sign_days" rather than in a field, so it survives the
     * fragment being recreated.
     */
    public static SignDialog newInstance(int signTimes) {
        Bundle args = new Bundle();
        args.putInt("sign_days", signTimes);
        SignDialog dialog = new SignDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.Comm_dialog_style;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tabhome_sign;
    }

    @BindView(R.id.signTip)
    TextView signTip;

    @Override
    protected void initDialog() {
        // Full width, with the height kept to the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Bundle args = getArguments();

        // Without arguments signTip keeps whatever text the layout gives it.
        if (args != null) {
            // getInt returns 0 when the key is absent, which takes the sign_sucess_tip branch.
            int signTimes = args.getInt("sign_days");
            // A count of exactly 1 uses sign_sucess_tip2 and any other count uses sign_sucess_tip;
            // for example, 5 is formatted into sign_sucess_tip.
            if (signTimes == 1) {
                signTip.setText(String.format(getString(R.string.sign_sucess_tip2), signTimes));
            } else {
                signTip.setText(String.format(getString(R.string.sign_sucess_tip), signTimes));
            }
        }
    }

    @OnClick({R.id.goin, R.id.cancel})
    public void onClick(View view) {
        // Both buttons close the dialog; goin also opens SignActivity with the fragment's context.
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.goin:
                dismiss();
                startActivity(new Intent(getContext(), SignActivity.class));
                break;
        }
    }
}
