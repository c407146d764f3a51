/*
 * Base for the dialog fragments. onCreateDialog builds an untitled, cancelable Dialog from the
 * subclass's style and layout, binds the annotated views with ButterKnife, sizes and positions the
 * window, and then calls initDialog so the subclass can fill the bound views. The Unbinder made
 * there is released in onDestroyView, and dismiss events are forwarded to an optional listener set
 * from outside.
 */
package com.dorradex.xxlc.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.common.event.OnClickListner;

/**
 * Description: dialog的基类
 */

public abstract class BaseDialogFragment extends DialogFragment {

    protected Dialog dialog;
    protected boolean pendingShow;
    protected View rootView;
    public OnClickListner clickListener;
    private Unbinder unbinder;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Returns the dialog built in onCreateDialog, which is null until that method has run.
     */
    public Dialog getDialog() {
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        this.dialog = new Dialog(getContext(), getDialogStyle());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        this.rootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        // Binding happens before setContentView and initDialog so subclasses can use their view
        // fields in initDialog. The Unbinder is kept for onDestroyView.
        this.unbinder = ButterKnife.bind(this, rootView);
        dialog.setContentView(this.rootView);

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = getGravity();
        window.setAttributes(wlp);

        // Runs after the base window setup, so a subclass may replace the WRAP_CONTENT size or the
        // cancelable flags here.
        initDialog();
        dialog.setOnDismissListener(this);
        return dialog;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected abstract int getDialogStyle();

    public void showDialog(FragmentManager fragmentManager) {
        // Every dialog is added under the fixed tag "dialog".
        show(fragmentManager, "dialog");
    }

    protected abstract void initDialog();

    protected abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateDialog having set unbinder. Unbinding clears the bound view fields.
        this.unbinder.unbind();
    }

    /**
     * Shared style resource ids for subclasses to use.
     */
    public interface Theme {
        int commDialogStyle = R.style.Comm_dialog_style;
        int commDialogFragmentAnimStyle = R.style.Comm_dialogfragment_windowAnimationStyle;
        int commDialogFragment = R.style.Comm_dialogfragment;
        int selectDialog = R.style.Select_dialog;
        int selectDialogAnimStyle = R.style.Select_dialog_windowAnimationStyle;
        int slideFromToLeftTheme = R.style.slide_from_to_left_theme;
        int slideFromToLeftAnimation = R.style.slide_from_to_left_animation;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The outside listener runs after DialogFragment's own dismiss handling.
        if (dismissListener != null)
            dismissListener.onDismiss(dialog);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener l) {
        dismissListener = l;
    }

    public void setClickListener(OnClickListner clickListener) {
        this.clickListener = clickListener;
    }
}
