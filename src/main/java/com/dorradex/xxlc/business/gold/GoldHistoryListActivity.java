/*
 * Pages through the user's gold transaction history in a pull-to-refresh list. onRefresh asks the
 * presenter for one page of 20 entries at mCurrentPage, and onResult passes the reply to
 * showHistory. showHistory advances the page counter only when entries arrive, then hands them to
 * the base list together with the paginator's hasNextPage flag. The inner viewHolder builds each
 * row from the base list's data. A row shows the entry's content with a dated second line and a
 * signed amount.
 */
package com.dorradex.xxlc.business.gold;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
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
import com.dorradex.xxlc.bean.GoldClaz;
import com.dorradex.xxlc.business.login.LContract;
import com.dorradex.xxlc.business.login.LModel;
import com.dorradex.xxlc.business.login.LPresenter;

/**
 * 金币明细
 */

public class GoldHistoryListActivity extends BaseListActivity4App<LPresenter, LModel, GoldClaz.Gold> implements LContract.View {

    @Override
    protected void initEnv() {
        super.initEnv();
    }

    @Override
    protected void setUpData() {
        super.setUpData();
        setUpTitle(R.string.gold_history_title);
        //设置分割线
        recycler.addItemDecoration(new HeaderDividerItemDecoration(this, R.drawable.widget_list_divider75px));
        //设置背景色
        recycler.getRecyclerView().setBackgroundColor(ContextCompat.getColor(this, R.color.color_app_bg));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GoldHistoryListActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GoldHistoryListActivity");
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(this, R.drawable.widget_list_divider, 12, 12);
    }

    @Override
    protected com.belrovio.widget.pull.BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false takes the layout params from the RecyclerView
        // without attaching the row, which the list attaches itself.
        return new viewHolder(LayoutInflater.from(this).inflate(R.layout.activity_gold_his_list_item, parent, false));
    }

    class viewHolder extends com.belrovio.widget.pull.BaseViewHolder {
        @BindView(R.id.transaction_statu)
        TextView transactionStatu;
        @BindView(R.id.transaction_taotal)
        TextView transactionTaotal;

        public viewHolder(View itemView) {
            super(itemView);
            // Binds this holder's own fields inside the row view, apart from the activity's
            // bindings.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindViewHolder(int position) {
            GoldClaz.Gold item = mDataList.get(position);
            transactionTaotal.setText(String.valueOf(item.content));
            // formatTimeSeconds takes seconds, so addtime is divided by 1000 first; for example,
            // 1500000000000 is passed as 1500000000.
            String times = DateUtil.formatTimeSeconds(item.addtime / 1000, "yyyy-MM-dd HH:mm");
            transactionTaotal.append("\n");
            // The time goes on a second line and is styled by sizeColorSpan at size 14 in the
            // txt_9 color, so one TextView holds both the content and the date.
            transactionTaotal.append(StringUtils.sizeColorSpan(times, 14, ContextCompat.getColor(GoldHistoryListActivity.this, R.color.txt_9)));
            // Type 2 is shown as a credit with a plus sign, and every other type value gets a
            // minus sign.
            if (item.type == 2) {
                transactionStatu.setText("+ " + StringUtils.formatMoney(item.amount));
            } else {
                transactionStatu.setText("- " + StringUtils.formatMoney(item.amount));
            }
            // The size is set in sp on every bind, so recycled rows always show the amount at
            // 24sp.
            transactionStatu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }
    }

    @Override
    public void onRefresh(int page) {
        super.onRefresh(page);
        // The page size is 20, and mCurrentPage, not the page argument, picks the page to load;
        // showHistory raises it after each non-empty reply.
        mPresenter.loadGoldPage(mUser.userId, 20, mCurrentPage);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // Errors end the same way as empty replies in showHistory, both reporting the load as
        // failed to the base list.
        loadFailed();
    }

    @Override
    public void onResult(Object data) {
        showHistory((GoldClaz) data);
    }

    public void showHistory(GoldClaz data) {
        // A missing or empty list counts as a failed load, so the page counter keeps its value and
        // the next request asks for the same page.
        if (data == null || data.list == null || data.list.size() == 0) {
            loadFailed();
            return;
        }
        mCurrentPage++;
        recycler.finishLoad();
        // A reply with entries must also carry a paginator, whose hasNextPage tells the base list
        // whether more pages remain.
        loadSuccess(data == null ? null : data.list, data == null ? false : data.paginator.hasNextPage);
    }
}
