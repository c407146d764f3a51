/*
 * Shows a user's recharge history as a paged list. Each refresh asks the presenter for the records
 * of the current page, and the presenter answers through showResult or showError. A non-empty
 * answer advances the page counter and is handed to the base list. Each row shows the relative
 * day, the signed amount with its full recharge time, and a coloured status. Tapping a row opens
 * the detail screen with that record, and page views are reported to the analytics agent between
 * resume and pause.
 */
package com.dorradex.xxlc.business.recharge;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.util.DateUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.pull.BaseViewHolder;
import com.belrovio.widget.pull.DividerItemDecoration;
import com.belrovio.widget.pull.layoutmanager.HeaderDividerItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseListActivity4App;
import com.dorradex.xxlc.bean.RechrageClaz;
import com.dorradex.xxlc.business.tabriches.TabModel;
import com.dorradex.xxlc.business.tabriches.TabPresenter;
import com.dorradex.xxlc.business.tabriches.TabRichContract;

public class RechargeListActivity extends BaseListActivity4App<TabPresenter, TabModel, RechrageClaz.Recharge> implements TabRichContract.View {


    /**
     * Read from the launching intent's tab_index extra, defaulting to 0 when the extra is absent.
     */
    private int tabIndex;

    private String title;

    @Override
    public void showResult(Object routing) {
        onRechargeListLoaded((RechrageClaz)routing);
    }


    @Override
    protected void initEnv() {
        super.initEnv();
        tabIndex = getIntent().getIntExtra("tab_index", 0);
        // May be null when the intent carries no title; setUpData passes it to the title bar as it
        // is.
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void setUpData() {
        super.setUpData();
        setUpTitle(title);
        recycler.addItemDecoration(new HeaderDividerItemDecoration(this, R.drawable.widget_list_divider75px));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RechargeListActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RechargeListActivity");
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(this, R.drawable.widget_list_divider,12,12);
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(
                LayoutInflater.from(this).inflate(R.layout.activity_cash_list_item, parent, false));
    }

    @Override
    public void onRefresh(int page) {
        super.onRefresh(page);
        // Passes the user id, 20 and mCurrentPage. The page comes from the counter that
        // onRechargeListLoaded advances, not from the page argument.
        mPresenter.loadRechargeRecords(mUser.userId,20,mCurrentPage);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        loadFailed();
    }

    public void onRechargeListLoaded(RechrageClaz result) {
        // A null result, a null list and an empty list are all treated as a failed load, which
        // leaves mCurrentPage unchanged.
        if (result == null || result.list == null || result.list.size() == 0) {
            loadFailed();
        } else {
            // Advancing before loadSuccess means the next refresh asks for the following page; for
            // example, a counter at 1 becomes 2 after a non-empty first page.
            mCurrentPage++;
            recycler.finishLoad();
            loadSuccess(result.list, result.paginator.hasNextPage);
        }
    }

    /*
    * bind list item data
    * */
    class viewHolder extends BaseViewHolder {

        @BindView(R.id.transaction_date)
        TextView transactionDate;
        @BindView(R.id.transaction_taotal)
        TextView transactionTaotal;
        @BindView(R.id.transaction_statu)
        TextView transactionStatu;

        public viewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBindViewHolder(int position) {
            final RechrageClaz.Recharge item = mDataList.get(position);
            transactionDate.setText(DateUtil.formatRelativeDay(item.addtime));
            transactionTaotal.setText("+ " +StringUtils.formatMoney(Double.valueOf(item.rechargeAmount)));
            // addtime is divided by 1000 for formatDate but passed whole to formatRelativeDay
            // above, so the two helpers receive the same timestamp at different scales.
            String time = DateUtil.formatDate(item.addtime / 1000);
            transactionTaotal.append(StringUtils.sizeColorSpan("\n充值时间 : " +time,14, getResources().getColor(R.color.txt_9)));
            // Statuses 0 and 1 share a colour but show different text, and 2 uses the theme
            // colour. Any other value sets nothing, so a reused row keeps its previous status.
            if (item.status == 0){
                transactionStatu.setTextColor(getResources().getColor(R.color.txt_2));
                transactionStatu.setText(getString(R.string.recharge_failed));
            }else if (item.status == 1){
                transactionStatu.setTextColor(getResources().getColor(R.color.txt_2));
                transactionStatu.setText(R.string.recharge_sucess_1);
            }
            if (item.status == 2){
                transactionStatu.setTextColor(getResources().getColor(R.color.app_theme_color));
                transactionStatu.setText(getString(R.string.recharge_ing));
            }
        }


        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            Intent intent = new Intent(RechargeListActivity.this, RechargeDetailActivity.class);
            // The record is sent as a Parcelable extra under the key recharge; the cast throws
            // ClassCastException if the item type does not implement Parcelable.
            intent.putExtra("recharge", (Parcelable) mDataList.get(position));
            startActivity(intent);
        }
    }

}
