/*
 * Shows the signed-in user's membership level, or a login button when nobody is signed in.
 * setUpView calls updateLoginViews, which reads the current user into mUser and switches between
 * the level views and the login button. Only when a user is present does it request the level from
 * UserApi and render the reply. Tapping the login button subscribes to LoginEvent on RxBus and
 * starts LoginActivity. Either a successful result or a matching event reruns setUpView, and
 * onDestroy drops the bus subscription.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.http.ApiFactory;
import com.belrovio.widget.event.RxBus;
import com.google.gson.JsonElement;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.business.login.LoginActivity;
import com.dorradex.xxlc.common.api.UserApi;
import com.dorradex.xxlc.common.event.LoginEvent;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.widget.custom.UnDragSeekBar;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class VipActivity extends BaseActivity4App {
    /**
     * The seven images img0 to img6 are set from the dis_vip0 to dis_vip6 resources according to
     * the user's level.
     */
    @BindView(R.id.img0)
    ImageView img0;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.img6)
    ImageView img6;
    @BindView(R.id.gologin)
    TextView gologin;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.seekbar)
    UnDragSeekBar seekbar;
    @BindView(R.id.levlayout)
    LinearLayout levlayout;

    private boolean loginPending; //从本页打开过登录界面

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_vip, getString(R.string.vip_title), -1, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("VipActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("VipActivity");
    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void setUpView() {
        //已登录时才加载会员信息
        if (!updateLoginViews()) {
            // Every reply reverses this call, because both showVipInfo and onError call
            // handProgressbar(false) first.
            handProgressbar(true);
            // The call runs on the io scheduler and its callbacks come back on the main thread,
            // which the view updates below need. mUser.userId was just read by updateLoginViews.
            ApiFactory.getInstance().createService(UserApi.class).getUserVip(
                    mUser.userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver() {

                        @Override
                        public void onSuccess(Object data) {
                            showVipInfo((JsonElement) data);
                        }

                        public void showVipInfo(JsonElement data) {
                            handProgressbar(false);
                            try {
                                // The reply is parsed through its text into org.json. getInt
                                // throws JSONException when "vip" or "maxVip" is missing or not a
                                // number, and the catch then leaves every view unchanged. That is
                                // why the progress call sits before the try.
                                JSONObject object = new JSONObject(data.toString());
                                int vip = object.getInt("vip");
                                object.getInt("maxVip");
                                name.setText(mUser.username);
                                int resId = 0;
                                // Picks the badge drawn to the right of the user name; for
                                // example, vip 2 gives ic_vip2.
                                switch (vip) {
                                    case 0:
                                        resId = R.mipmap.ic_vip0;
                                        break;
                                    case 1:
                                        resId = R.mipmap.ic_vip1;
                                        break;
                                    case 2:
                                        resId = R.mipmap.ic_vip2;
                                        break;
                                    case 3:
                                        resId = R.mipmap.ic_vip3;
                                        break;
                                    case 4:
                                        resId = R.mipmap.ic_vip4;
                                        break;
                                    case 5:
                                        resId = R.mipmap.ic_vip5;
                                        break;
                                    case 6:
                                        resId = R.mipmap.ic_vip6;
                                        break;
                                }

                                name.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(VipActivity.this, resId), null);

                                // Progress is the level times 100/6, truncated: levels 0 to 6 give
                                // 0, 16, 33, 50, 66, 83 and 100. For example, vip 4 is 66.67, cut
                                // to 66.
                                seekbar.setProgress((int) (vip * 16.666666666666667));
                                seekbar.setCanDrag(false);
                                // Only the image whose index equals vip gets its light variant.
                                // With vip 4, img4 is light and the other six are dark.
                                img0.setImageResource(vip == 0 ? R.mipmap.dis_vip0_light : R.mipmap.dis_vip0_drak);
                                img1.setImageResource(vip == 1 ? R.mipmap.dis_vip1_light : R.mipmap.dis_vip1_drak);
                                img2.setImageResource(vip == 2 ? R.mipmap.dis_vip2_light : R.mipmap.dis_vip2_drak);
                                img3.setImageResource(vip == 3 ? R.mipmap.dis_vip3_light : R.mipmap.dis_vip3_drak);
                                img4.setImageResource(vip == 4 ? R.mipmap.dis_vip4_light : R.mipmap.dis_vip4_drak);
                                img5.setImageResource(vip == 5 ? R.mipmap.dis_vip5_light : R.mipmap.dis_vip5_dark);
                                img6.setImageResource(vip == 6 ? R.mipmap.dis_vip6_light : R.mipmap.dis_vip6_drak);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }

                        @Override
                        public void onError(String e) {
                            // The error message is shown as a toast, and the views keep their
                            // current state.
                            handProgressbar(false);
                            showToast(e);
                        }


                    });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the LoginEvent subscription that onClick registers under this activity, so the bus
        // stops calling into it after destroy.
        RxBus.getInstance().unregister(this);
    }

    /**
     * Reloads mUser from UserManager and returns true when nobody is signed in. The level row, bar
     * and name show only when there is a user, and the login button only when there is none.
     */
    private boolean updateLoginViews() {
        mUser = UserManager.getInstance().getUser();
        levlayout.setVisibility(mUser == null ? View.GONE : View.VISIBLE);
        seekbar.setVisibility(mUser == null ? View.GONE : View.VISIBLE);
        name.setVisibility(mUser == null ? View.GONE : View.VISIBLE);
        gologin.setVisibility(mUser == null ? View.VISIBLE : View.GONE);

        return mUser == null;
    }

    @OnClick(R.id.gologin)
    public void onClick() {
        // Each tap registers a handler that reruns setUpView for a LoginEvent with action 0 once
        // loginPending is true, which the statement after this registration sets.
        RxBus.getInstance().register(this, LoginEvent.class, new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent loginEvent) {
                handleLoginEvent(loginEvent);
            }

            public void handleLoginEvent(LoginEvent event) {
                if (event.action == 0 && loginPending) {
                    setUpView();
                }
            }
        });
        loginPending = true;
        // Request code 106 is matched in onActivityResult, where RESULT_OK also reruns setUpView,
        // separately from the bus event.
        startActivityForResult(new Intent(this, LoginActivity.class), 106);

    }

    //回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result leaves the views as they are.
        if (requestCode == 106 && resultCode == RESULT_OK) {
            setUpView();
        }

    }


}
