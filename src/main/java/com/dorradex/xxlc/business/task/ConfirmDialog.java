/*
 * Shows a centered dialog with an optional title, a body text and one button whose label can be
 * replaced. The three strings travel through the fragment arguments bundle, so instances must come
 * from newInstance. initDialog reads them back after the views are bound. It hides the title view
 * when no title is given, and it keeps the layout's own text when the body or button label is
 * empty. A tap on the button reports index 0 to the listener held by the base class and then
 * dismisses.
 */
package com.dorradex.xxlc.business.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.widget.dialog.BaseDialogFragment;

public class ConfirmDialog extends BaseDialogFragment {

    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.content)
    TextView contentView;
    @BindView(R.id.cancel)
    TextView cancel;

    String title;
    String content;
    String actionText;

    /**
     * The keys "title", "content" and "action" must match the ones initDialog reads. A null value
     * is stored and is later treated as empty.
     */
    public static ConfirmDialog newInstance(String title, String content, String action) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle data = new Bundle();
        data.putString("title", title);
        data.putString("content", content);
        data.putString("action",action);
        dialog.setArguments(data);

        return dialog;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.Comm_dialog_style;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_task_instuction;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void initDialog() {
        Bundle data = getArguments();
        title = data.getString("title");
        content = data.getString("content");
        actionText=data.getString("action");

        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout constants, so the window fills
        // the screen width and wraps its height.
        dialog.getWindow().setLayout(-1, -2);
        getDialog().setCanceledOnTouchOutside(pendingShow);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content))
            contentView.setText(content);

        if(!TextUtils.isEmpty(actionText))
            cancel.setText(actionText);


    }

    @OnClick(R.id.cancel)
    void onCancelClick() {
        // The listener is optional. dismiss runs whether or not a listener is set, and after the
        // callback when there is one.
        if (clickListener != null)
            clickListener.onClick(0, cancel);
        dismiss();
    }
}
