package com.belrovio.core;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.belrovio.core.util.GenericUtil;

/**
 * Base tab page: once its view and activity exist, builds presenter and model from the type
 * arguments and calls init().
 */
public abstract class BaseFragment4mvp<P extends BasePresenter, M extends BaseModel> extends Fragment implements BaseView {
    protected View rootView;
    public P mPresenter;
    public M mModel;
    private FragmentActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter = GenericUtil.getType(this, 0);
        mModel = GenericUtil.getType(this, 1);
        if (mPresenter != null && mModel != null) {
            mPresenter.setMV(mModel, this);
        }
        init();
    }

    public abstract void init();

    /**
     * The activity this page was attached to, kept after it is detached.
     */
    public FragmentActivity getMyActivity() {
        return mActivity;
    }

    @Override
    public boolean isActivityFinished() {
        return mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed();
    }
}
