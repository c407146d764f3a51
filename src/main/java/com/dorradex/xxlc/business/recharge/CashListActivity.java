/*
 * Shows the user's paged list of records, each with a cash amount, a fee and a status, and opens
 * CashDetailActivity for a tapped row. onRefresh asks TabPresenter for a page, and the answer
 * comes back through showResult or showError. loadCashData then either fails the load or appends
 * the page and advances mCurrentPage. Each viewHolder reads the enclosing activity's mDataList
 * both to fill its labels and to build the detail Intent.
 */
package com.dorradex.xxlc.business.recharge;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.util.DateUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.LabelTextView;
import com.belrovio.widget.pull.BaseViewHolder;
import com.belrovio.widget.pull.DividerItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseListActivity4App;
import com.dorradex.xxlc.bean.RichCashClaz;
import com.dorradex.xxlc.business.tabriches.TabModel;
import com.dorradex.xxlc.business.tabriches.TabPresenter;
import com.dorradex.xxlc.business.tabriches.TabRichContract;

public class CashListActivity extends BaseListActivity4App<TabPresenter, TabModel, RichCashClaz.RichCash> implements TabRichContract.View {


    private int tabIndex;
    private String title;

    @Override
    public void showResult(Object result) {
        loadCashData((RichCashClaz) result);
    }

    @Override
    protected void initEnv() {
        super.initEnv();
        // tab_index defaults to 0 when the Intent lacks it, and title stays null when absent.
        // setUpView passes title to setUpTitle, so initEnv must run first.
        this.tabIndex = getIntent().getIntExtra("tab_index", 0);
        this.title = getIntent().getStringExtra("title");
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        setUpTitle(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one given to onPageEnd in onPause so MobclickAgent can pair
        // the two calls.
        MobclickAgent.onPageStart("CashListActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CashListActivity");
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(this, R.drawable.widget_list_divider);
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(this).inflate(R.layout.activity_cash_list_new_item, parent, false));
    }

    @Override
    public void onRefresh(int page) {
        super.onRefresh(page);
        // The page argument goes only to super; the request uses mCurrentPage with a page size of
        // 20, so the page fetched depends on the counter that loadCashData advances.
        mPresenter.loadRichCash(mUser.userId, 20, mCurrentPage);
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
        loadFailed();
    }

    public void loadCashData(RichCashClaz cashClaz) {
        // A null result, a null list or an empty list counts as a failure and leaves mCurrentPage
        // unchanged, so the next load asks for the same page again.
        if (cashClaz == null || cashClaz.list == null || cashClaz.list.size() == 0) {
            loadFailed();
        } else {
            mCurrentPage++;
            loadSuccess(cashClaz.list, cashClaz.paginator.hasNextPage);
        }
    }

    class viewHolder extends BaseViewHolder {
        @BindView(R.id.lt_name)
        LabelTextView lt_name;
        @BindView(R.id.lt_money)
        LabelTextView lt_money;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindViewHolder(int index) {
            RichCashClaz.RichCash balance = mDataList.get(index);
            lt_name.setLabelTextLeft("- " + StringUtils.formatMoney(Double.valueOf(balance.cashAmount)));
            // addtime is divided by 1000 before formatting, e.g. 86400000 becomes 86400.
            lt_name.setText(DateUtil.formatDate(balance.addtime / 1000L));
            lt_money.setLabelTextLeft(String.format(getString(R.string.acount_service_charge), StringUtils.formatMoney(Double.valueOf(balance.feeAmount))));
            // Status 0, 1 and 2 each set a text and a colour; any other value changes neither, so
            // the label keeps what it showed before.
            if (balance.status == 0) {
                lt_money.setTextColor(getResources().getColor(R.color.txt_2));
                lt_money.setText(getString(R.string.cash_failed));
            } else if (balance.status == 1) {
                lt_money.setTextColor(getResources().getColor(R.color.txt_2));
                lt_money.setText(getString(R.string.cash_sucess));
            } else if (balance.status == 2) {
                lt_money.setTextColor(getResources().getColor(R.color.app_theme_color));
                lt_money.setText(getString(R.string.recharge_ing));
            }
        }

        @Override
        public void onItemClick(View v, int position) {
            super.onItemClick(v, position);
            Intent intent = new Intent(CashListActivity.this, CashDetailActivity.class);
            // The item is cast to Parcelable so it can travel in the Intent under the "cash" key.
            intent.putExtra("cash", (Parcelable) mDataList.get(position));
            startActivity(intent);
        }
    }
}
