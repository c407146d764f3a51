/*
 * Shows a paged history of gold entries for the current user. Each refresh asks the presenter for
 * the page at mCurrentPage, and the answer comes back through onResult. showGoldData then either
 * reports a failed load or advances the page counter and hands the entries to the base list. The
 * inner holder draws each row, and tapping a row opens ExchargeDetailActivity with that entry.
 */
package com.dorradex.xxlc.business.gold;

import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.dorradex.xxlc.bean.GoldClaz;
import com.dorradex.xxlc.business.login.LContract;
import com.dorradex.xxlc.business.login.LModel;
import com.dorradex.xxlc.business.login.LPresenter;
import com.dorradex.xxlc.business.recharge.ExchargeDetailActivity;

public class GoldListActivity extends BaseListActivity4App<LPresenter, LModel, GoldClaz.Gold> implements LContract.View {

    @Override
    protected void setUpView() {
        super.setUpView();
        setUpTitle(getString(R.string.translate_history));
        mToolbar.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_gold_list, -1);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(this, R.drawable.widget_list_divider);
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(this).inflate(R.layout.activity_exchange_list_item, parent, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started here and ended in onPause under the same page name, so the analytics service can
        // pair the two calls.
        MobclickAgent.onPageStart("GoldListActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GoldListActivity");
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onResult(Object body) {
        // The presenter's result body is cast straight to GoldClaz, so this view expects only
        // gold-page responses.
        showGoldData((GoldClaz) body);
    }


    @Override
    public void onRefresh(int currentPage) {
        super.onRefresh(currentPage);
        // Requests mCurrentPage rather than the currentPage argument; that counter only moves
        // forward in showGoldData after a non-empty page arrives.
        mPresenter.loadGoldPage(mUser.userId, 20, mCurrentPage);
    }

    public void showGoldData(GoldClaz claz) {

        // A null response, a missing list or an empty list all count as a failed load and leave
        // mCurrentPage unchanged, so the next refresh asks for the same page again.
        if (claz == null || claz.list == null || claz.list.size() == 0) {
            loadFailed();
            return;
        }
        // Advanced before loadSuccess so that the next request targets the following page; for
        // example, after page 3 arrives, the next load asks for page 4.
        mCurrentPage ++;
        recycler.finishLoad();
        loadSuccess(claz == null ? null : claz.list, claz == null ? false : claz.paginator.hasNextPage);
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
        public void onBindViewHolder(int position) {
            GoldClaz.Gold gold = mDataList.get(position);
            // addtime is divided by 1000 before it is passed to DateUtil.formatDate; for example,
            // 1500000 becomes 1500.
            lt_name.setText(DateUtil.formatDate(gold.addtime / 1000L));
            lt_name.setLabelTextLeft(TextUtils.isEmpty(gold.content) ? "--" : gold.content);
            // Type 2 entries show as income, with a plus sign and the txt_in colour. Every other
            // type shows as outgoing, with a minus sign and txt_out. For example, an amount of
            // 12.5 with type 2 reads "+" followed by formatMoney(12.5).
            if (gold.type == 2) {
                lt_money.setTextColor(getResources().getColor(R.color.txt_in));
                lt_money.setText("+" + StringUtils.formatMoney(Double.valueOf(gold.amount)));
            } else {
                lt_money.setTextColor(getResources().getColor(R.color.txt_out));
                lt_money.setText("-" + StringUtils.formatMoney(Double.valueOf(gold.amount)));
            }
            lt_money.setLabelTextLeft(String.format(getString(R.string.acount_useable_gold), StringUtils.formatMoney(Double.valueOf(gold.usable))));
        }

        @Override
        public void onItemClick(View v, int position) {
            super.onItemClick(v, position);
            Intent i = new Intent(GoldListActivity.this, ExchargeDetailActivity.class);
            i.putExtra("exchange", (Parcelable) mDataList.get(position));
            i.putExtra("index", 1);
            startActivity(i);
        }
    }
}
