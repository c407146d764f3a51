/*
 * Shows a paged list of investment records for one item, loaded through the presenter and drawn by
 * the inner row holder. initEnv reads the item id and a mode flag from the launching intent, and
 * each refresh picks one of two presenter calls by that flag. Results come back through showData
 * or showError. showInverst hands a non-empty page to the base list and advances the page counter,
 * while null or empty data ends the load as failed. The same flag later decides which fields each
 * row shows.
 */
package com.dorradex.xxlc.business.tabproject;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.util.DateUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.pull.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseListActivity4App;
import com.dorradex.xxlc.bean.Inverst;

import java.util.List;

public class InverstListActicity extends BaseListActivity4App<TabProPresenter, TabProModel, Inverst.InverstDetail> implements
        TabProContract.View {

    private int itemId;
    private boolean presellMode;//是否是预售产品

    @Override
    public void showData(Object obj) {
        Inverst inverst = (Inverst) obj;
        showInverst(inverst);
    }

    @Override
    protected void initEnv() {
        super.initEnv();
        // An intent without these extras gives item id 0 and presellMode false, so the regular
        // list call is used.
        itemId = getIntent().getIntExtra("item_Id", 0);
        presellMode = getIntent().getBooleanExtra("isU", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("InverstListActicity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InverstListActicity"); 
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(this).inflate(R.layout.activity_verst_list_item, parent, false));
    }

    @Override
    public void onRefresh(int currentPage) {
        setUpTitle("投资记录");
        super.onRefresh(currentPage);
        // Both requests ask for 20 records per page; the presell call takes the id as an int, the
        // other as a string.
        if(presellMode){
            mPresenter.loadInvestRecords(itemId, mCurrentPage, 20);
        }else{
            mPresenter.loadInvestList(itemId + "", mCurrentPage, 20);
        }
    }

    @Override
    public void showError(String str) {
        showToast(str);
        loadFailed();
    }

    public void showInverst(Inverst inverst) {
        if (inverst == null) {
            loadFailed();
            return;
        }
        List<Inverst.InverstDetail> inverstDetailList = inverst.list;
        // An empty page is reported as a failed load, not as an empty list.
        if (inverstDetailList == null || inverstDetailList.size() == 0) {
            loadFailed();
            return;
        }
        // The counter only moves after a page arrived with data, so a later request built from
        // mCurrentPage asks for the following page.
        mCurrentPage++;
        loadSuccess(inverstDetailList, inverst.paginator.hasNextPage);
    }

    class viewHolder extends BaseViewHolder{

        @BindView(R.id.itemAcount)
        TextView itemAcount;
        @BindView(R.id.itemPhone)
        TextView itemPhone;

        @BindView(R.id.itemMoney)
        TextView itemMoney;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindViewHolder(int position) {
            Inverst.InverstDetail inverstIntem = mDataList.get(position);
            if(presellMode){
                itemAcount.setText(inverstIntem.username);
                // Timestamps are divided by 1000 before formatting, so they are held in
                // milliseconds and formatted from seconds, e.g. 1500000000000 becomes 1500000000.
                itemPhone.setText(DateUtil.formatTimeSeconds(inverstIntem.getAddtime()/1000, "yyyy-MM-dd"));
                itemMoney.setText(inverstIntem.getPresellInvestAmount() + "元");
            }else{
                itemAcount.setText(inverstIntem.username);
                itemPhone.setText(DateUtil.formatTimeSeconds(inverstIntem.investTime / 1000, "yyyy-MM-dd"));
                itemMoney.setText(StringUtils.formatMoney(Double.valueOf(inverstIntem.investAmount)) + "元");
            }
        }
    }
}
