/*
 * Shows a full-screen, swipeable run of four guide images. A tap on the last image records that
 * the app has started and moves on to MainActivity. onCreate sets immersive flags and inflates the
 * layout. It then calls initViews to build the page views and the adapter, and setupViewPager to
 * attach them. The inner adapter serves views straight out of the shared pages list, so each page
 * is one long-lived ImageView.
 */
package com.dorradex.xxlc.business.tabmain;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrovio.util.SpUtil;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.business.personcenter.GestrueActivity;

import java.util.ArrayList;

public class GuideActivity extends Activity {
    private ArrayList<View> pages;
    private ViewPager viewPager;
    private MyPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The immersive flag exists only from API 19, so older devices keep the default system
        // bars.
        if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(option);
        }
        setContentView(R.layout.activity_guide);
        // initViews must run first because it creates pagerAdapter, which setupViewPager hands to
        // the ViewPager.
        initViews();
        setupViewPager();
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        pages = new ArrayList<>();
        ImageView imgview1 = new ImageView(this);
        imgview1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams
                .MATCH_PARENT));
        imgview1.setBackgroundResource(R.mipmap.w01);
        pages.add(imgview1);
        ImageView imgview2 = new ImageView(this);
        imgview2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams
                .MATCH_PARENT));
        imgview2.setBackgroundResource(R.mipmap.w02);
        pages.add(imgview2);
        ImageView imgview3 = new ImageView(this);
        imgview3.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams
                .MATCH_PARENT));
        imgview3.setBackgroundResource(R.mipmap.w03);
        pages.add(imgview3);
        ImageView imgview4 = new ImageView(this);
        imgview4.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams
                .MATCH_PARENT));
        imgview4.setBackgroundResource(R.mipmap.w04);
        pages.add(imgview4);
        pagerAdapter = new MyPagerAdapter();
        // Only the fourth image gets a click listener; the first three can only be swiped past.
        setEnterClickListener(imgview4);
    }

    private void setupViewPager() {
        viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 keeps every page within the retained range, so swiping
        // does not remove them.
        viewPager.setOffscreenPageLimit(4);
        pagerAdapter.notifyDataSetChanged();
    }

    private void setEnterClickListener(View view) {
        ImageView iv = (ImageView) view;
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //标识已经启动过app
                SpUtil.getInstance(GuideActivity.this).putBoolean("FIRST_START", true);
                String passWord = SpUtil.getInstance(getApplicationContext()).getString("gestrue_password");
                // A stored gesture password opens GestrueActivity on top of MainActivity (unlocking
                // finishes it); otherwise MainActivity opens directly with no transition animation.
                if (!TextUtils.isEmpty(passWord)) {
                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                    Intent intent = new Intent(GuideActivity.this, GestrueActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                    overridePendingTransition(0, 0);
                    finish();
                }
            }
        });
    }

    /**
     * Adapter over the activity's pages list. Each position maps to one prebuilt view, which is
     * added to and removed from the container as the ViewPager asks.
     */
    private class MyPagerAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return addPage(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));
        }

        /**
         * Adding a view that already has a parent throws, so this relies on the ViewPager
         * destroying a position before it instantiates that position again.
         */
        public View addPage(ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key object, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public int getCount() {
            return pages.size();
        }
    }
}
