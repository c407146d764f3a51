/*
 * List activity base that caches the current user during environment setup and adds ButterKnife
 * binding after the base class's own view binding.
 */
package com.dorradex.xxlc.base;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.belrovio.core.BaseListActivity;
import com.belrovio.core.BaseModel;
import com.belrovio.core.BasePresenter;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.common.manger.UserManager;

public abstract class BaseListActivity4App<P extends BasePresenter, M extends BaseModel, T> extends BaseListActivity<P, M, T> {
    protected User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEnv() {
        super.initEnv();
        mUser = UserManager.getInstance().getUser();
    }

    @Override
    protected void bindView() {
        // The base binding runs first, then ButterKnife binds this activity's annotated fields.
        super.bindView();
        ButterKnife.bind(this);
    }
}
