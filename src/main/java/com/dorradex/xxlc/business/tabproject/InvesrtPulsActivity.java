/*
 * Lets the user pick at most one rate coupon and one red packet for an investment, then returns
 * the choice to the caller. initEnv reads the item id, the amount and any coupons chosen earlier
 * from the intent, and the current user from UserManager. onRefresh requests the available coupons
 * for that user, amount and item, and passes the response to showPlusList, which merges red
 * packets before rate coupons into one list. A tap on a row's check icon toggles ratePlus or
 * redPlus and redraws the list. The menu action sends both back with RESULT_OK.
 */
package com.dorradex.xxlc.business.tabproject;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.core.BaseListActivity;
import com.belrovio.http.ApiFactory;
import com.belrovio.util.DateUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.util.UIUtil;
import com.belrovio.widget.pull.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.bean.InverstPlus;
import com.dorradex.xxlc.bean.InverstPlusClaz;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.common.api.TabProApi;
import com.dorradex.xxlc.common.manger.UserManager;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 *
 * 加息卷红包
 *
 * */

public class InvesrtPulsActivity extends BaseListActivity {
    /**
     * Selected rate coupon (couponType 2), or null when none; it is seeded from the intent and
     * returned on completion.
     */
    private InverstPlus ratePlus;
    /**
     * Selected red packet, meaning any coupon whose type is not 2, or null when none.
     */
    private InverstPlus redPlus;
    /**
     * onRefresh reads mUser.userId without a check, so the user must be non-null by the first
     * refresh.
     */
    private User mUser;
    /**
     * Investment amount as a string, passed unchanged to the coupon request.
     */
    private String amount;
    private String itemId;

