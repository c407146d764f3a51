/*
 * Hosts three coupon tabs and shows the user's usable gold count in a label. setUpView builds the
 * pager from three CouponFragment instances, makes the add-extra row open CouponListActivity, and
 * registers for ExchangeEvent on RxBus; setUpData asks the presenter for the balance. Both the
 * presenter result and exchange events go through updateCouponCount, which also refreshes the
 * first tab after an exchange. Page time is reported to Umeng between onResume and onPause.
 */
package com.dorradex.xxlc.business.coupon;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrovio.widget.LabelTextView;
import com.belrovio.widget.event.RxBus;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.GoldClaz;
import com.dorradex.xxlc.business.tabriches.TabModel;
import com.dorradex.xxlc.business.tabriches.TabPresenter;
import com.dorradex.xxlc.business.tabriches.TabRichContract;
import com.dorradex.xxlc.common.event.ExchangeEvent;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Describe: 优惠券 主页
 */
public class CouponActivity extends BaseActivity4App<TabPresenter, TabModel> implements TabRichContract.View {

    @BindView(R.id.tabs) TabLayout tabs;
    @BindView(R.id.student_viewpager) ViewPager mViewpager;
    @BindView(R.id.toolbar_title) TextView titlebar_title;

    /**
     * Found with findViewById rather than bound, so it may be null; updateCouponCount checks it.
     */
    private LabelTextView forwad;
    private RelativeLayout addExtraLayout;

    /**
     * Kept as fields so that an exchange event can refresh the first tab directly.
     */
    private CouponFragment firstFragment;
    private CouponFragment secondFragment;
    private CouponFragment thirdFragment;
    @BindView(R.id.header) LinearLayout header;

    @Override
    public void showResult(Object object) {
        // A null result passes the cast and reaches showGold, which shows 0.
        GoldClaz.BusGold gold = (GoldClaz.BusGold) object;
        showGold(gold);
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_coupon,getString(R.string.coupon_title_),-1,0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page timing starts here and ends in onPause, so each visible stretch is counted
        // once.
        MobclickAgent.onPageStart("CouponActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CouponActivity");
    }

    @Override
    protected void setUpView() {
        titlebar_title.setText(getString(R.string.coupon_title_));
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.redpack_title_1));
        titles.add(getString(R.string.redpack_title_2));
        titles.add(getString(R.string.redpack_title_3));
        // The arguments run 2, 1, 3. The first tab, shown by default and refreshed on exchange,
        // holds the fragment built with 2.
        firstFragment = CouponFragment.newInstance(2);
        secondFragment = CouponFragment.newInstance(1);
        thirdFragment = CouponFragment.newInstance(3);
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);
        com.dorradex.xxlc.business.finance.ViewPagerAdapter adapter = new com.dorradex.xxlc.business.finance.ViewPagerAdapter(titles, fragments, getSupportFragmentManager());
        mViewpager.setAdapter(adapter);
        // A limit of 3 covers every page of this three-page pager, so no fragment is destroyed
        // while the user switches tabs.
        mViewpager.setOffscreenPageLimit(3);
        tabs.setupWithViewPager(mViewpager);
        tabs.setTabsFromPagerAdapter(adapter);
        forwad = (LabelTextView) findViewById(R.id.forwad);
        addExtraLayout = (RelativeLayout) findViewById(R.id.add_extra);
        addExtraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 104 tags the result that CouponListActivity returns.
                startActivityForResult(new Intent(CouponActivity.this,CouponListActivity.class),104);
            }
        });
        mViewpager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The header shows only on the first tab; on pages 1 and 2 it is GONE and takes no
                // space.
                header.setVisibility(position==0?View.VISIBLE:View.GONE);
            }
        });

        //更新显示
        registerExchangeListener();
    }

    @Override
    protected void setUpData() {
        // mUser must already be set; the result comes back through showResult or showError.
        mPresenter.loadGold(mUser.userId);
    }

    @Override
    public void showError(String errorMsg) {//金豆数量获取失败
        showToast(errorMsg);
    }

    public void showGold(GoldClaz.BusGold gold) {//金豆获取完成 更新界面
        // Type 0 updates only the label, and a null balance displays as 0.
        updateCouponCount(gold==null?0:gold.usable,0);
    }

    private void registerExchangeListener(){
        //金豆兑换更新显示
        RxBus.getInstance().register(this, ExchangeEvent.class,
                new Action1<ExchangeEvent>() {
                    @Override
                    public void call(ExchangeEvent exchangeEvent) {
                        handleExchange(exchangeEvent);
                    }

                    public void handleExchange(ExchangeEvent exchangeEvent) {
                        int useable = exchangeEvent.useable;
                        updateCouponCount(useable,1);
                    }
                });
    }

    /**
     * Type 1 means the count came from an exchange, so the first tab reloads too; type 0 only
     * updates the label. For example, an event with usable 12 refreshes firstFragment and sets the
     * label to 12个.
     */
    private void updateCouponCount(int useable,int type) {//优惠券可使用张数

        if(type==1){//兑换优惠券
            firstFragment.refresh();//刷新
        }

        if (forwad != null) {
            forwad.setText(useable +"个");//优惠券数量
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops exchange events from reaching a closing
        // activity and its fragments.
        RxBus.getInstance().unregister(this);
        super.onDestroy();
    }
}
