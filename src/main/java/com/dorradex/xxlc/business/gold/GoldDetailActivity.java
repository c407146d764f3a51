/*
 * Shows one exchangeable gold item passed in through the intent and lets the user trade gold for
 * it. setUpView reads the item and the usable balance from the extras, and setUpData fills the
 * views from them, so setUpView must run first. Tapping the add area opens a confirm dialog, and
 * choosing confirm calls exchangeGold. exchangeGold sends the request on a background thread. On
 * success it updates the balance, posts it on the RxBus and closes the page once the success
 * notice is dismissed.
 */
package com.dorradex.xxlc.business.gold;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.http.ApiFactory;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.event.RxBus;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.GoldClaz;
import com.dorradex.xxlc.bean.GoldItem;
import com.dorradex.xxlc.common.api.TabRichApi;
import com.dorradex.xxlc.common.event.ExchangeEvent;
import com.dorradex.xxlc.common.event.OnClickListner;
import com.dorradex.xxlc.util.AppUtil;
import com.dorradex.xxlc.util.PicUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 金币详情页面
 */

public class GoldDetailActivity extends BaseActivity4App {
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_gold)
    TextView tv_gold;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_description)
    TextView tv_description;
    /**
     * Parcelable item from the "goldItem" extra, which setUpData dereferences, so the intent must
     * carry it.
     */
    private GoldItem goldItem;
    /**
     * Usable gold balance, taken first from the "usable" extra (0 if absent) and replaced by the
     * server's figure after a successful exchange.
     */
    private int usable;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_gold_detail, getString(R.string.mall_detail), -1, 0);
    }


    @Override
    protected void setUpView() {
        AppUtil.setStatusBarTransparent(this);
        mToolbar.setBackgroundColor(Color.WHITE);
        goldItem = getIntent().getParcelableExtra("goldItem");
        usable = getIntent().getIntExtra("usable", 0);
    }

    @OnClick(R.id.ll_add)
    public void onClick() {
        AppUtil.showTipDialog(getSupportFragmentManager(),"温馨提示", "确定兑换么？", "取消",
                "确定", new OnClickListner() {
                    @Override
                    public void onClick(int which, View v) {
                        // Only which == 1, the confirm button, starts the exchange, and any other
                        // value does nothing here.
                        if (which == 1) {
                            exchangeGold();
                        }
                    }
                });
    }

    private void exchangeGold() {
        // Without a logged-in user nothing is sent and no progress indicator is shown.
        if (mUser != null) {
            //显示loading
            handProgressbar(true);
            // The amount is sent as formatted by StringUtils.formatMoney, together with the goods
            // type. The request runs on the io scheduler and results arrive on the main thread so
            // that views can be updated.
            ApiFactory.getInstance().createService(TabRichApi.class).addCouponByGolds(mUser.userId, StringUtils.formatMoney(goldItem.goodsAmount), goldItem.goodsType)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver() {
                @Override
                public void onSuccess(Object data) {
                    // The success payload is cast to BusGold, so a payload of any other type
                    // throws ClassCastException here.
                    showExchangeResult((GoldClaz.BusGold) data);
                }

                public void showExchangeResult(GoldClaz.BusGold data) {
                    handProgressbar(false);
                    usable = data.usable;
                    tv_total.setText(String.format(getString(R.string.gold_usable), usable));
                    //更新通知合计金币数
                    RxBus.getInstance().post(new ExchangeEvent(usable));
                    // finish runs only when the notification is dismissed, so the updated balance
                    // stays on screen until then.
                    AppUtil.showNotification(getSupportFragmentManager(), "兑换成功", new
                            DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();//关闭页面
                                }
                            });
                }

                @Override
                public void onError(String msg) {
                    // The progress indicator is hidden on both the success and error paths, so it
                    // does not stay visible after a failed request.
                    handProgressbar(false);
                    showToast(msg);
                }
            });
        }
    }

    @Override
    protected void setUpData() {
        PicUtils.loadAvatar(this, img, goldItem.picture);
        // gold_total is a format string filled with the item's goldAmount.
        tv_gold.setText(String.format(getString(R.string.gold_total), goldItem.goldAmount));
        tv_money.setText(goldItem.goodsName);
        tv_total.setText(String.format(getString(R.string.gold_usable), usable));
        tv_description.setText(goldItem.description);
        // Types 3 and 4 share a label, and any other type leaves tv_message with whatever text the
        // layout gave it.
        switch (goldItem.goodsType) {
            case 1:
                tv_message.setText("抵扣红包");
                break;
            case 2:
                tv_message.setText("仅供本人使用");
                break;
            case 3:
                tv_message.setText("三网通用");
                break;
            case 4:
                tv_message.setText("三网通用");
                break;
        }
    }
}
