/*
 * Builds a two-tab screen that pages a daily-task GoldListFragment and a new-user-task
 * GoldListFragment in a ViewPager. Each fragment is created with a newly constructed task object
 * of its kind. The tab strip is tied to the pager, and an app bar offset listener fades the title
 * bar text in as the header collapses.
 */
package com.dorradex.xxlc.business.gold;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.belrovio.util.UIUtil;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.GoldClaz;
import com.dorradex.xxlc.business.finance.ViewPagerAdapter;

import java.util.ArrayList;

public class GoldActivityNew extends BaseActivity4App {
    @BindView(R.id.gold_count)
    TextView goldCount;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.appbar)
    AppBarLayout mAppBar;
    @BindView(R.id.sviewpager)
    ViewPager mViewpager;
    @BindView(R.id.titlebar_title)
    TextView titlebarTitleTv;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_gold_newxml, getString(R.string.gold_xxb_title), -1, 0);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GoldActivityNew");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GoldActivityNew");
    }

    @Override
    protected void setUpView() {
        titlebarTitleTv.setText(getString(R.string.financial_title));
        // The titles list and the fragments list are matched by index, so title 0 labels the daily
        // fragment and title 1 labels the new-user fragment.
        final ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> mTitle = new ArrayList<>();
        mTitle.add("每日任务");
        mTitle.add("新手任务");
        final GoldListFragment fragment = GoldListFragment.createWithDailyTask(0, new GoldClaz.DailyTask());
        final GoldListFragment newFragment = GoldListFragment.createWithNewTask(1, new GoldClaz.NewTask());
        fragments.add(fragment);
        fragments.add(newFragment);
        ViewPagerAdapter adapter = new ViewPagerAdapter(mTitle, fragments, getSupportFragmentManager());
        mViewpager.setAdapter(adapter);
        tabs.setupWithViewPager(mViewpager);
        tabs.setTabsFromPagerAdapter(adapter);
        UIUtil.dipToPx(this, 25.0F);
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // Alpha is the share of the scroll range used up, since verticalOffset runs from 0
                // down to minus the total range. With a range of 300 and an offset of -150 the
                // title is half visible, and it is fully opaque once the bar is collapsed.
                float v = (float) Math.abs(verticalOffset) / totalScrollRange;
                titlebarTitleTv.setAlpha(v);
            }
        });
    }

    @Override
    protected void setUpData() {

    }

}
