/*
 * Base for the app's dialog fragments. onCreateDialog builds a plain Dialog from the subclass
 * theme, inflates the subclass layout into rootView, makes the window full width with a
 * transparent background and the subclass gravity, and only then calls initViews. Subclasses
 * supply theme, layout and views through the abstract hooks, and may run setup first through
 * initEnv.
 */
package com.belrovio.widget.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.belrovio.R;

public abstract class BaseDialogFragment extends DialogFragment {
    protected View rootView;
    protected Dialog dialog;

    @Override
    public Dialog getDialog() {
        // Returns the dialog built here, so it is null until onCreateDialog has run.
        return this.dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        initEnv();
        // 去掉dialog的标题
        dialog = new Dialog(getContext(), getThemeResId());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // No parent is given, so layout_* attributes on the layout's root are not applied; the
        // window layout set below decides the size instead.
        rootView = LayoutInflater.from(getContext()).inflate(getLayoutResId(), null, false);
        dialog.setContentView(rootView);

        Window window = dialog.getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = getGravity();
        window.setAttributes(params);

        // Runs last so subclasses can look up views in rootView and find the window already
        // configured.
        initViews();
        return dialog;
    }

    public void initEnv() {

    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected abstract int getThemeResId();

    protected abstract int getLayoutResId();

    protected abstract void initViews();


    public void showDialog(FragmentManager manager) {
        // Every instance is shown under the same fragment tag.
        show(manager, "dialog");
    }

    /**
     * Style resource ids that subclasses can return from getThemeResId.
     */
    public interface Theme {
        int dialogStyle = R.style.Comm_dialog_style;

        int dialogFragmentAnimStyle = R.style.Comm_dialogfragment_windowAnimationStyle;
        int dialogFragmentTheme = R.style.Comm_dialogfragment;

        int selectDialogTheme = R.style.Select_dialog;
        int selectDialogAnimStyle = R.style.Select_dialog_windowAnimationStyle;

        int slideFromToLeftTheme = R.style.slide_from_to_left_theme;
        int slideFromToLeftAnimation = R.style.slide_from_to_left_animation;
    }
}
