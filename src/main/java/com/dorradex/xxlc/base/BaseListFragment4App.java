/*
 * List fragment base that creates its presenter and model from the subclass's generic type
 * arguments, wires them together and then runs the subclass's setup hook. Messages appear as a
 * styled Snackbar anchored on the list, or as a Toast when no list view exists.
 */
package com.dorradex.xxlc.base;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belrovio.core.BaseListFragment;
import com.belrovio.core.BaseModel;
import com.belrovio.core.BasePresenter;
import com.belrovio.core.BaseView;
import com.belrovio.core.util.GenericUtil;
import com.dorradex.xxlc.R;

public abstract class BaseListFragment4App<P extends BasePresenter, M extends BaseModel, T> extends BaseListFragment<T> {
    public P mPresenter;
    public M mModel;
    private Snackbar snackbar;

    @Override
    public void init() {
        // Presenter and model are created only for fragments that implement BaseView. Indexes 0
        // and 1 pick the P and M type arguments, and setMV runs only when both are non-null.
        if (this instanceof BaseView) {
            mPresenter = (P) GenericUtil.getType(this, 0);
            mModel = (M) GenericUtil.getType(this, 1);
            if (mPresenter != null && mModel != null) {
                mPresenter.setMV(mModel, this);
            }
        }
        // Runs in every case, after the wiring, so subclasses can use mPresenter here when it was
        // created.
        onActivityCreat();
    }

    protected abstract void onActivityCreat();

    public void showToast(String msg) {
        if (recycler != null) {
            // Anchored on the recycler; the action listener dismisses the latest snackbar held in
            // the field.
            snackbar = Snackbar.make(recycler, msg, Snackbar.LENGTH_LONG);
            TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(14);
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
}
