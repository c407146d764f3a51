/*
 * Builds a screen with a tab strip over a swipeable pager of three MakeOverFragment pages (indices
 * 0, 1 and 2), and opens it on the middle page. setUpView wires the adapter, the tabs and the
 * starting page, then subscribes to SwitchTabEvent on RxBus. onDestroy removes that subscription.
 * The analytics start and end calls are paired across onResume and onPause under one page name. A
 * SwitchTabEvent with tabIndex 1 closes this screen.
 */
package com.dorradex.xxlc.business.makeover;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.widget.event.RxBus;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.business.finance.ViewPagerAdapter;
import com.dorradex.xxlc.common.event.SwitchTabEvent;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.util.AppUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class MakeOverActivity extends BaseActivity4App{

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.student_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.titlebar_title)
    TextView titlebar_title;
    @BindView(R.id.tv_chose)
    TextView tv_chose;
    private MakeOverFragment firstFragment;
    private MakeOverFragment secondFragment;
    private MakeOverFragment thirdFragment;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_finance_activity, getString(R.string.make_over), -1, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause, or the analytics tool
        // cannot pair the two calls into one visit.
        MobclickAgent.onPageStart("MakeOverActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MakeOverActivity");
    }

    @Override
    protected void setUpView() {
        AppUtil.setStatusBarTransparent(this);
        titlebar_title.setText(getString(R.string.make_over));

        // Titles and fragments are matched by position, so title i labels the fragment created
        // with newInstance(i). Reordering one list without the other mislabels the tabs.
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.make_over1));
        titles.add(getString(R.string.make_over2));
        titles.add(getString(R.string.make_over3));
        //创建Fragment
        firstFragment = MakeOverFragment.newInstance(0);
        secondFragment = MakeOverFragment.newInstance(1);
        thirdFragment = MakeOverFragment.newInstance(2);

        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);
        ViewPagerAdapter mAdapter = new ViewPagerAdapter(titles, fragments, getSupportFragmentManager());
        mViewpager.setAdapter(mAdapter);

        // 设置ViewPager的缓存页面数
        mViewpager.setOffscreenPageLimit(2);

        //将TabLayout和ViewPager关联起来
        tabs.setupWithViewPager(mViewpager);
        // Refills the tabs from the adapter after the pager is linked, so there is one tab per
        // adapter title.
        tabs.setTabsFromPagerAdapter(mAdapter);
        // The pager opens on index 1, the middle of the three pages. The offscreen limit of 2
        // keeps pages 0 and 2 alive as well.
        mViewpager.setCurrentItem(1);
        // Each call adds a subscription keyed on this activity. onDestroy removes it.
        rxBusCallback();

    }

    @Override
    protected void setUpData() {

    }
    /**
     * 事件的回调
     */
    private  void rxBusCallback() {
        // Registering with this as the key is what lets unregister(this) in onDestroy drop the
        // subscription.
        RxBus.getInstance().register(this, SwitchTabEvent.class, new Action1<SwitchTabEvent>() {
            @Override
            public void call(SwitchTabEvent switchTabEvent) {
                onSwitchTab(switchTabEvent);
            }

            public void onSwitchTab(final SwitchTabEvent switchTabEvent){
                // The work moves to the main thread, because the event may arrive on another
                // thread and finish() touches the activity.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Every event reloads mUser from UserManager, whatever its tabIndex.
                        mUser = UserManager.getInstance().getUser();
                        // Only tabIndex 1 closes this screen. Any other index just refreshes the
                        // user.
                        if (switchTabEvent.tabIndex == 1) {
                            finish();
                        }

                    }
                });
            }
        });

    }

    /**
     * Only tv_chose_back is bound here. The generated binding wraps it in a debouncing listener,
     * so rapid repeat taps are dropped before they reach this method.
     */
    @OnClick({R.id.tv_chose_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chose_back:
                onNavigationBtnClicked();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the RxBus subscription so the bus no longer keeps this finished activity
        // reachable.
        RxBus.getInstance().unregister(this);
    }

}
