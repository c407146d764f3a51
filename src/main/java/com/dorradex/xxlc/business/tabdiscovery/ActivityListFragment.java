/*
 * Lists promotional activities for one tab, where tab index 0 shows status-0 entries and tab index
 * 1 shows status-1 entries. newInstance stores the index and onActivityCreat reads it before the
 * first refresh. Each refresh asks the presenter for a page of 20 banners at mCurrentPage. The
 * answer comes back through showData or showError. showData filters by status and skips to later
 * pages while a page has no match, and showBanners appends the result and advances the page
 * counter.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.widget.pull.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseListFragment4App;
import com.dorradex.xxlc.bean.Banner;
import com.dorradex.xxlc.bean.BannerClaz;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.util.PicUtils;

import java.util.ArrayList;

public class ActivityListFragment extends BaseListFragment4App<TabDisPresenter, TabDisModel, Banner> implements TabDisContract.View {

    /**
     * Compared directly with Banner.status in showData. It also decides whether rows show the
     * "over" label and whether clicks open anything.
     */
    private int tabIndex;

    @Override
    public void showData(Object data) {
        // The activities come as one BannerClaz page; this tab keeps those of its status (tab 0
        // ongoing: status 0, tab 1 ended: status 1).
        ArrayList<Banner> banners = new ArrayList<>();
        for (Banner banner : ((BannerClaz) data).list) {
            if (banner.status == tabIndex) {
                banners.add(banner);
            }
        }
        // A page with none of this tab's status moves on to the next page, while there is one.
        if (banners.isEmpty() && ((BannerClaz) data).paginator.hasNextPage) {
            // Example: on tab 1, page 1 holds only status-0 entries and hasNextPage is true, so
            // mCurrentPage becomes 2 and page 2 is requested. That result re-enters showData. When
            // no next page exists, the empty list goes to showBanners, which calls loadFailed.
            mCurrentPage++;
            mPresenter.loadBanners(20, mCurrentPage);
            return;
        }
        showBanners(banners);
    }

    public static ActivityListFragment newInstance(int tab_index) {
        Bundle args = new Bundle();
        args.putInt("tab_index", tab_index);
        ActivityListFragment fragment = new ActivityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ActivityListFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ActivityListFragment");
    }

    @Override
    protected void onActivityCreat() {
        // A missing argument falls back to tab 0.
        tabIndex = getArguments().getInt("tab_index", 0);
        setRefreshing();    //手动刷新
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(getContext()).inflate(R.layout.activity_new_activity_list_item, parent, false));
    }

    @Override
    public void onRefresh(int tag) {
        super.onRefresh(tag);
        // Requests the page that mCurrentPage holds after super.onRefresh. The size of 20 matches
        // the size used when showData skips ahead.
        mPresenter.loadBanners(20, mCurrentPage);
    }

    class viewHolder extends BaseViewHolder {

        @BindView(R.id.activity_title)
        TextView activityTitle;
        @BindView(R.id.activity_img)
        ImageView activityImg;
        @BindView(R.id.activity_over)
        TextView activityOver;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindViewHolder(int position) {
            Banner banner = mDataList.get(position);
            activityTitle.setText(banner.pictureName);
            PicUtils.loadAvatar(getContext(), activityImg, banner.picturePath);
            // The "over" label is hidden on tab 0 and shown on tab 1.
            activityOver.setVisibility(tabIndex == 0 ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            Intent scIntent = new Intent(getContext(), SafetyGuarantActivity.class);
            // Only tab 0 rows open a page, and only when pictureUrl is not "/". The URL and title
            // go to SafetyGuarantActivity as extras.
            if (tabIndex != 1 && !"/".equals(mDataList.get(position).pictureUrl)) {
                scIntent.putExtra("url", mDataList.get(position).pictureUrl);
                scIntent.putExtra("title", mDataList.get(position).pictureName);
                startActivity(scIntent);
            }
        }
    }

    @Override
    public void showError(String error) {
        showToast(error);
        loadFailed();
    }

    /**
     * A null or empty list is treated as a failed load. Otherwise mCurrentPage advances, so the
     * next request fetches the following page.
     */
    public void showBanners(ArrayList<Banner> banners) {
        if (banners == null || banners.size() == 0) {
            loadFailed();
            return;
        }
        mCurrentPage++;
        loadSuccess(banners, false);
    }
}
