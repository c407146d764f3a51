/*
 * Feeds a ViewPager with fragments and tab titles taken from two lists that the caller supplies,
 * matched by position.
 */
package com.dorradex.xxlc.business.finance;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ViewPagerAdapter extends FragmentPagerAdapter {


    private ArrayList<String> titles;//标题集合
    private ArrayList<Fragment> fragments;//页面集合


    public ViewPagerAdapter(ArrayList<String> titles, ArrayList<Fragment> fragments,FragmentManager fragmentManager) {
        super(fragmentManager);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the fragment stored at that index, so the list order decides the page order.
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        // A null fragment list counts as zero pages instead of throwing.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list must be non-null and hold at least as many entries as fragments, or this
        // lookup throws for the last pages.
        return titles.get(position);
    }
}
