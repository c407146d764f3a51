/*
 * Builds a generic prompt dialog whose title, message, two button labels and outside-touch
 * cancelability travel in the fragment's argument Bundle. newInstance packs the values under fixed
 * keys. initDialog, called by the base class, reads the same keys back and shapes the views bound
 * by the generated binding. A tap on either button reports an index to the inherited clickListener
 * and then dismisses the dialog.
 */
package com.dorradex.xxlc.business.tabhome;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.widget.dialog.BaseDialogFragment;

public class TipDialog extends BaseDialogFragment {

    @BindView(R.id.msgTitle)
    TextView msgTitle;
    @BindView(R.id.goin)
    TextView posBtn;
    @BindView(R.id.cancel)
    TextView nagBtn;
    @BindView(R.id.signTip)
    TextView signTip;

    private String title;
    private String content;
    private String posText;
    private String nagText;
    private boolean canceable;

    /**
     * Use this factory: initDialog reads getArguments, which only this method fills. action1
     * labels the goin button and action2 labels the cancel button.
     */
    public static TipDialog newInstance(String title, String content, String action1, String action2, boolean canCanceable) {
        TipDialog dialog = new TipDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("action1", action1);
        bundle.putString("action2", action2);
        bundle.putBoolean("canCanceable", canCanceable);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.Comm_dialog_style;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_version;
    }


    @Override
    protected void initDialog() {
        // Full screen width, with height sized to the content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Bundle bundle = getArguments();
        title = bundle.getString("title");
        content = bundle.getString("content");
        posText = bundle.getString("action1");
        nagText = bundle.getString("action2");
        canceable = bundle.getBoolean("canCanceable");
        // getBoolean gives false when the key is absent, so outside taps then leave the dialog
        // open.
        getDialog().setCanceledOnTouchOutside(canceable);
        if (!TextUtils.isEmpty(title)) {
            msgTitle.setText(title);
        } else {
            msgTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            signTip.setText(content);
        }
        if(!TextUtils.isEmpty(posText)) {
            // a positive text of "0" hides the positive button
            if("0".equals(posText)) {
                posBtn.setVisibility(View.GONE);
            }
            posBtn.setText(posText);
        }
        if (!TextUtils.isEmpty(nagText)) {
            nagBtn.setText(nagText);
        }
        // Switching on a null String throws NullPointerException, so null becomes an empty string,
        // which matches no case.
        switch (nagText != null ? nagText : "") {
            case "马上升级":
                nagBtn.getPaint().setFakeBoldText(true);
                break;
            case "马上测评":
            case "重新测评":
                posBtn.setTextColor(getResources().getColor(R.color.txt_1));
                break;
        }

    }



    @OnClick({R.id.cancel, R.id.goin})
    public void onClick(View view) {
        // cancel reports 1 and goin reports 0 to the clickListener inherited from the base class.
        switch (view.getId()) {
            case R.id.cancel:
                if (clickListener != null) {
                    clickListener.onClick(1, view);
                }
                break;
            case R.id.goin:
                if (clickListener != null) {
                    clickListener.onClick(0, view);
                }
                break;
        }
        // Runs after every tap, so the dialog closes even when no listener is set.
        dismiss();
    }

}
