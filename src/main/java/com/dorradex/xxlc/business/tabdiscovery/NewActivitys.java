/*
 * Builds a two-tab screen of activity lists. The first tab holds
 * ActivityListFragment.newInstance(0) and the second holds newInstance(1), titled from the
 * activity_going and activity_over strings. A ViewPagerAdapter receives the titles and fragments,
 * and the TabLayout is linked to the pager. The tab strip gets dividers between tabs. Page visits
 * are reported to MobclickAgent in onResume and onPause.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrovio.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.business.finance.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewActivitys extends BaseActivity4App {
    @BindView(R.id.titlebar_title)TextView titlebarTitle;
    @BindView(R.id.toolbar)Toolbar toolbar;
    @BindView(R.id.tabs)TabLayout tabs;
    @BindView(R.id.student_viewpager)ViewPager mViewpager;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_new_activity, getString(R.string.new_activity), -1, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NewActivitys");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewActivitys");
    }

    @Override
    protected void setUpView() {
        titlebarTitle.setText(getString(R.string.new_activity));
        // titles and fragmentList are filled in matching order. Index 0 is the going tab with
        // argument 0, and index 1 is the over tab with argument 1.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.activity_going));
        titles.add(getString(R.string.activity_over));
        ActivityListFragment tab0;
        ActivityListFragment tab1;
        tab0 = ActivityListFragment.newInstance(0);
        tab1 = ActivityListFragment.newInstance(1);
        fragmentList.add(tab0);
        fragmentList.add(tab1);
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(titles,fragmentList, getSupportFragmentManager());
        mViewpager.setAdapter(pagerAdapter);
        // The TabLayout is linked to the pager after the adapter is set, then given the adapter's
        // tabs.
        tabs.setupWithViewPager(mViewpager);
        tabs.setTabsFromPagerAdapter(pagerAdapter);
        // The TabLayout's first child is cast to LinearLayout and treated as the strip holding the
        // tabs. Dividers appear only between tabs, with 10dp of padding converted to pixels.
        LinearLayout linearLayout = (LinearLayout) tabs.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this,R.drawable.layout_devider));
        linearLayout.setDividerPadding(StringUtils.dp2px(this,10.0F));
    }

    @Override
    protected void setUpData() {

    }
}
