/*
 * Presents the invite screen. Tapping the invite text opens a share dialog carrying a registration
 * link built from the stored user id. Tapping the record text or any menu item opens
 * InviteDetailActivity through JumpManger.startActivityIfLoggedIn. Page start and end are reported
 * to MobclickAgent in onResume and onPause. Share outcomes arrive through a listener that toasts
 * the result or opens QRActivity. onActivityResult forwards results to UMShareAPI so the share SDK
 * receives them.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.util.LogUtil;
import com.belrovio.util.SpUtil;
import com.belrovio.widget.dialog.ShareDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.common.manger.JumpManger;

public class InviteActivity extends BaseActivity4App {
    @BindView(R.id.tv_invite)
    TextView invite;
    @BindView(R.id.invite_record)
    TextView invite_record;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_invite, getString(R.string.invite_gifts), -1, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("InviteActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InviteActivity");
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The item is not inspected, so every menu item leads to the invite detail screen.
        JumpManger.startActivityIfLoggedIn(this, getSupportFragmentManager(), new Intent(this, com.dorradex.xxlc.business.tabdiscovery.InviteDetailActivity.class));
        return super.onMenuItemClick(item);
    }

    @OnClick({R.id.tv_invite, R.id.invite_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invite:
                showDialog();
                break;
            case R.id.invite_record:
                JumpManger.startActivityIfLoggedIn(this, getSupportFragmentManager(), new Intent(this, com.dorradex.xxlc.business.tabdiscovery.InviteDetailActivity.class));
                break;
        }
    }

    private void showDialog() {
        ShareDialog shareDialog = ShareDialog.newInstance(1);
        // The link embeds USER_ID read from SpUtil under Env.currentH5BaseUrl. For example, user
        // 42 yields .../mobile/expand/invite_42/reg.html.
        UMWeb umWeb = new UMWeb(Env.currentH5BaseUrl+"/mobile/expand/invite_"+ SpUtil.getInstance(this).getInt("USER_ID") +"/reg.html");
        umWeb.setTitle("示例金服，用心呵护您的每一分投资！");
        umWeb.setThumb(new UMImage(this, R.mipmap.ic_launcher));
        umWeb.setDescription("注册就送388元新手红包，更多福利等着您，还不赶快注册！");
        shareDialog.setWebMedia(umWeb);

        // The listener is attached before the dialog is shown.
        setShareListener(shareDialog);

        shareDialog.showDialog(getSupportFragmentManager());
    }

    private void setShareListener(ShareDialog shareDialog) {
        shareDialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShareResult(int code, SHARE_MEDIA share_media, String msg) {
                LogUtil.logError(msg);
                // -1 failed, 0 cancelled, 1 succeeded, 2 QR code chosen
                switch (code){
                    case -1:
                        showToast("分享失败了");
                        break;
                    case 0:
                        showToast("您取消了分享");
                        break;
                    case 1:
                        showToast("分享成功");
                        break;
                    case 2:
                        // Code 2 opens QRActivity instead of toasting. Any code outside -1 to 2
                        // produces only the log line above.
                        startActivity(new Intent(InviteActivity.this, QRActivity.class));
                        break;
                }
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to UMShareAPI after the base class has handled it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
