/*
 * Hosts the app's four-tab main screen. setUpView builds a bottom NavigateLayout with bundled
 * icons, then requests remote icons, loads them as bitmaps on a worker thread and rebuilds the
 * tabs once four pairs have arrived. setUpData refreshes the logged-in user's account flags,
 * starts update and login-state checks, and subscribes to SwitchTabEvent so other screens can
 * change tabs, trigger a delayed user refresh or queue a dialog for the next onResume. An
 * unread-message broadcast receiver and the bus subscription are registered there and released in
 * onDestroy. A second back press within two seconds ends the process.
 */
package com.dorradex.xxlc.business.tabmain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.belrovio.http.ApiFactory;
import com.belrovio.util.DeviceUtils;
import com.belrovio.util.LogUtil;
import com.belrovio.util.SpUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.event.RxBus;
import com.google.gson.JsonElement;
import com.sobot.chat.SobotApi;
import com.sobot.chat.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.ApiResult;
import com.dorradex.xxlc.bean.Project;
import com.dorradex.xxlc.bean.TabIcon;
import com.dorradex.xxlc.business.login.LoginActivity;
import com.dorradex.xxlc.business.tabdiscovery.DiscoveryFragment;
import com.dorradex.xxlc.business.tabhome.ActivityDialog;
import com.dorradex.xxlc.business.tabhome.HomeFragment;
import com.dorradex.xxlc.business.tabproject.ProjectFragment;
import com.dorradex.xxlc.business.tabriches.RichesFragment;
import com.dorradex.xxlc.common.api.TabHomeApi;
import com.dorradex.xxlc.common.api.UserApi;
import com.dorradex.xxlc.common.event.LoginEvent;
import com.dorradex.xxlc.common.event.SwitchTabEvent;
import com.dorradex.xxlc.common.event.onFragmentIntercepterListner;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.util.AppUtil;
import com.dorradex.xxlc.util.DownloadUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.strategy.UpdateStrategy;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Description : 应用主页面Activity
 */


public class MainActivity extends BaseActivity4App implements onFragmentIntercepterListner {

