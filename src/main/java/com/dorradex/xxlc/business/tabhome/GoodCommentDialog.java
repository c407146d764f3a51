/*
 * Shows a fixed dialog from dialog_good_comment with no arguments or setup; each of its three
 * buttons only dismisses it.
 */
package com.dorradex.xxlc.business.tabhome;

import android.view.View;

import butterknife.OnClick;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.widget.dialog.BaseDialogFragment;

/**
 * 好评提名
 */

public class GoodCommentDialog extends BaseDialogFragment {

    public static GoodCommentDialog newInstance() {
        GoodCommentDialog fragment = new GoodCommentDialog();
        return fragment;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.Comm_dialog_style;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_good_comment;
    }

    @Override
    protected void initDialog() {

    }

    @OnClick({R.id.recharge, R.id.next, R.id.cancel_str})
    public void onClick(View v) {
        // The switch holds only a default case, so recharge, next and cancel_str all end the same
        // way.
        switch (v.getId()) {
            default:
                break;

        }
        dismiss();
    }
}
