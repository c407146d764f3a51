/*
 * A full-width input dialog with two layouts, chosen by the "iscash" argument. One is the
 * ll_password panel, whose password field reports on the keyboard's done action or on a
 * tv_complete click. The other is the ll_investPassword panel, whose goin button reports signTip's
 * text. Texts come from the argument Bundle written by the two factories and read in initDialog.
 * Results go to the InputListner, and each closing path hides the soft keyboard first.
 */
package com.dorradex.xxlc.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorradex.xxlc.R;

public class InputDialog extends BaseDialogFragment {


    @BindView(R.id.msgTitle)
    TextView msgTitle;
    @BindView(R.id.msgTitle2)
    TextView msgTitle2;
    @BindView(R.id.signTip)
    EditText signTip;
    @BindView(R.id.goin)
    TextView goin;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.tv_Title)
    TextView tv_Title;
    @BindView(R.id.tv_Title2)
    TextView tv_Title2;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_freeCount)
    TextView tv_freeCount;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;
    @BindView(R.id.ll_investPassword)
    LinearLayout ll_investPassword;
    /**
     * Must be set before the password panel is used, because its done action and tv_complete call
     * it directly. goin skips it when it is null.
     */
    InputListner inputListener;
    private String title;
    private String title2;
    private String action1;
    private String action2;
    private boolean isCash;
    private InputMethodManager manager;

    /**
     * Leaves "iscash" unset, so getBoolean reads false and the ll_investPassword panel is shown.
     * cancel and goin become the two buttons' labels.
     */
    public static InputDialog newInstance(String msgTitle, String msgTitle2, String cancel, String goin) {
        Bundle args = new Bundle();
        args.putString("title", msgTitle);
        args.putString("title2", msgTitle2);
        args.putString("action1", cancel);
        args.putString("action2", goin);
        InputDialog inputDialog = new InputDialog();
        inputDialog.setArguments(args);
        return inputDialog;
    }

    /**
     * Stores money and count under the same "action1" and "action2" keys that newInstance uses for
     * button labels. initDialog sends them to tv_money and tv_freeCount when isCash is true; with
     * isCash false they label the buttons instead.
     */
    public static InputDialog newCashInstance(String title, String title2, String money, String count, boolean isCash) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("title2", title2);
        args.putString("action1", money);
        args.putString("action2", count);
        args.putBoolean("iscash", isCash);
        InputDialog inputDialog = new InputDialog();
        inputDialog.setArguments(args);
        return inputDialog;
    }

    /**
     * Hides the keyboard for et_password and dismisses only if the dialog is still showing, so it
     * can be called after the dialog has already closed.
     */
    public void close() {
        hideKeyboard(et_password);
        if (dialog.isShowing()) {
            dismiss();
        }
    }

    public void setInputListener(InputListner inputListener) {
        this.inputListener = inputListener;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.Comm_dialog_style;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input;
    }

    @Override
    protected void initDialog() {
        // Runs after the base class sets WRAP_CONTENT, so this MATCH_PARENT width wins.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Bundle bundle = getArguments();
        title = bundle.getString("title");
        title2 = bundle.getString("title2");
        action1 = bundle.getString("action1");
        action2 = bundle.getString("action2");
        isCash = bundle.getBoolean("iscash");
        if (isCash) {
            ll_investPassword.setVisibility(View.GONE);
            ll_password.setVisibility(View.VISIBLE);

            // Null or empty arguments leave the layout's own text in place.
            if (!TextUtils.isEmpty(title)) {
                tv_Title.setText(title);
            }
            if (!TextUtils.isEmpty(title2)) {
                tv_Title2.setText(title2);
            }
            if (!TextUtils.isEmpty(action1)) {
                tv_money.setText(action1);
            }
            if (!TextUtils.isEmpty(action2)) {
                tv_freeCount.setText(action2);
            }
            et_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_DONE:
                            inputListener.onInputComplete(InputDialog.this, et_password.getText().toString());
                            break;
                        default:
                            break;
                    }
                    // Returning true consumes every editor action, not just IME_ACTION_DONE, and
                    // the dialog stays open after reporting.
                    return true;
                }
            });
        } else {
            ll_password.setVisibility(View.GONE);
            ll_investPassword.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(title)) {
                msgTitle.setText(title);
            }
            if (!TextUtils.isEmpty(title2)) {
                msgTitle2.setText(title2);
            }
            if (!TextUtils.isEmpty(action1)) {
                cancel.setText(action1);
            }
            if (!TextUtils.isEmpty(action2)) {
                goin.setText(action2);
            }
        }
    }


    @OnClick({R.id.goin, R.id.cancel, R.id.tv_complete, R.id.iv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goin:
                // goin hides the keyboard and calls dismiss before reporting signTip's text to the
                // listener.
                hideKeyboard(signTip);
                dismiss();
                if (inputListener != null) {
                    inputListener.onInputComplete(InputDialog.this, signTip.getText().toString());
                }
                break;
            case R.id.tv_complete:
                // Unlike goin, this reports the password without dismissing, and the listener
                // decides whether to call close().
                inputListener.onInputComplete(InputDialog.this, et_password.getText().toString());
                break;
            case R.id.cancel:
                hideKeyboard(signTip);
                dismiss();
                break;
            case R.id.iv_cancel:
                hideKeyboard(et_password);
                dismiss();
                break;
        }
    }

    /**
     * The InputMethodManager is fetched once and cached. getContext must be non-null, so call this
     * only while the fragment is attached.
     */
    public void hideKeyboard(EditText editText) {
        if (manager == null) {
            manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }

    public interface InputListner {
        void onInputComplete(InputDialog dialog, String content);
    }
}
