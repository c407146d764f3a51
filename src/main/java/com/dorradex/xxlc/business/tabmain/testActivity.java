/*
 * Test screen that builds four tabs on a FragmentTabHost. Parallel lists of fragment classes,
 * titles and icons are combined by index into tab specs, and each indicator is inflated from
 * item_main_tab. A badge with fixed text is then attached to the fourth tab. setUpView runs
 * initTabs before showBadge because the badge needs the tab views to exist.
 */
package com.dorradex.xxlc.business.tabmain;

import android.graphics.Color;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import com.belrovio.widget.base.FragmentTabHost;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.business.tabdiscovery.DiscoveryFragment;
import com.dorradex.xxlc.business.tabhome.HomeFragment;
import com.dorradex.xxlc.business.tabproject.ProjectFragment;
import com.dorradex.xxlc.business.tabriches.RichesFragment;
import com.dorradex.xxlc.widget.custom.BadgeView;

import java.util.ArrayList;

public class testActivity extends BaseActivity4App {

    @BindView(android.R.id.tabhost)
    FragmentTabHost mTabHost;

    /**
     * Icon drawable ids and titles, index-aligned with the fragment list in initTabs and read by
     * createTabIndicator.
     */
    private ArrayList<Integer> tabIcons;
    private ArrayList<String> tabTitles;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_test);
    }

    @Override
    protected void setUpData() {

    }



    protected void initTabs(){
        tabIcons = new ArrayList<>();
        tabTitles = new ArrayList<>();
        ArrayList<Class> fragments = new ArrayList<>();
        fragments.add(HomeFragment.class);
        fragments.add(ProjectFragment.class);
        fragments.add(DiscoveryFragment.class);
        fragments.add(RichesFragment.class);
        tabTitles.add(getString(R.string.tab_home));
        tabTitles.add(getString(R.string.tab_project));
        tabTitles.add(getString(R.string.tab_discovery));
        tabTitles.add(getString(R.string.tab_riches));
        tabIcons.add(R.drawable.tab_home);
        tabIcons.add(R.drawable.tab_project);
        tabIcons.add(R.drawable.tab_disvovery);
        tabIcons.add(R.drawable.tab_riches);
        // setup must run before any addTab; it links the host to the fragment manager and the
        // tabcontent container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.tabcontent);

        for(int i = 0; i< fragments.size(); i++){
            // The title doubles as the tab tag, so the titles must be distinct.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tabTitles.get(i)).setIndicator(createTabIndicator(i));
            mTabHost.addTab(tabSpec, fragments.get(i), null);
            // 设置Tab按钮的背景
            mTabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.color.white);
        }

        //去掉TabHost中分割线
        mTabHost.getTabWidget().setDividerDrawable(R.color.transparent);
    }

    private View createTabIndicator(int index) {
        View tabView = getLayoutInflater().inflate(R.layout.item_main_tab,null);
        TextView txtTitle = (TextView) tabView.findViewById(R.id.tab_text);
        txtTitle.setText(tabTitles.get(index));
        // Places the icon above the title.
        txtTitle.setCompoundDrawablesWithIntrinsicBounds(0,tabIcons.get(index),0,0);
        return tabView;
    }

    @Override
    protected void setUpView() {
        initTabs();
        showBadge();
    }

    private void showBadge() {
        // Index 3 is the fourth tab, so initTabs must have created at least four tabs.
        BadgeView badgeView = new BadgeView(this, mTabHost.getTabWidget().getChildTabViewAt(3));
        badgeView.setTextColor(Color.WHITE);
        badgeView.setBadgePosition(2);
        badgeView.setAlpha(1.0f);
        badgeView.setBadgeMargins(50,10);
        badgeView.setText("10");
        badgeView.show();
    }
}
