/*
 * Splash screen. initEnv goes full screen and starts push and analytics, then setUpData requests
 * the launch pictures. After 1.5 s it either shows the first picture with a fade-in, a skip
 * countdown and a tap-through to a web page, or it moves on directly. jumpToMain routes to the
 * guide when FIRST_START is false; otherwise it opens the main screen, with the gesture lock
 * screen on top when a gesture password is stored. Two timers run in parallel, one updating the
 * skip label every second and one ending the splash after 4 s unless skip was tapped, and
 * onDestroy cancels both.
 */
package com.dorradex.xxlc.business.tabmain;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrovio.http.ApiFactory;
import com.belrovio.util.SpUtil;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.PushService;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.XxlcApplication;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.Banner;
import com.dorradex.xxlc.business.personcenter.GestrueActivity;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.common.api.TabHomeApi;
import com.dorradex.xxlc.service.MyService;
import com.dorradex.xxlc.util.PicUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity4App {

    @BindView(R.id.extra_img)
    ImageView splashImg;

    @BindView(R.id.extra_img2)
    ImageView splashImg2;

    @BindView(R.id.time)
    TextView timeView;
    @BindView(R.id.rl_img)
    RelativeLayout rl_img;

    private Subscription countdownSubscription;
    private boolean skipClicked;//是否点击跳过计时

    /**
     * Banners from the last successful response; the click listener reads the first one.
     */
    private ArrayList<Banner> banners;

    /**
     * Seconds shown on the skip label. The handler decrements it from 4 before the first display,
     * so the label reads 3, 2, 1, 0.
     */
    private int time=4;
    @Override
    protected void initEnv() {
        super.initEnv();
        // On API 19 and later, hides the status bar and navigation bar in immersive mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE|View.SYSTEM_UI_FLAG_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        //初始化推送
        PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), MyService.class);
        // Turns on encryption of analytics logs in the Umeng agent.
        MobclickAgent.enableEncrypt(true);
    }
    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_splash);
    }
    @Override
    protected void setUpView() {
        // A launch carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT only brings an existing task forward,
        // so the splash finishes at once without wiring the skip button.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            // Software layer type for the first splash image view.
            splashImg.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
            //点击跳过，进入首页
            timeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    skipClicked = true;
                    jumpToMain();
                }
            });
        }
    }

    @Override
    protected void setUpData() {
        final Animation animation=new AlphaAnimation(0.1f,1.0f);
        ApiFactory.getInstance().createService(TabHomeApi.class).getLaunchPictures()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(){
                    @Override
                    protected boolean isAlive() {
                        return !isActivityFinished();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        handleBanners((ArrayList<Banner>) data);
                    }

                    @Override
                    public void onError(String e) {
                        // On failure it still waits 1.5 s, the same delay as the success path,
                        // before routing onward.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                jumpToMain();
                            }
                        }, 1500);
                    }

                    private void handleBanners(final ArrayList<Banner> data) {

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // An empty or null list skips the picture and countdown and routes
                                // straight on.
                                if (data != null && data.size() > 0) {
                                    banners = data;
                                    PicUtils.loadImageWithoutPlaceholder(XxlcApplication.getInstance().getApplicationContext(),splashImg2,
                                            data.get(0).picturePath);
                                    timeView.setVisibility(View.VISIBLE);
                                    setBannerClick();

                                    //开始倒计时
                                    startCountdown();
                                    // A fade from 10% to full opacity over one second on the
                                    // picture container, started now rather than on the next
                                    // layout.
                                    animation.setDuration(1*1000);
                                    rl_img.setAnimation(animation);
                                    animation.startNow();
                                } else {
                                    jumpToMain();
                                }
                            }
                        }, 1500);
                    }
                });
    }

    /**
     * The first label update comes after 1 s. The Rx timer completes about 4 s after this call,
     * the same moment the handler hides the label at 0, and it then routes onward unless skip or
     * the banner was tapped first, since those have already navigated.
     */
    private void startCountdown(){
        Message message=handler.obtainMessage(1);
        handler.sendMessageDelayed(message,1000);
        countdownSubscription = Observable.timer(4L, TimeUnit.SECONDS).take(3)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onCompleted() {

                if (!skipClicked)
                jumpToMain();

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                handleTick((Long) o);
            }

            private void handleTick(final Long aLong) {
            }
        });
    }

    public void jumpToMain() {
        // When FIRST_START is false the guide is shown. Otherwise MainActivity starts, and when a
        // gesture password exists GestrueActivity is started after it so that it sits on top and
        // has to be passed first.
        String password = SpUtil.getInstance(getApplicationContext()).getString("gestrue_password");

        if (!SpUtil.getInstance(this).getBoolean("FIRST_START")){
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
            finish();
        }else{
            if (!TextUtils.isEmpty(password)){
                startActivity(new Intent(this,MainActivity.class));
                Intent intent = new Intent(this, GestrueActivity.class);
                startActivity(intent);
                finish();
            }else{
                startActivity(new Intent(this, MainActivity.class));
                overridePendingTransition(0, 0);
                finish();
            }
        }
    }

    /**
     * The same routing as jumpToMain without the gesture step. The banner click uses it so it can
     * add its own screens above.
     */
    private void jumpToGuideOrMain(){
        if (!SpUtil.getInstance(this).getBoolean("FIRST_START")){
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
            finish();
        }else{
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(0, 0);
            finish();
        }

    }


    private void setBannerClick(){

        splashImg2.setOnClickListener(new View.OnClickListener(){
        @Override
        public void onClick(View view) {
            // Only acts when the banner link is non-null and is neither "" nor "/". skipClicked
            // stops the countdown from navigating a second time, and start order decides stacking:
            // guide or main first, then the web page, then the gesture lock when a password
            // exists, so the last one opened is on top.
            if(banners.get(0).pictureUrl!=null&&!("").equals(banners.get(0).pictureUrl)&&!("/").equals(banners.get(0).pictureUrl)){
                String password = SpUtil.getInstance(getApplicationContext()).getString("gestrue_password");
                Intent intent= new Intent(SplashActivity.this,SafetyGuarantActivity.class);
                intent.putExtra("url", banners.get(0).pictureUrl);
                intent.putExtra("title", banners.get(0).pictureName);
                skipClicked = true;
                jumpToGuideOrMain();
                startActivity(intent);
                if (!TextUtils.isEmpty(password)){
                    Intent intent1 = new Intent(SplashActivity.this, GestrueActivity.class);
                    startActivity(intent1);
                    finish();
                }
            }

            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the countdown and drops all pending handler messages and delayed runnables,
        // including the 1.5 s posts, so none of them touch views or start activities after
        // destruction.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed())
            countdownSubscription.unsubscribe();
        handler.removeCallbacksAndMessages(null);
    }

    //开始倒计时计时
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    time=time-1;
                    timeView.setText(time+" 跳过");

                    // Reschedules itself each second while time is above 0; at 0 the skip label is
                    // hidden.
                    if(time > 0){
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);// 1秒后发送信息
                    }else{
                        timeView.setVisibility(View.GONE);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
 }
