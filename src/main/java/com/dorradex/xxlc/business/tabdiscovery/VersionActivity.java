/*
 * Shows the installed app's version name with a leading V, read from the package by DeviceUtils
 * when the view is set up. Page start and end are reported to the analytics SDK on resume and
 * pause.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.widget.TextView;

import butterknife.BindView;

import com.belrovio.util.DeviceUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;

/**
 * Shows the version of the installed app.
 */
public class VersionActivity extends BaseActivity4App {
    /**
     * Bound by ButterKnife by id; setUpView relies on it already being bound.
     */
    @BindView(R.id.tv_version)
    TextView tv_vision;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_version, getString(R.string.dis_curversion), -1, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("VersionActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("VersionActivity");
    }

    @Override
    protected void setUpView() {
        // A version name of 2.1.0 is shown as V2.1.0.
        tv_vision.setText("V" + DeviceUtils.getVersionName(this));
    }

    @Override
    protected void setUpData() {

    }
}