    /**
     * Filled by MainActivity_ViewBinding, which requires both views, so binding fails if the
     * layout lacks either id.
     */
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.NavigateLayout)
    NavigateLayout navigateLayout;

    /**
     * One [unselected, selected] drawable pair per tab, in tab order, appended by loadTabIcon from
     * the worker thread; nothing removes entries, and setUpTabs reads only indices 0 to 3.
     */
    public List<List<Drawable>> tabIcons = new ArrayList<>();
    /**
     * The most recently loaded pair; each successful loadTabIcon call replaces it with a new list
     * before adding that list to tabIcons.
     */
    public List<Drawable> tabDrawables;
    /**
     * Screen width in pixels, set by initScreenWidth; loadTabIcon switches on this exact value to
     * pick the icon size.
     */
    public int screenWidth;

    /**
     * Time of the last back press that showed the exit toast; zero until the first press.
     */
    private long lastBackPressTime = 0;
    /**
     * Set when a SwitchTabEvent with index 5 arrives and cleared in onResume after the dialog is
     * shown, so each such event yields one dialog.
     */
    private boolean shouldShowDialog;
    private MyReceiver receiver;
    private Project project;

    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    /**
     * Overrides the persistable variant without calling super, so this overload writes nothing to
     * either bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off the analytics agent's automatic activity tracking; onResume and onPause below
        // report this activity themselves.
        MobclickAgent.openActivityDurationTrack(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Shows the dialog queued by a tab-switch event with index 5 the next time the activity
        // resumes, then clears the flag so it is not shown again on later resumes.
        if (shouldShowDialog) {
            ActivityDialog.newInstance(null, null, null, 4).showDialog(getSupportFragmentManager());
            shouldShowDialog = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void setUpView() {
        // 加载默认的tab，后续调用接口替换
        setUpTabs(null);
        //获取屏幕宽度，便于匹配底部tab icon
        initScreenWidth();
        // Runs after initScreenWidth because loadTabIcon, reached later from this request, sizes
        // the bitmaps by screenWidth.
        fetchTabIcons();
    }

    @Override
    protected void setUpData() {
        // fetchUserStatus dereferences mUser.userId, so it is only called when a user is present.
        if (mUser != null) {
            fetchUserStatus();
        }
        String UUID = DeviceUtils.getUuid(getApplicationContext());
        DeviceUtils.getDeviceId(getApplicationContext());
        AppUtil.checkAppUpdate(this, DeviceUtils.getVersionName(getApplicationContext()));
        //注册页面切换事件的订阅
        RxBus.getInstance().register(this, SwitchTabEvent.class, new Action1() {
            @Override
            public void call(Object o) {
                onSwitchTab((SwitchTabEvent) o);
            }

            public void onSwitchTab(final SwitchTabEvent event) {
                // navigateLayout is changed below, so the handling is moved onto the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Re-reads the user from UserManager so a login or logout since setUpData
                        // is taken into account.
                        mUser = UserManager.getInstance().getUser();
                        if (mUser != null) {
                            // This Handler is created on the UI thread, so fetchUserStatus runs
                            // there after a 2000 ms delay.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    fetchUserStatus();
                                }
                            }, 2000);
                        }
                        // Index 5 is not a tab: it selects the first tab and queues the dialog for
                        // onResume. Other non-negative values go straight to setCheckedTab;
                        // negative values change no tab, though the user refresh above still
                        // happens.
                        if (event.tabIndex == 5) {
                            navigateLayout.setCheckedTab(0);
                            shouldShowDialog = true;
                        } else if (event.tabIndex >= 0) {
                            navigateLayout.setCheckedTab(event.tabIndex);//切换到对应页面
                        }
                    }
                });
            }
        });
        // Runs on every setUpData call, after the bus subscription, and may clear the stored user
        // and open the login screen.
        checkLoginState();
        //初始化智齿客服
        SobotApi.initSobotChannel(getApplicationContext());
        //注册未读消息广播
        if (receiver == null) {
            receiver = new MyReceiver();
        }
        // Listens only for the unread-count broadcast action; onDestroy unregisters this receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("sobot_unreadCountBrocast");
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void onIntercept(Bundle bundle) {//附带参数拦截点击底部tab
        // Both keys default to 0 when absent, so such a bundle hides the indicator on tab 0; with
        // msg_count 3 and indicator_index 2 the call is updateIndicator(true, 2, 3).
        int messageCount = bundle.getInt("msg_count");
        int currentIndex = bundle.getInt("indicator_index");
        navigateLayout.updateIndicator(messageCount != 0, currentIndex, messageCount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so flows it launched from this activity can
        // complete their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取屏幕宽度，便于设定底部tab栏的大小
     */
    private void initScreenWidth() {
        // Display.getWidth gives the width in pixels, e.g. 1080 on a 1080x1920 portrait screen.
        @SuppressWarnings("deprecation")
        int width = getWindowManager().getDefaultDisplay().getWidth();
        screenWidth = width;
        LogUtil.logError("screenWith==" + screenWidth);
    }

    private void processTabIcons(final ArrayList<TabIcon> icons) {
        // Only a list of exactly four icons, one per tab, is used; any other size leaves the
        // bundled icons in place.
        if (icons != null && icons.size() == 4) {
            // loadTabIcon blocks on Glide's get(), so the four loads run one after another on a
            // new worker thread instead of the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < icons.size(); i++) {
                        loadTabIcon(icons.get(i).basePic, icons.get(i).selectedPic);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A failed load adds no pair, so fewer than four entries keeps the
                            // bundled icons.
                            if (tabIcons == null || tabIcons.size() < 4) return;
                            //用远程加载的图标重建tab
                            navigateLayout.clearTabs();
                            setUpTabs(tabIcons);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Downloads the unselected and selected images synchronously and appends them as one drawable
     * pair to tabIcons; it must run off the UI thread because get() waits for each load to finish.
     */
    public void loadTabIcon(String basePic, String selectedPic) {
        List<Bitmap> bitmaps = new ArrayList<>();
        try {
            Bitmap bitmap2;
            Bitmap bitmap3;
            // Exactly 720 px selects a 52 dp square; 1080 and every other width select 80 dp, so a
            // 1440 px screen falls to the default branch and also gets 80 dp.
            switch (screenWidth) { // 按屏幕宽度选择图标尺寸
                case 720:
                    // A null URL is replaced by an empty string before loading.
                    bitmap2 = Glide.with(this).load(null == basePic ? "" : basePic).asBitmap().centerCrop().into(StringUtils.dp2px(this,52), StringUtils.dp2px(this,52)).get();
                    bitmap3 = Glide.with(this).load(null == selectedPic ? "" : selectedPic).asBitmap().centerCrop().into(StringUtils.dp2px(this,52), StringUtils.dp2px(this,52)).get();
                    break;
                case 1080:
                    bitmap2 =  Glide.with(this).load(null == basePic ? "" : basePic).asBitmap().centerCrop().into(StringUtils.dp2px(this,80), StringUtils.dp2px(this,80)).get();
                    bitmap3 = Glide.with(this).load(null == selectedPic ? "" : selectedPic).asBitmap().centerCrop().into(StringUtils.dp2px(this,80), StringUtils.dp2px(this,80)).get();
                    break;
                default:
                    bitmap2 = Glide.with(this).load(null == basePic ? "" : basePic).asBitmap().centerCrop().into(StringUtils.dp2px(this,80), StringUtils.dp2px(this,80)).get();
                    bitmap3 = Glide.with(this).load(null == selectedPic ? "" : selectedPic).asBitmap().centerCrop().into(StringUtils.dp2px(this,80), StringUtils.dp2px(this,80)).get();
            }
            bitmaps.add(bitmap2);
            bitmaps.add(bitmap3);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        tabDrawables = new ArrayList<>();
        for (Bitmap bitmap : bitmaps) {
            Drawable drawable = new BitmapDrawable(bitmap);
            tabDrawables.add(drawable);
        }
        tabIcons.add(tabDrawables);
    }

    /**
     * With list null the tabs show the bundled mipmap icons; otherwise list must hold at least
     * four entries of two drawables each, read as list.get(tab).get(0) for unselected and get(1)
     * for selected.
     */
    private void setUpTabs(List<List<Drawable>> list) {
        // 生成底部tab项
        navigateLayout.addTab(new NavigateLayout.NavigateTab(this,
                getString(R.string.tab_home),
                R.color.txt_unselect,//基础的UI颜色，如tab标题颜色
                R.color.txt_selected,//被选中时的颜色
                R.mipmap.icon_home_unselected, // 未点击时图片
                R.mipmap.icon_home_selected, //被选中时图片
                list == null ? null : list.get(0).get(0), // 未点击时图片 从远程加载
                list == null ? null : list.get(0).get(1))); //被选中时图片 从远程中加载
        navigateLayout.addTab(new NavigateLayout.NavigateTab(this,
                getString(R.string.tab_project),
                R.color.txt_unselect,
                R.color.txt_selected,
                R.mipmap.icon_proect_unselected,
                R.mipmap.icon_project_selected,
                list == null ? null : list.get(1).get(0), // 未点击时图片 从远程加载
                list == null ? null : list.get(1).get(1)));
        navigateLayout.addTab(new NavigateLayout.NavigateTab(this,
                getString(R.string.tab_discovery),
                R.color.txt_unselect,
                R.color.txt_selected,
                R.mipmap.icon_disvovery_unselected,
                R.mipmap.icon_discovery_selected,
                list == null ? null : list.get(2).get(0), // 未点击时图片 从远程加载
                list == null ? null : list.get(2).get(1)));
        navigateLayout.addTab(new NavigateLayout.NavigateTab(this,
                getString(R.string.tab_riches),
                R.color.txt_unselect,
                R.color.txt_selected,
                R.mipmap.icon_riches_unselected,
                R.mipmap.icon_riches_selected,
                list == null ? null : list.get(3).get(0), // 未点击时图片 从远程加载
                list == null ? null : list.get(3).get(1)));
        // Fragment classes are listed in the same order as the four tabs added above.
        ArrayList<Class> fragmentList = new ArrayList<>(); // 加载对应的fragment
        fragmentList.add(HomeFragment.class);
        fragmentList.add(ProjectFragment.class);
        fragmentList.add(DiscoveryFragment.class);
        fragmentList.add(RichesFragment.class);
        navigateLayout.bindFragments(fragmentList, getSupportFragmentManager());//包含fragment联动所需的状态和方法
        //UI初始化
        navigateLayout.setCheckedTab(0);
        navigateLayout.setBadgeMargin(4, 17);
    }

    /**
     * Configures an update check that shows both the update dialog and the download dialog and
     * leaves installation to the user.
     */
    void checkUpdate() {
        //设置更新策略
        UpdateStrategy strategy = new UpdateStrategy() {
            @Override
            public boolean isShowUpdateDialog(Update update) {
                return true;
            }

            @Override
            public boolean isAutoInstall() {
                return false;
            }

            @Override
            public boolean isShowDownloadDialog() {
                return true;
            }
        };
        UpdateBuilder.create().strategy(strategy).check(this);
    }

    /**
     * 获取底部tabIcon
     */
    public void fetchTabIcons() {
        // Requests the bottom-tab icons with both arguments set to 1; the work runs on the io
        // scheduler and results arrive on the main thread.
        ApiFactory.getInstance().createService(TabHomeApi.class).getHomeButtons(1, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    public void onTabIconsLoaded(ArrayList<TabIcon> tabIcons) {
                        // The parameter shadows the tabIcons field; it is the server's TabIcon
                        // list, passed on only when non-empty.
                        if (tabIcons != null && tabIcons.size() > 0) {//有图标变化
                            processTabIcons(tabIcons);
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        onTabIconsLoaded((ArrayList<TabIcon>) o);
                    }

                    // Errors are ignored, so the bundled icons stay.
                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    /**
     * Requires mUser to be non-null; copies the returned account flags onto the cached user and
     * saves it through UserManager.
     */
    public void fetchUserStatus() {
        ApiFactory.getInstance().createService(UserApi.class).getUserStatus(mUser.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    public void onUserInfoLoaded(JsonElement jsonObj) {
                        handProgressbar(false);
                        JSONObject jsonResponse = null;
                        try {
                            jsonResponse = new JSONObject(jsonObj.toString());
                            // All values are read before any is assigned, so a missing key throws
                            // JSONException and leaves mUser and the saved user unchanged.
                            int realnameStatus = jsonResponse.getInt("realnameStatus");
                            int openAccountStatus = jsonResponse.getInt("openAccountStatus");
                            int autoInvestStatus = jsonResponse.getInt("autoInvestStatus");
                            int bankStatus = jsonResponse.getInt("bankStatus");
                            int isTradPassword = jsonResponse.getInt("isTradPassword");
                            int surveyStatus = jsonResponse.getInt("surveyStatus");
                            JSONObject result = jsonResponse.getJSONObject("result");
                            String surveyType = result.getString("description");
                            mUser.realnameStatus = realnameStatus;
                            mUser.openAccountStatus = openAccountStatus;
                            mUser.autoInvestStatus = autoInvestStatus;
                            mUser.bankStatus = bankStatus;
                            mUser.isTradPassword = isTradPassword;
                            mUser.surveyStatus = surveyStatus;
                            mUser.surveyType = surveyType;
                            UserManager.getInstance().saveUser(mUser);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        onUserInfoLoaded((JsonElement) o);
                    }

                    @Override
                    public void onError(String msg) {
                        // Hides the progress bar and shows the server message; mUser is left as it
                        // was.
                        handProgressbar(false);
                        showToast(msg);
                    }
                });
    }

    /**
     * 检测登录状态
     */
    public void checkLoginState() {
        // Only onNext acts; errors and completion are ignored.
        ApiFactory.getInstance().createService(TabHomeApi.class).refreshUserToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResult<JsonElement>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ApiResult<JsonElement> apiResult) {
                        // An err_code of 0 with a stored user clears that user, resets the saved
                        // id, name, gesture password and visibility flag, posts LoginEvent(1) and
                        // opens LoginActivity; with no stored user nothing happens.
                        if (apiResult.err_code == 0) {
                            if (UserManager.getInstance().getUser() == null) return;
                            UserManager.getInstance().clear();
                            SpUtil.getInstance(MainActivity.this).putInt("USER_ID", 0);
                            SpUtil.getInstance(MainActivity.this).putString("USER_NAME", "");
                            SpUtil.getInstance(MainActivity.this).putString("gestrue_password", "");
                            SpUtil.getInstance(MainActivity.this).putBoolean("isInvisible", false);
                            RxBus.getInstance().post(new LoginEvent(1));
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        }
                    }
                });
    }


    /**
     * A press at 10000 ms shows the toast and stores 10000; a second one at 11500 ms is 1500 ms
     * later and exits, while one at 12500 ms shows the toast again and restarts the window.
     */
    public void handleBackPress() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastBackPressTime) < 2000) { //2秒内再次点击
            System.exit(0);
        } else {
            lastBackPressTime = currentTime;
            Toast.makeText(this, "再次点击退出程序", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        }
        // Returns false for every key, including back after handleBackPress has run, so this
        // method does not report the event as consumed.
        return false;
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered;
        // the catch lets the bus unregister and super.onDestroy still run.
        try {
            unregisterReceiver(receiver);//注销智齿通知
            getApplicationContext().unregisterReceiver(DownloadUtils.getInstance(this).downloadReceiver);//注销下载广播接收器
        } catch (Exception e) {
            e.printStackTrace();
        }
        RxBus.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives the unread-count broadcast registered in setUpData and logs the message content.
     */
    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getIntExtra("noReadCount", 0);
            LogUtils.i("新消息内容:" + intent.getStringExtra("content"));
        }
    }

}
