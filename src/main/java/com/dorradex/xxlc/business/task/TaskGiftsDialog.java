/*
 * Shows a centered gift dialog whose title and content strings travel through the arguments bundle
 * under the keys "title" and "title2". initDialog stretches the window to full width and sets both
 * texts only when arguments exist. Clicks on both buttons go to onClick, which dismisses only for
 * task_close.
 */
package com.dorradex.xxlc.business.task;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.widget.dialog.BaseDialogFragment;

public class TaskGiftsDialog extends BaseDialogFragment {

    @BindView(R.id.taskTitle)
    TextView taskTitle;
    @BindView(R.id.taskContent)
    TextView taskContent;


    public static TaskGiftsDialog newInstance(String title, String content) {

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        // The content is stored under "title2", and initDialog reads it back with that same key.
        bundle.putString("title2", content);
        TaskGiftsDialog taskGiftsDialog = new TaskGiftsDialog();
        taskGiftsDialog.setArguments(bundle);
        return taskGiftsDialog;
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
        return R.layout.dialog_task_gift;
    }

    @Override
    protected void initDialog() {
        dialog.getWindow().setLayout(-1, -2);
        Bundle bundle = getArguments();
        // When there are no arguments, both text views keep the text from the layout.
        if (null != bundle) {
            taskTitle.setText(bundle.getString("title"));
            taskContent.setText(bundle.getString("title2"));
        }

    }


    @OnClick({R.id.task_close, R.id.task_go})
    public void onClick(View view) {
        // Any id other than task_close, including task_go, reaches default and leaves the dialog
        // open.
        switch (view.getId()) {
            case R.id.task_close:
                dismiss();

                break;
            default:
                break;
        }
    }
}
