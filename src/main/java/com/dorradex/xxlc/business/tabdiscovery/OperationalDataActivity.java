/*
 * Shows platform operating figures as four text values above a two-column grid of dated picture
 * tiles, each of which opens a web page. setUpData shows the progress bar and asks the presenter
 * for the data. The reply comes back through onResult to showData, or through showError. showData
 * fills the four text views and installs a new Adapter over operateList. The Adapter and the grid
 * holders share the outer banners list: the Adapter constructor sets it, and both binding and
 * clicks read from it by position.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.util.DateUtil;
import com.belrovio.widget.pull.BaseViewHolder;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.Banner;
import com.dorradex.xxlc.bean.OperationalClaz;
import com.dorradex.xxlc.business.login.LContract;
import com.dorradex.xxlc.business.login.LModel;
import com.dorradex.xxlc.business.login.LPresenter;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.util.AppUtil;
import com.dorradex.xxlc.util.PicUtils;

import java.util.ArrayList;

public class OperationalDataActivity extends BaseActivity4App<LPresenter, LModel>
        implements LContract.View {
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.tv_transaction_amount)
    TextView tv_transaction_amount;
    @BindView(R.id.tv_persons)
    TextView tv_persons;
    @BindView(R.id.tv_earn)
    TextView tv_earn;
    @BindView(R.id.gridView)
    RecyclerView gridView;

    /**
     * Written only by the Adapter constructor, so each showData replaces it with the newest
     * operateList.
     */
    private ArrayList<Banner> banners;

    @Override
    public void onResult(Object data) {
        showData((OperationalClaz) data);
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_operational_data, getString(R.string.operational_data), -1, 0);
    }

    @Override
    protected void setUpView() {
        AppUtil.setStatusBarTransparent(this);
        mToolbar.setBackgroundColor(Color.WHITE);
        // The grid lays out two items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridView.setLayoutManager(gridLayoutManager);
        gridView.setHasFixedSize(true);
        gridView.setNestedScrollingEnabled(false);

    }

    @Override
    protected void setUpData() {
        // The progress bar stays up until showData or showError hides it.
        handProgressbar(true);
        mPresenter.loadOperationalClaz();
    }

    @Override
    public void showError(String msg) {
        handProgressbar(false);
        showToast(msg);
    }

    public void showData(OperationalClaz operationalClaz) {
        handProgressbar(false);
        // Each text view takes its result field as it stands, with no formatting.
        tv_data.setText(operationalClaz.workDays);
        tv_earn.setText(operationalClaz.investInterestTotal);
        tv_persons.setText(operationalClaz.totalUsers);
        tv_transaction_amount.setText(operationalClaz.investDealTotal);
        // A fresh Adapter is made for every result, which also swaps the shared banners list.
        Adapter adapter = new Adapter(operationalClaz.operateList);
        gridView.setAdapter(adapter);
    }

    class Adapter extends RecyclerView.Adapter {
        public Adapter(ArrayList<Banner> operateList) {
            // The list is stored in the outer activity field, not in the adapter, so Viewholder
            // clicks can read the same items.
            banners = operateList;
        }

        /**
         * Called by onCreateViewHolder; every item uses the same layout whatever its viewType.
         */
        public OperationalDataActivity.Viewholder newViewHolder(ViewGroup parent, int viewType) {
            return new OperationalDataActivity.Viewholder(LayoutInflater.from(OperationalDataActivity.this).inflate(R.layout.activity_operational_item, parent, false));
        }

        public void bindItem(OperationalDataActivity.Viewholder holder, int position) {
            PicUtils.loadAvatar(OperationalDataActivity.this, holder.img, banners.get(position).picturePath);
            // The tile's second text shows addtime in a year-month-day pattern, and the first text
            // shows pictureName.
            holder.tv_gold.setText(DateUtil.formatTime(banners.get(position).addtime, "yyyy年MM月dd号"));
            holder.tv_money.setText(banners.get(position).pictureName);
        }

        @Override
        public int getItemCount() {
            // Counts the shared banners list, so the grid shows as many tiles as operateList
            // holds.
            return banners.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((OperationalDataActivity.Viewholder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return newViewHolder(parent, viewType);
        }
    }

    class Viewholder extends BaseViewHolder {
        /**
         * Left empty: the Adapter's bindItem fills these views instead, since this holder is used
         * with a plain RecyclerView.Adapter.
         */
        @Override
        public void onBindViewHolder(int position) {
        }
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_gold)
        TextView tv_gold;
        @BindView(R.id.img)
        ImageView img;

        @Override
        public void onItemClick(View v, int position) {
            // Unlike in NewListActivity, every tile opens SafetyGuarantActivity with its
            // pictureUrl and pictureName, with no status or URL check.
            super.onItemClick(v, position);
            Intent intent = new Intent(OperationalDataActivity.this, SafetyGuarantActivity.class);
            intent.putExtra("url", banners.get(position).pictureUrl);
            intent.putExtra("title", banners.get(position).pictureName);
            startActivity(intent);
        }

        public Viewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
