/*
 * Lists coupons that can be exchanged and lets the user exchange one after confirming. onRefresh
 * asks the presenter for the whole list, and showResult hands that list to displayCoupons. Each
 * row opens a confirm dialog, and its confirm tag calls exchangeCoupon, which calls the TabRichApi
 * service directly instead of going through the presenter. A successful exchange posts an
 * ExchangeEvent on RxBus that carries the new usable total. The activity also reports an App
 * Indexing view action between onStart and onStop, using a GoogleApiClient built in onCreate.
 */
package com.dorradex.xxlc.business.coupon;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.http.ApiFactory;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.event.RxBus;
import com.belrovio.widget.pull.BaseViewHolder;
import com.belrovio.widget.pull.DividerItemDecoration;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseListActivity4App;
import com.dorradex.xxlc.bean.Coupon;
import com.dorradex.xxlc.bean.GoldClaz;
import com.dorradex.xxlc.business.tabriches.TabModel;
import com.dorradex.xxlc.business.tabriches.TabPresenter;
import com.dorradex.xxlc.business.tabriches.TabRichContract;
import com.dorradex.xxlc.common.api.TabRichApi;
import com.dorradex.xxlc.common.event.ExchangeEvent;
import com.dorradex.xxlc.common.event.OnClickListner;
import com.dorradex.xxlc.util.AppUtil;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponListActivity extends BaseListActivity4App<TabPresenter, TabModel, Coupon> implements TabRichContract.View {

    /**
     * Client for the App Indexing API.
     */
    private GoogleApiClient googleClient;

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(this, R.drawable.widget_list_divider75px);
    }

    @Override
    protected com.belrovio.widget.pull.BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(this).inflate(R.layout.activity_redpack_list_item, parent, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CouponListActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CouponListActivity");
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        setUpTitle("兑换加息劵");
    }

    @Override
    public void onRefresh(int page) {
        super.onRefresh(page);
        // Loads the full list in one request. The page number is not passed on.
        mPresenter.loadCouponList();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        loadFailed();
    }

    public void displayCoupons(ArrayList<Coupon> coupons) {
        // A null or empty list counts as a failed load and leaves mCurrentPage unchanged.
        if(coupons == null || coupons.size() == 0) {
            loadFailed();
            return;
        }
        mCurrentPage++;
        recycler.finishLoad();
        // false is passed because the whole list comes from a single request.
        loadSuccess(coupons, false);
    }

    @Override
    public void showResult(Object o) {
        // This is an unchecked cast, so the presenter must deliver an ArrayList of Coupon here.
        displayCoupons((ArrayList<Coupon>) o);
    }

    class viewHolder extends BaseViewHolder {

        @BindView(R.id.redpack_layout)
        RelativeLayout layout;
        @BindView(R.id.redpack_rate)
        TextView name;
        @BindView(R.id.redpack_name)
        TextView count;
        @BindView(R.id.redpack_action)
        TextView redpack_action;
        @BindView(R.id.percent)
        TextView percent;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindViewHolder(int position) {
            percent.setVisibility(View.VISIBLE);
            final Coupon coupon = mDataList.get(position);
            // The amount is shown as is, without the money formatting and text fitting the
            // fragment applies.
            name.setText(String.valueOf(coupon.amount));
            // Every row uses the same background, unlike the fragment, which chooses one per tab.
            Drawable drawable = ContextCompat.getDrawable(CouponListActivity.this, R.mipmap.bg_redpack);
            layout.setBackgroundDrawable(drawable);
            int brnGrayColor = ContextCompat.getColor(CouponListActivity.this, R.color.txt_2);
            count.setText(StringUtils.sizeColorSpan("加息券", 18, brnGrayColor));
            // coupon.golds fills coupon_rule2 after the label, and a fixed line follows it.
            count.append(String.format(getString(R.string.coupon_rule2), coupon.golds));
            count.append("\n投资即可使用");
            redpack_action.setText("立即\n兑换");
            // Each bind sets a new listener, which replaces the old one. The final local coupon is
            // captured, so a reused holder always exchanges the coupon of its current row.
            redpack_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtil.showTipDialog(getSupportFragmentManager(), "温馨提示", "确定兑换么？", "取消", "确定",
                            new OnClickListner() {
                                @Override
                                public void onClick(int tag, View view) {
                                    // Only tag 1 starts the exchange. Any other tag does nothing
                                    // here.
                                    if (tag == 1) {
                                        // The amount goes through Double.valueOf and is unboxed to
                                        // the double that exchangeCoupon takes.
                                        exchangeCoupon(Double.valueOf(coupon.amount));

                                    }
                                }
                            });
                }
            });

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The client is built here, before onStart, so that it exists for the first connect.
        googleClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * Builds the App Indexing view action for this page.
     */
    public Action buildAppIndexAction() {
        // Each call builds a new Action, so start and end each receive their own action made from
        // the same values.
        Thing object = new Thing.Builder()
            .setName("CouponList Page")
            .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
            .build();

        return new Action.Builder("http://schema.org/ViewAction")
                .setObject(object)
                .setActionStatus("http://schema.org/CompletedActionStatus")
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Connects the client and then reports through it that the view action has started.
        googleClient.connect();
        AppIndex.AppIndexApi.start(googleClient, buildAppIndexAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        // The view action is ended before disconnect, while the client is still connected. This
        // reverses the order used in onStart.
        AppIndex.AppIndexApi.end(googleClient, buildAppIndexAction());
        googleClient.disconnect();
    }
    private void exchangeCoupon(double amount) {
        // With no user, the exchange is skipped and no progress bar is shown.
        if(mUser != null) {
            handProgressbar(true);
            // The request runs on the io scheduler and its callbacks run on the main thread, where
            // they touch the progress bar, toasts and dialogs. The amount is sent as a string by
            // concatenation, so 5 becomes "5.0".
            ApiFactory.getInstance().createService(TabRichApi.class)
                    .addCouponByGolds(mUser.userId, amount + "", 2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver() {
                        @Override
                        public void onSuccess(Object busGold) {
                            // The reply is cast to GoldClaz.BusGold before use.
                            onExchangeSuccess((GoldClaz.BusGold)busGold);
                        }

                        public void onExchangeSuccess(GoldClaz.BusGold busGold) {
                            handProgressbar(false);
                            // The usable total from the reply is broadcast as an ExchangeEvent
                            // before the success notice is shown.
                            int total = busGold.usable;
                            RxBus.getInstance().post(new ExchangeEvent(total));
                            AppUtil.showNotification(getSupportFragmentManager(), "兑换成功", null);
                        }

                        @Override
                        public void onError(String msg) {
                            // The progress bar is hidden on failure as well, so it does not stay
                            // up after an error.
                            handProgressbar(false);
                            showToast(msg);
                        }
                    });
        }
    }

}
