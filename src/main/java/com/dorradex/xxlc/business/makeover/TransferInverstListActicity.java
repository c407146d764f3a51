/*
 * Lists the investment records of one transfer, 20 per page, for the id passed in the "id" extra.
 * Each refresh asks the presenter for page mCurrentPage. showData advances the page only when a
 * non-empty page arrives, and rows bind from mDataList by data index.
 */
package com.dorradex.xxlc.business.makeover;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrovio.util.DateUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.pull.BaseViewHolder;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseListActivity4App;
import com.dorradex.xxlc.bean.Inverst;

/**
 * 债权转让的投资记录：TranferDetailActivity 以 "id"（转让id）启动，分页读取。
 */
public class TransferInverstListActicity extends BaseListActivity4App<TabTranferPresenter, TabTranferModel, Inverst.InverstDetail> implements
        TabTranferContract.View {

    private int transferId;

    @Override
    public void showData(Object obj) {
        Inverst inverst = (Inverst) obj;
        // A null or empty page goes through loadFailed, just like an error, and mCurrentPage stays
        // unchanged.
        if (inverst == null || inverst.list == null || inverst.list.size() == 0) {
            loadFailed();
            return;
        }
        mCurrentPage++;
        loadSuccess(inverst.list, inverst.paginator.hasNextPage);
    }

    @Override
    protected void initEnv() {
        super.initEnv();
        // Without the extra, 0 is used and sent as the transfer id.
        transferId = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(this).inflate(R.layout.activity_verst_list_item, parent, false));
    }

    @Override
    public void onRefresh(int action) {
        setUpTitle("投资记录");
        super.onRefresh(action);
        // The request goes out after super.onRefresh, so it asks for whatever page value that call
        // leaves.
        mPresenter.loadInvest(transferId, mCurrentPage, 20);
    }

    @Override
    public void showError(String str) {
        showToast(str);
        loadFailed();
    }

    class viewHolder extends BaseViewHolder {
        TextView itemAcount;
        TextView itemPhone;
        TextView itemMoney;

        viewHolder(View itemView) {
            super(itemView);
            itemAcount = (TextView) itemView.findViewById(R.id.itemAcount);
            itemPhone = (TextView) itemView.findViewById(R.id.itemPhone);
            itemMoney = (TextView) itemView.findViewById(R.id.itemMoney);
        }

        @Override
        public void onBindViewHolder(int position) {
            // position excludes header views, matching mDataList indexes.
            Inverst.InverstDetail detail = mDataList.get(position);
            itemAcount.setText(detail.username);
            // investTime is in milliseconds and formatTimeSeconds takes seconds, so 1500000000000
            // becomes 1500000000.
            itemPhone.setText(DateUtil.formatTimeSeconds(detail.investTime / 1000, "yyyy-MM-dd"));
            itemMoney.setText(StringUtils.formatMoney(Double.valueOf(detail.investAmount)) + "元");
        }
    }
}