    @Override
    protected void initEnv() {
        super.initEnv();
        itemId = getIntent().getStringExtra("item_id");
        ratePlus = getIntent().getParcelableExtra("rate_plus");
        redPlus = getIntent().getParcelableExtra("red_plus");
        amount = getIntent().getStringExtra("amount");
        mUser = UserManager.getInstance().getUser();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("InvesrtPulsActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InvesrtPulsActivity"); 
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        setUpTitle(getString(R.string.plus_title));
        setUpMenu(R.menu.menu_complete);
        RecyclerView recyclerView = recycler.getRecyclerView();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        // Adds a 12dp top margin; the cast requires the recycler view's layout params to be
        // RelativeLayout params.
        layoutParams.setMargins(0,  UIUtil.dipToPx(InvesrtPulsActivity.this, 12), 0, 0);
        recyclerView.setLayoutParams(layoutParams);
        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.color_app_bg));
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int ViewType) {
        return new viewHolder(LayoutInflater.from(this).inflate(R.layout.activity_inverst_plus_item, parent, false));
    }

    @Override
    public void onRefresh(int currentPage) {
        super.onRefresh(currentPage);
        // The request runs on an io thread and delivers to the main thread, where showPlusList
        // touches the views.
        ApiFactory.getInstance().createService(TabProApi.class).getAvailableCoupons(mUser.userId, amount, itemId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(){
                    @Override
                    public void onSuccess(Object data) {
                        // The response is cast to InverstPlusClaz at runtime; any other type
                        // throws ClassCastException here.
                        onPlusLoaded((InverstPlusClaz) data);
                    }

                    public void onPlusLoaded(InverstPlusClaz plusClaz) {
                        showPlusList(plusClaz);
                    }

                    @Override
                    public void onError(String msg) {
                        // An error only ends the load as failed; no message is shown.
                        loadFailed();
                    }
                });
    }

    private void showPlusList(InverstPlusClaz plusClaz) {
        // finishLoad runs first, so the loading state ends on every path, including the failure
        // return.
        recycler.finishLoad();
        // && binds tighter than ||, so this fails only for a null response or when both lists are
        // null; one null list is handled below.
        if (plusClaz == null || plusClaz.coupons == null && plusClaz.tickets == null) {
            loadFailed();
            return;
        }
        ArrayList<InverstPlus> rates = plusClaz.coupons;
        ArrayList<InverstPlus> reds = plusClaz.tickets;

        // Red packets come first, then rate coupons, e.g. 2 tickets and 3 coupons give a 5-item
        // list with the tickets at positions 0 and 1.
        ArrayList<InverstPlus> inverstPluss = new ArrayList<>();
        if (reds != null && reds.size() > 0) {
            inverstPluss.addAll(reds);
        }
        if (rates != null && rates.size() > 0) {
            inverstPluss.addAll(rates);
        }
        // paginator is read without a null check, so every response that gets this far must carry
        // one.
        loadSuccess(inverstPluss, plusClaz.paginator.hasNextPage);
    }
    
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Both selections, which may be null, are returned whichever menu item was tapped, and
        // finish runs before the base handler's result is returned.
        Intent intent = new Intent();
        intent.putExtra("rate_plus", ratePlus);
        intent.putExtra("red_plus", redPlus);
        setResult(RESULT_OK, intent);
        finish();
        return super.onMenuItemClick(item);
    }

    class viewHolder extends BaseViewHolder{

        @BindView(R.id.img_type)
        ImageView imgType;
        @BindView(R.id.plus_name)
        TextView plusName;
        @BindView(R.id.plus_invalidate)
        TextView plusInvalidate;
        @BindView(R.id.checkbox)
        ImageView checkbox;
        @BindView(R.id.plus_amout)
        TextView plusAmout;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindViewHolder(int position) {
            final InverstPlus plus = (InverstPlus) mDataList.get(position);
            // Both timestamps are divided by 1000 before formatting; the start uses formatDate and
            // the end uses the MM-dd pattern.
            plusInvalidate.setText(String.format(getString(R.string.invest_plus_invlidate), DateUtil.formatDate(Long.valueOf(plus.addtime / 1000)), DateUtil.formatTimeSeconds(Long.valueOf(plus.expiredTime/1000), "MM-dd")));
            // couponType 2 marks a rate coupon shown with a percent sign; every other type is
            // treated as a red packet shown in yuan.
            if(plus.couponType == 2){
                plusName.setText("加息卷");
                plusAmout.setText(StringUtils.formatMoney(Double.valueOf(plus.amount)) + "%");
                imgType.setImageResource(R.mipmap.icon_pro_jiaxi);
                // A row counts as checked when its id equals the selected coupon's id, so matching
                // goes by id, not by object identity.
                if(ratePlus != null && ratePlus.id == plus.id){
                    checkbox.setImageResource(R.mipmap.icon_box_checked);
                }else{
                    checkbox.setImageResource(R.mipmap.icon_box_unchecked);
                }

            }else{
                plusName.setText( "红包");
                plusAmout.setText(StringUtils.formatMoney(Double.valueOf(plus.amount)) + "元");
                imgType.setImageResource(R.mipmap.icon_pro_redpack);
                if(redPlus != null && redPlus.id == plus.id){
                    checkbox.setImageResource(R.mipmap.icon_box_checked);
                }else{
                    checkbox.setImageResource(R.mipmap.icon_box_unchecked);
                }
            }
            
            // A new listener is set on each bind and captures this row's coupon, so a recycled
            // holder never acts on an earlier item.
            checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(plus.couponType == 2){
                        // Tapping the selected coupon clears it, and tapping another replaces it;
                        // e.g. with coupon 7 selected, a tap on coupon 9 makes 9 the only checked
                        // rate coupon.
                        if(ratePlus != null && plus.id == ratePlus.id){
                            checkbox.setImageResource(R.mipmap.icon_box_unchecked);
                            ratePlus = null;
                        }else{
                            ratePlus = plus;
                            checkbox.setImageResource(R.mipmap.icon_box_checked);
                        }
                    }else{
                        if(redPlus != null && plus.id == redPlus.id){
                            checkbox.setImageResource(R.mipmap.icon_box_unchecked);
                            redPlus = null;
                        }else{
                            redPlus = plus;
                            checkbox.setImageResource(R.mipmap.icon_box_checked);
                        }
                    }
                    // A full redraw is needed so the row that was checked before a replacement
                    // shows as unchecked.
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
