/*
 * Shows a paged list of banner activities, each row with a title, a picture and a date or date
 * range, and opens a detail page for some rows when tapped. Loading starts in onRefresh, which
 * asks the presenter for a page of 20. The presenter answers through showData, which routes to
 * showBannerList, or through showError. showBannerList advances mCurrentPage and passes the rows
 * and the next-page flag to loadSuccess, while empty or failed results go to loadFailed. The inner
 * viewHolder reads its row from mDataList by position, both when binding and when handling clicks.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.core.BaseListActivity;
import com.belrovio.util.DateUtil;
import com.belrovio.widget.pull.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.bean.Banner;
import com.dorradex.xxlc.bean.BannerClaz;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.util.PicUtils;

public class NewListActivity extends BaseListActivity<TabDisPresenter, TabDisModel, Banner> implements TabDisContract.View {
    @Override
    public void showData(Object data) {
        showBannerList((BannerClaz) data);
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        setUpTitle(getString(R.string.new_activity));
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(this).inflate(R.layout.activity_news_list_item, parent, false));
    }

    class viewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView activityTitle;
        @BindView(R.id.img)
        ImageView activityImg;
        @BindView(R.id.tv_time)
        TextView time;

        public viewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBindViewHolder(int position) {
            Banner article = mDataList.get(position);
            activityTitle.setText(article.pictureName);
            PicUtils.loadAvatar(NewListActivity.this, activityImg, article.picturePath);
            // Status 0 shows just the start date; any other status shows the start and end dates
            // joined by "~".
            if (article.status == 0){
                time.setText(DateUtil.formatDate(article.startTime / 1000));
            } else {
               time.setText(DateUtil.formatDate(article.startTime / 1000) + "~" +DateUtil.formatDate(article.endTime / 1000));
            }

        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            Intent intent = new Intent(NewListActivity.this, SafetyGuarantActivity.class);
            // Only rows with status 0 and a pictureUrl other than the literal "/" open
            // SafetyGuarantActivity, with that URL and the row name as extras. Other taps do
            // nothing beyond the base handling.
            if (mDataList.get(position).status == 0 && !"/".equals(mDataList.get(position).pictureUrl)) {
                intent.putExtra("url", mDataList.get(position).pictureUrl);
                intent.putExtra("title", mDataList.get(position).pictureName);
                startActivity(intent);
            }

        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NewListActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewListActivity");
    }

    @Override
    public void onRefresh(int page) {
        super.onRefresh(page);
        // The request sends a page size of 20 and mCurrentPage rather than the page argument.
        // showBannerList advances that counter after each non-empty result.
        mPresenter.loadBanners(20, mCurrentPage);
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
        loadFailed();
    }

    public void showBannerList(BannerClaz bannerClaz) {
        // A null result or an empty list counts as a failure and leaves mCurrentPage where it was.
        if (bannerClaz == null || bannerClaz.list.size() == 0) {
            loadFailed();
            return;
        }
        mCurrentPage++;
        recycler.showContentView();
        recycler.setBackground(getResources().getColor(R.color.color_app_bg));
        loadSuccess(bannerClaz.list, bannerClaz.paginator.hasNextPage);
    }
}
