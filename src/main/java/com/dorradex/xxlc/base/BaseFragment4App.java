/*
 * Application-level base fragment that inflates the layout named by getLayoutId, binds it with
 * ButterKnife and caches the current user. Subclasses get a message helper that prefers a Snackbar
 * on the fragment's view and falls back to a Toast. They also get a lazily created progress dialog
 * that cannot be cancelled. On view destruction the fragment is handed to the application's watch
 * method and its ButterKnife bindings are released.
 */
package com.dorradex.xxlc.base;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrovio.core.BaseFragment4mvp;
import com.belrovio.core.BaseModel;
import com.belrovio.core.BasePresenter;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.XxlcApplication;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.common.manger.UserManager;

public abstract class BaseFragment4App<P extends BasePresenter, M extends BaseModel>
        extends BaseFragment4mvp<P, M> {
    private Unbinder unbinder;
    private ProgressDialog dialog;
    Snackbar snackbar = null;
    protected User mUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the view is not attached here; the container attaches the
        // returned view.
        rootView = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this, rootView);
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        // Detaches the view from any previous parent, since Android throws when a view that
        // already has a parent is added to another.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // The user is re-read on every view creation, not once per fragment.
        mUser = UserManager.getInstance().getUser();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        XxlcApplication.getInstance().watch(this);
        // Releases the bindings made in onCreateView before the base class tears down the view.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * 返回当前布局的ID
     *
     * @return
     */
    public abstract int getLayoutId();

    public void showToast(String msg) {
        // Without a context neither a Snackbar nor a Toast can be built, so the message is
        // dropped.
        if (getContext() == null) {
            return;
        }
        if (getView() != null) {
            snackbar = Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG);
            TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(14);
            // The listener dismisses whatever the shared snackbar field holds, which is the most
            // recently created one.
            snackbar.setAction("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    snackbar.dismiss();
                }
            });
            snackbar.show();
        } else {
            Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    /**
     * 显示隐藏ProgressDialog
     *
     * @param isShow
     */
    public void handProgressbar(boolean isShow) {
        if (isShow) {
            if (dialog == null) {
                dialog = new ProgressDialog(getContext());
                dialog.setMessage("Loading...");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
            }
            // Unlike the activity version, show is skipped while the dialog is already visible.
            if (!dialog.isShowing()) {
                dialog.show();
            }

        } else if (!isShow && dialog != null) {
            dialog.dismiss();
        }
    }
}
