/*
 * Builds a three-page tabbed finance screen. setUpView puts three FinanceFragment instances
 * (arguments 3, 0 and 1) into a ViewPager with TabLayout tabs and opens on the middle page. It
 * shows the tv_chose button only while the third page is selected. Tapping that button opens a
 * picker whose callbacks set or clear the third fragment's filter keyword. setUpView subscribes to
 * SwitchTabEvent on the RxBus and onDestroy unsubscribes; an event with tabIndex 1 closes the
 * activity. onResume and onPause bracket the visible period with analytics page start and end
 * calls.
 */
package com.dorradex.xxlc.business.finance;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.pickerview.PickerDialogFragment;
import com.belrovio.widget.event.RxBus;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.common.event.SwitchTabEvent;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.util.AppUtil;
import com.dorradex.xxlc.util.PickUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 理财
 */

public class FinanceActivity extends BaseActivity4App {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.student_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.titlebar_title)
    TextView titlebar_title;
    @BindView(R.id.tv_chose)
    TextView tv_chose;

    private FinanceFragment mainFragment;
    private FinanceFragment listFragment;
    /**
     * The third pager page; the picker callbacks in onClick write its filter keyword, so it must
     * stay reachable after setUpView.
     */
    private FinanceFragment filterFragment;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_finance_activity, getString(R.string.financial_title), -1, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the recorded page time covers only the period the
        // screen is in the foreground.
        MobclickAgent.onPageStart("FinanceActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FinanceActivity");
    }

    @Override
    protected void setUpView() {

        AppUtil.setStatusBarTransparent(this);

        titlebar_title.setText(getString(R.string.financial_title));

        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        // The adapter pairs titles and fragments by index, so this order must match the fragments
        // list: title_4 for the argument-3 fragment, title_2 for argument 0, title_3 for argument
        // 1.
        titles.add(getString(R.string.finance_title_4));
        titles.add(getString(R.string.finance_title_2));
        titles.add(getString(R.string.finance_title_3));

        // Pager positions 0, 1 and 2 hold the fragments created with 3, 0 and 1, so the argument
        // and the position differ for every page.
        listFragment = FinanceFragment.newInstance(3);

        mainFragment = FinanceFragment.newInstance(0);
        filterFragment = FinanceFragment.newInstance(1);
        fragments.add(listFragment);
        fragments.add(mainFragment);
        fragments.add(filterFragment);

        ViewPagerAdapter adapter = new ViewPagerAdapter(titles, fragments, getSupportFragmentManager());
        mViewpager.setAdapter(adapter);
        tabs.setupWithViewPager(mViewpager);
        tabs.setTabsFromPagerAdapter(adapter);

        // 修改导航栏的空间
        setTabSpacing(this, tabs, 10, 10);
        // Selects position 1, the argument-0 fragment. The page listener is attached only after
        // this call, so tv_chose's starting visibility comes from the layout, not from
        // onPageSelected.
        mViewpager.setCurrentItem(1);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 仅筛选页显示筛选按钮
                if (position == 2){
                    tv_chose.setVisibility(View.VISIBLE);
                }else {
                    tv_chose.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //注册切换tab
        RxBus.getInstance().register(
                this,
                SwitchTabEvent.class,
                new Action1 <Object>() {
                    @Override
                    public void call(
                            Object _event) {
                        // The bus hands events over as Object, so the cast relies on the
                        // registration naming SwitchTabEvent.class.
                        handleSwitchTab(
                                (SwitchTabEvent) _event);
                    }

                });


    }

    public void handleSwitchTab(final SwitchTabEvent switchTabEvent) {

        // Posted to the UI thread so finish() and the user refresh run there, whatever thread the
        // bus delivers on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                mUser = UserManager.getInstance().getUser();

                // Only tabIndex 1 closes this screen; any other index just reloads the inherited
                // mUser from UserManager.
                if (switchTabEvent.tabIndex == 1) {
                    finish();
                }

            }
        });

    }

    @Override
    protected void setUpData() {

    }


    @OnClick({R.id.tv_chose, R.id.tv_chose_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chose_back:
                onNavigationBtnClicked();
                break;
            case R.id.tv_chose:
                // The first callback receives the picked values and uses args[0] as
                // filterFragment's keyword. The second callback passes null to remove the filter
                // again.
                PickUtil.showPickerWithCallbacks(
                        getSupportFragmentManager(),
                        -1,
                        new PickerDialogFragment.Callback() {
                            @Override
                            public void onResult(Object value, String... args) {
                                filterFragment.setFilterKeyword(args[0]);
                            }
                        },
                        new PickerDialogFragment.Callback() {
                            @Override
                            public void onResult(Object value, String... args) {
                                filterFragment.setFilterKeyword(null);
                            }
                        }
                );
                break;
        }
    }


    // 修改tab的间隔
    public static void setTabSpacing(Context context, TabLayout tabs, int start, int end) {

        // Reads TabLayout's private "slidingTabIndicator" field (support 28) by reflection, so this depends on that
        // support-library field name. start and end are in dp.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout layout = null;
        try {
            layout = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels by screen density, truncating any fraction: density 3.0 with 10 dp
        // gives 30 px, and density 1.5 with 5 dp gives (int) 7.5 = 7 px.
        int left = (int) (getDisplayMetrics(context).density * start);
        int right = (int) (getDisplayMetrics(context).density * end);

        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // Clears the tab view's own padding, so only the margins set below space the tabs
            // apart.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip's width, whatever
            // the length of its title.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(metric);
        return metric;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscription made in setUpView, so the bus stops holding this activity and
        // cannot call handleSwitchTab after destruction.
        RxBus.getInstance().unregister(this);
    }
}
