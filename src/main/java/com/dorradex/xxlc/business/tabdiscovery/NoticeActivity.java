/*
 * Shows a paged list of notices, each row with a title, a month-day date label and a summary,
 * separated by a drawable divider. onRefresh asks the presenter for the next page of 20. The
 * answer reaches showResult and then showNoticeList, or else showError. Tapping a row opens
 * NoticeDetailActivity with the notice id and closes this list, and the detail screen's back
 * action starts a fresh NoticeActivity.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.util.DateUtil;
import com.belrovio.widget.LabelTextView;
import com.belrovio.widget.pull.BaseViewHolder;
import com.belrovio.widget.pull.DividerItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseListActivity4App;
import com.dorradex.xxlc.bean.Advertisement;
import com.dorradex.xxlc.bean.AdvertisementClaz;
import com.dorradex.xxlc.business.tabriches.TabModel;
import com.dorradex.xxlc.business.tabriches.TabPresenter;
import com.dorradex.xxlc.business.tabriches.TabRichContract;

public class NoticeActivity extends BaseListActivity4App<TabPresenter, TabModel, Advertisement> implements
        TabRichContract.View {

    @Override
    public void showResult(Object data) {
        showNoticeList((AdvertisementClaz) data);
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(this).inflate(R.layout.activity_acount_msg_list_item, parent, false));
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(this, R.drawable.widget_list_divider75px);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NoticeActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NoticeActivity");
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        setUpTitle(R.string.dis_notice);
    }

    @Override
    public void onRefresh(int page) {
        super.onRefresh(page);
        // The string argument is passed as it stands, followed by mCurrentPage and a page size of
        // 20; this order differs from loadBanners in NewListActivity.
        mPresenter.loadAdvertisements("wzgg", mCurrentPage, 20);
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
        loadFailed();
    }

    public void showNoticeList(AdvertisementClaz AdvertisementClaz) {
        // mCurrentPage advances on every result, even a null one. A null result is passed on as a
        // null list with hasNextPage false, leaving loadSuccess to handle it.
        mCurrentPage++;
        loadSuccess(AdvertisementClaz == null ? null : AdvertisementClaz.list, AdvertisementClaz == null ? false : AdvertisementClaz.paginator.hasNextPage);
    }

    class viewHolder extends BaseViewHolder {
        @BindView(R.id.msgTitle)
        LabelTextView msgTitle;
        @BindView(R.id.msgContent)
        TextView msgContent;

        public viewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBindViewHolder(int position) {
            Advertisement notice = mDataList.get(position);
            msgTitle.setText(notice.name);
            // The right-hand label shows only the month and day of addtime, using the pattern
            // MM-dd.
            msgTitle.setLabelTextRight(DateUtil.formatTime(notice.addtime, "MM-dd"));
            msgContent.setText(notice.summary);
            // All four compound drawables of the title are cleared on each bind.
            msgTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            Advertisement noticeMsg = mDataList.get(position);
            Intent intent = new Intent(NoticeActivity.this, NoticeDetailActivity.class);
            // The id goes under the key "articel_id", spelled exactly as NoticeDetailActivity
            // reads it. This list then finishes, so the detail screen's back action recreates it.
            intent.putExtra("articel_id", noticeMsg.id);
            startActivity(intent);
            finish();
        }


    }

}
