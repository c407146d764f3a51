/*
 * Builds the user's invite registration link from the current H5 base url and the user id kept in
 * SpUtil, and shows it as a 400 by 400 QR bitmap when the view is set up. Page start and end are
 * reported to the analytics SDK on resume and pause.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.widget.ImageView;

import com.belrovio.util.SpUtil;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.util.QRCodeUtil;

/**
 * The user's invite link (the one InviteActivity shares) drawn as a QR code.
 */
public class QRActivity extends BaseActivity4App {
    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_qr, "邀请二维码", -1, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("QRActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("QRActivity");
    }

    @Override
    protected void setUpView() {
        // The link has the form base + "/mobile/expand/invite_" + id + "/reg.html"; for example,
        // id 42 gives base/mobile/expand/invite_42/reg.html.
        String url = Env.currentH5BaseUrl + "/mobile/expand/invite_" + SpUtil.getInstance(this).getInt("USER_ID") + "/reg.html";
        ((ImageView) findViewById(R.id.iv_qr)).setImageBitmap(QRCodeUtil.createQrCodeBitmap(url, 400, 400));
    }

    @Override
    protected void setUpData() {

    }
}
