/*
 * Supplies pager pages from a list of fragment classes and a list of titles given at construction.
 * getItem reuses a fragment the manager already holds under the class name as its tag, or else
 * creates a new one with no arguments. getCount and getPageTitle read the two lists by position,
 * so titles needs an entry for each class.
 */
package com.dorradex.xxlc.business.coupon;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private Context context;
    private ArrayList<String> titles;
    private ArrayList<Class> fragmentClasses;

    public ViewPagerAdapter(Context context, ArrayList<String> titles,
                            ArrayList<Class> fragmentClasses, FragmentManager fm) {
        super(fm);
        this.context = context;
        this.titles = titles;
        this.fragmentClasses = fragmentClasses;
        this.fragmentManager = fm;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes the pager treat each page as changed
        // after notifyDataSetChanged and request it again.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        Class clazz = fragmentClasses.get(position);
        Fragment fragment = fragmentManager.findFragmentByTag(clazz.getName());
        if (fragment == null) {
            // Fragments are created with null arguments, so a fragment that reads its arguments,
            // such as CouponFragment, falls back to its defaults.
            fragment = Fragment.instantiate(context, clazz.getName(), null);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // A null class list gives an empty pager instead of throwing.
        return fragmentClasses == null ? 0 : fragmentClasses.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws if titles is shorter than the class list.
        return titles.get(position);
    }
}
