/*
 * Shows a tab strip over a ViewPager holding two child fragments, the plan list and the
 * direct-investment project list. init() builds parallel lists of pages and tab titles, hands them
 * to a FragmentPagerAdapter and links the tabs to the pager. onResume and onPause report page
 * start and end to analytics under the same page name.
 */
package com.dorradex.xxlc.business.tabproject;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseFragment4App;
import com.dorradex.xxlc.bean.Project;
import com.dorradex.xxlc.util.AppUtil;

import java.util.ArrayList;

public class ProjectFragment extends BaseFragment4App {

    Unbinder unbinder;

    private Project project;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager_Project)
    ViewPager viewPagerProject;

    @Override
    public int getLayoutId() {
        return R.layout.tab_fragment_project;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause using the same name, so analytics measures the time
        // this page is visible.
        MobclickAgent.onPageStart("ProjectFragment");
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ProjectFragment");
    }
    @BindView(R.id.content)
    FrameLayout frameLayout;



    @Override
    public void init() {
        // Fragments and titles are matched by index, so a page added here needs a title at the
        // same position or getPageTitle fails.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(ProjectOfPlanFragment.newInstance());
        fragments.add(ProjectFragmentList.newInstance());
        ArrayList<String> titles = new ArrayList<>();
        titles.add("优+计划");
        titles.add("直投项目");
        // The child fragment manager is used because the pages are nested inside this fragment.
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(titles, fragments, getChildFragmentManager());
        viewPagerProject.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPagerProject);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
        // Posting defers the tab adjustment to the view's message queue, so it runs after the tabs
        // created above have been laid out.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                AppUtil.adjustTabLayout(tabLayout);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Serves the prebuilt fragment and title lists by position.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<String> titles;
        private ArrayList<Fragment> fragments;
        public ViewPagerAdapter(ArrayList<String> titles, ArrayList<Fragment> fragments, FragmentManager fragmentManager) {
            super(fragmentManager);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance created in init() rather than a new one.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of an exception.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }
}
