/*
 * Shows the user's gold balance and exchanges it for a coupon at one of four rates. setUpData asks
 * the presenter for the balance, which returns through showResult. A button click stores a rate in
 * selectedRate, a confirm dialog then calls exchangeCoupon, and success posts an ExchangeEvent on
 * RxBus before closing the screen. Meanwhile a long-running timer launches star animations at
 * random.
 */
package com.dorradex.xxlc.business.coupon;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.http.ApiFactory;
import com.belrovio.widget.event.RxBus;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.GoldClaz;
import com.dorradex.xxlc.business.tabriches.TabModel;
import com.dorradex.xxlc.business.tabriches.TabPresenter;
import com.dorradex.xxlc.business.tabriches.TabRichContract;
import com.dorradex.xxlc.common.api.TabRichApi;
import com.dorradex.xxlc.common.event.ExchangeEvent;
import com.dorradex.xxlc.common.event.OnClickListner;
import com.dorradex.xxlc.util.AppUtil;

import java.util.Random;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Describe: 福利 兑换 活动
 */
public class AddCouponListActivity extends
        BaseActivity4App<TabPresenter, TabModel> implements TabRichContract.View {

    @BindView(R.id.tv_gold) TextView tv_gold;
    @BindView(R.id.iv_star) ImageView iv_star;
    @BindView(R.id.iv_star2) ImageView iv_star2;
    @BindView(R.id.iv_star3) ImageView iv_star3;
    @BindView(R.id.rl) RelativeLayout rl;

    /**
     * Rate from the last button click; the dialog callback reads it when the user confirms, not
     * when the dialog opens.
     */
    private double selectedRate;
    private Random random;
    private CountDownTimer starTimer;
    /**
     * Holds only the most recently created animation, so onDestroy cancels that one alone.
     */
    private TranslateAnimation starAnimation;

    @Override
    public void showResult(Object object) {
        // Unchecked cast: any result type other than BusGold throws ClassCastException.
        GoldClaz.BusGold gold = (GoldClaz.BusGold) object;
        showGold(gold);
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_add_coupon,
                getString(R.string.add_inverst_plusticket2),-1,0);
    }

    @Override
    protected void setUpView() {
        random = new Random();
        // The interval is chosen once. nextInt(10) gives 0 to 9, so (n+2)*200 is 400 to 2200 ms; n
        // = 3 means a tick every 1000 ms. The total of Integer.MAX_VALUE ms, about 24.8 days,
        // keeps it ticking until onDestroy cancels it.
        starTimer = new CountDownTimer(Integer.MAX_VALUE,(random.nextInt(10)+2)*200) {
            @Override
            public void onTick(long l) {
                // Each tick picks one of three stars with equal chance. A star already on screen
                // is skipped, so a tick may start nothing and no star restarts mid-flight.
                switch (random.nextInt(3)){
                    case 0:
                        if (!iv_star.isShown())
                            startStarAnimation(iv_star);
                        break;
                    case 1:
                        if (!iv_star2.isShown())
                            startStarAnimation(iv_star2);
                        break;
                    case 2:
                        if (!iv_star3.isShown())
                            startStarAnimation(iv_star3);
                        break;

                }
            }

            @Override
            public void onFinish() {
            }
        };
        starTimer.start();
    }
    
    private void startStarAnimation(final ImageView starView){
        // Absolute pixel deltas: the star slides 1300 px left and 1000 px down from its laid-out
        // spot over 3 seconds.
        starAnimation = new TranslateAnimation(0,-1300,0, 1000);
        starAnimation.setDuration(3000);
        starView.startAnimation(starAnimation);
        // The star is visible only while it moves. Fill-after is not set, so at the end it snaps
        // back to its spot, hidden and ready for the next run.
        starAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                starView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                starView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void setUpData() {
        // Reads mUser.userId without a check, so mUser must be set here; the balance arrives in
        // showResult or showError.
        mPresenter.loadGold(mUser.userId);
    }

    @OnClick({R.id.redpack_action,R.id.redpack_action2,R.id.redpack_action3,R.id.redpack_action4})
    public void onClick(View view) {
        // Maps the four buttons to the share sent to the server: 1, 0.8, 0.5 or 0.3.
        switch (view.getId()) {
            case R.id.redpack_action:
                selectedRate=1d;
                break;
            case R.id.redpack_action2:
                selectedRate=0.8d;
                break;
            case R.id.redpack_action3:
                selectedRate=0.5d;
                break;
            case R.id.redpack_action4:
                selectedRate=0.3d;
                break;
        }

        // Only index 1 starts the exchange; any other index leaves the screen unchanged.
        AppUtil.showTipDialog(getSupportFragmentManager(),"温馨提示","确定兑换么？","取消","确定", new OnClickListner() {
            @Override
            public void onClick(int index, View v) {
                if(index==1) {
                    exchangeCoupon(selectedRate);
                }
            }
        });
    }

    private void exchangeCoupon(double rate) {
        if (mUser != null) {
            handProgressbar(true);
            // Without a user nothing happens. The request runs on the io scheduler and its
            // callbacks on the main thread, since they touch views. The rate travels as a string,
            // so 1d is sent as "1.0".
            ApiFactory.getInstance().createService(TabRichApi.class)
                    .addCouponByGolds(mUser.userId,rate+"",2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver() {
                        @Override
                        public void onSuccess(Object object) {
                            GoldClaz.BusGold gold = (GoldClaz.BusGold) object;
                            handleGold(gold);
                        }

                        public void handleGold(GoldClaz.BusGold gold) {
                            handProgressbar(false);
                            int useable = gold.usable;
                            // CouponActivity listens for this event and refreshes its coupon tab
                            // and count with the new usable balance.
                            RxBus.getInstance().post(new ExchangeEvent(useable));//推送 更新
                            // The screen closes only after the success notice is dismissed.
                            AppUtil.showNotification(getSupportFragmentManager(), "兑换成功", new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onError(String msg) {
                            // The progress bar is hidden on failure too, and the screen stays open
                            // for another try.
                            handProgressbar(false);
                            showToast(msg);
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer ends star launches once the activity is gone.
        starTimer.cancel();
        starAnimation.cancel();
    }

    @Override
    public void showError(String errorMsg) {//金豆数量获取失败
        showToast(errorMsg);
    }

    public void showGold(GoldClaz.BusGold gold) {//金豆获取成功
        // Prefixing an empty string turns the int into text; setText(int) would treat the number
        // as a string resource id.
        tv_gold.setText(""+(gold.usable));
    }

}
