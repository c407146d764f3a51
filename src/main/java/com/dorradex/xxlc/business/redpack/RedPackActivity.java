/*
 * Hosts three red-packet list pages in a swipeable pager with matching tabs. Each page is a
 * RedPackFragment created with its own tab index, and the activity itself loads no data.
 */
package com.dorradex.xxlc.business.redpack;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.business.finance.ViewPagerAdapter;

import java.util.ArrayList;

public class RedPackActivity extends BaseActivity4App {

    @BindView(R.id.titlebar_title)
    TextView titlebar_title;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.student_viewpager)
    ViewPager mViewpager;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_new_activity, getString(R.string.rich_redpack), -1, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RedPackActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RedPackActivity");
    }

    @Override
    protected void setUpView() {
        titlebar_title.setText(getString(R.string.rich_redpack));

        ArrayList<Fragment> mFragmentList =new ArrayList<>();
        ArrayList<String> titles =new ArrayList<>();

        titles.add(getString(R.string.redpack_title_1));
        titles.add(getString(R.string.redpack_title_2));
        titles.add(getString(R.string.redpack_title_3));

        // Pages are built with indices 2, 1 and 3 in that order, so the first title pairs with
        // index 2, which RedPackFragment treats as the usable style.
        RedPackFragment tabFragment1=RedPackFragment.newInstance(2);
        RedPackFragment tabFragment2=RedPackFragment.newInstance(1);
        RedPackFragment tabFragment3=RedPackFragment.newInstance(3);
        mFragmentList.add(tabFragment1);
        mFragmentList.add(tabFragment2);
        mFragmentList.add(tabFragment3);
        ViewPagerAdapter adapter =new ViewPagerAdapter(titles,mFragmentList,getSupportFragmentManager());
        // With three pages, a limit of 3 keeps every page alive while swiping, so each page
        // retains its loaded list.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setAdapter(adapter);
        tabs.setupWithViewPager(mViewpager);
        // Runs after setupWithViewPager and fills the tabs again from the adapter's titles.
        tabs.setTabsFromPagerAdapter(adapter);


    }

    /**
     * Left empty because each fragment loads its own list.
     */
    @Override
    protected void setUpData() {


    }
}
