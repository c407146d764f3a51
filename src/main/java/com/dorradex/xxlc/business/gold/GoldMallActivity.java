/*
 * Shows the gold mall screen: a header with the user's avatar, name and gold balance, two featured
 * goods, and a three-column grid of more goods. setUpView sends the first goods request through
 * the presenter, and onResult passes each reply to showGoldItems. showGoldItems alternates between
 * filling the two featured slots, which also sends the grid request, and filling the grid. The
 * balance in usable comes from the rich API and is kept current by ExchangeEvent messages from the
 * bus. It is passed along whenever a good is opened in GoldDetailActivity. Scrolling the page
 * fades the toolbar background in over the first 110 dp.
 */
package com.dorradex.xxlc.business.gold;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrovio.http.ApiFactory;
import com.belrovio.util.SpUtil;
import com.belrovio.util.UIUtil;
import com.belrovio.widget.base.GridItemDecoration;
import com.belrovio.widget.event.RxBus;
import com.belrovio.widget.pull.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.GoldClaz;
import com.dorradex.xxlc.bean.GoldItem;
import com.dorradex.xxlc.bean.TabHomeSign;
import com.dorradex.xxlc.business.login.LContract;
import com.dorradex.xxlc.business.login.LModel;
import com.dorradex.xxlc.business.login.LPresenter;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.business.tabhome.SignActivity;
import com.dorradex.xxlc.business.tabhome.SignDialog;
import com.dorradex.xxlc.common.api.TabHomeApi;
import com.dorradex.xxlc.common.api.TabRichApi;
import com.dorradex.xxlc.common.event.ExchangeEvent;
import com.dorradex.xxlc.common.manger.JumpManger;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.util.PicUtils;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 金币商城。
 */
public class GoldMallActivity extends BaseActivity4App<LPresenter, LModel> implements LContract.View {
    @BindView(R.id.return_back)
    TextView back;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.gridView)
    RecyclerView gridView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_title2)
    TextView title2;
    @BindView(R.id.tv_gold)
    TextView tv_gold;
    @BindView(R.id.tv_gold2)
    TextView tv_gold2;
    @BindView(R.id.iv_pic)
    ImageView pic;
    @BindView(R.id.iv_pic2)
    ImageView pic2;
    @BindView(R.id.richAvart)
    ImageView richAvart;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.gold)
    TextView goldAmount;

    /**
     * Latest balance from loadGoldBalance or from an ExchangeEvent; it stays 0 until one of them
     * arrives and is forwarded to GoldDetailActivity.
     */
    private int usable; // 可用黄金
    private GoldClaz goldClaz;
    /**
     * The grid's list, set by the Adapter constructor and read by both Adapter binding and
     * Viewholder clicks.
     */
    private ArrayList<GoldItem> goldItems;
    /**
     * Chooses the branch in showGoldItems: false means the next reply fills the featured slots,
     * and true means it fills the grid.
     */
    private boolean goldItemsLoaded;

    /**
     * ARGB colour whose top byte setToolbarAlpha rewrites; the RGB part comes from the txt_26
     * colour resource.
     */
    private int toolbarColor;
    private GoldListFragment listFragment, historyFragment;
    /**
     * Featured goods for the two header slots; they stay null until the first reply, so ll_bill
     * and ll_flow clicks do nothing before then.
     */
    private GoldItem firstGoldItem;
    private GoldItem secondGoldItem;

    /**
     * Read again from shared preferences each time sign-in is tapped.
     */
    private int userId;

    @Override
    public void onResult(Object o) {
        // Unchecked cast: replies to the presenter's loadGoldItems requests are expected to be an
        // ArrayList of GoldItem.
        showGoldItems((ArrayList<GoldItem>) o);
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_gold_mall, getString(R.string.gold_xxbmall_title), R.menu.menu_gold_mall, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page name reported to Umeng analytics; onPause ends the same name so the page visit is
        // closed.
        MobclickAgent.onPageStart("GoldMallActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GoldMallActivity");

    }

    @Override
    protected void setUpView() {
        toolbarColor = getResources().getColor(R.color.txt_26);
        back.setText("");
        // Scroll distance in pixels at which the toolbar becomes fully opaque; the first goods
        // request is sent right after it is computed.
        final int thresholdHeight = UIUtil.dipToPx(this, 110.0F);
        ((LPresenter) mPresenter).loadGoldItems(1, null);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        gridView.setLayoutManager(layoutManager);
        gridView.setHasFixedSize(true);
        // The grid sits inside the NestedScrollView, so it does not scroll by itself and the outer
        // view scrolls the whole page.
        gridView.setNestedScrollingEnabled(false);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Linear fade: with thresholdHeight 330 px, scrollY 165 gives 165 * 255 / 330 =
                // 127, about half opacity; past the threshold alpha stays at 255.
                if (scrollY > thresholdHeight)
                    setToolbarAlpha(255);
                else
                    setToolbarAlpha(scrollY * 255 / thresholdHeight);
            }
        });
        // Starts fully transparent to match scroll position 0.
        setToolbarAlpha(0);
    }

    private void setToolbarAlpha(int alpha) {
        // Clears the old alpha byte and then ORs in the new one; alpha must be 0 to 255 to fit
        // that byte, and 255 << 24 gives 0xFF000000.
        toolbarColor &= 0x00FFFFFF;
        toolbarColor |= (alpha << 24);
        toolbar.setBackgroundColor(toolbarColor);
    }

    @Override
    protected void setUpData() {
        mUser = UserManager.getInstance().getUser();
        // Without a logged-in user, the avatar, name, balance and exchange listener are all
        // skipped.
        if (mUser != null) {
            PicUtils.loadImage(this, richAvart, mUser.pictureUrl);
            username.setText(mUser == null ? "" : mUser.username);
            loadGoldBalance();
            registerExchangeEvent();
        }
    }

    /**
     * 获取黄金数量
     */
    private void loadGoldBalance() {
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the TextView can be updated directly.
        ApiFactory.getInstance().createService(TabRichApi.class)
                .getGoldAmount(mUser.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<GoldClaz.BusGold>() {
                    @Override
                    public void onSuccess(GoldClaz.BusGold bus) {
                        usable = bus.usable;
                        goldAmount.setText(usable + "");
                    }

                    // Errors are ignored, so the shown balance keeps its last value.
                    @Override
                    public void onError(String s) {
                    }
                });
    }

    /**
     * 兑换事件响应
     * 兑换成功后更新我的黄金
     */
    private void registerExchangeEvent() {
        // Registered against this activity; the event already carries the new balance, so no
        // reload is needed.
        RxBus.getInstance().register(this, ExchangeEvent.class, (ExchangeEvent exchangeEvent) -> {
            usable = exchangeEvent.useable;
            goldAmount.setText(exchangeEvent.useable + "");
        });
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    /**
     * 显示金币商品：首次回调显示前两个商品并请求列表，下一次回调填充列表
     */
    public void showGoldItems(ArrayList<GoldItem> arrayList) {
        // First branch: the reply must hold at least two items, because indexes 0 and 1 are read.
        if (!goldItemsLoaded) {
            // The flag is set before the second request goes out, so that request's reply, which
            // comes back later through onResult, takes the grid branch.
            goldItemsLoaded = true;
            ((LPresenter) mPresenter).loadGoldItems(null, 1);

            firstGoldItem = arrayList.get(0);
            secondGoldItem = arrayList.get(1);
            title.setText(firstGoldItem.goodsName);
            title2.setText(secondGoldItem.goodsName);
            tv_gold.setText(firstGoldItem.goldAmount + "");
            tv_gold2.setText(secondGoldItem.goldAmount + "");
            PicUtils.loadImage(this, pic, firstGoldItem.picture);
            PicUtils.loadImage(this, pic2, secondGoldItem.picture);
        } else {
            // Each grid reply builds a new Adapter, and building it also replaces the activity's
            // goldItems list.
            GoldMallActivity.Adapter adapter = new GoldMallActivity.Adapter(arrayList);
            gridView.setAdapter(adapter);
            gridView.addItemDecoration(new GridItemDecoration());
            // Resetting the flag means any further reply is treated as a featured-slot reply
            // again.
            goldItemsLoaded = false;
        }

    }

    @OnClick({R.id.ll_sign, R.id.ll_gold, R.id.ll_record, R.id.ll_bill, R.id.ll_flow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sign://签到
                onSignClick();
                break;
            case R.id.ll_gold:
                startActivity(new Intent(GoldMallActivity.this, GoldActivity.class));
                break;
            case R.id.ll_record:
                startActivity(new Intent(GoldMallActivity.this, GoldListActivity.class));
                break;
            case R.id.ll_bill://兑换
                // The header slots open the detail screen only after the first reply has filled
                // them.
                if (firstGoldItem != null)
                    openGoldDetail(firstGoldItem);
                break;
            case R.id.ll_flow://流量
                if (secondGoldItem != null)
                    openGoldDetail(secondGoldItem);
                break;
            default:
                break;
        }
    }

    /**
     * 签到
     */
    private void onSignClick() {
        // Goes ahead only when checkLoggedIn, given the support fragment manager, reports a
        // logged-in user.
        if (JumpManger.checkLoggedIn(getSupportFragmentManager())) {
            userId = SpUtil.getInstance(this).getInt("USER_ID");
            ApiFactory.getInstance().createService(TabHomeApi.class).signIn(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<TabHomeSign>() {
                        @Override
                        public void onSuccess(TabHomeSign bus) {
                            // When isSigned is 0, SignDialog is shown with maxSignDays and the
                            // balance is reloaded; any other value opens SignActivity instead.
                            if (bus.isSigned == 0) {
                                SignDialog.newInstance(bus.maxSignDays)
                                        .showDialog(getSupportFragmentManager());
                                loadGoldBalance();
                            } else {
                                startActivity(new Intent(GoldMallActivity.this, SignActivity.class));
                            }
                        }

                        @Override
                        public void onError(String s) {
                            showError(s);
                        }
                    });
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every menu item opens SafetyGuarantActivity with the gold rule URL, the rule title and
        // action 2, and false is returned in every case.
        Intent intent = new Intent(this, SafetyGuarantActivity.class);
        intent.putExtra("url", Env.goldRuleUrl);
        intent.putExtra("title", getString(R.string.rule));
        intent.putExtra("action", 2);
        startActivity(intent);
        return false;
    }

    /**
     * 跳转到金币商品兑换界面
     */
    private void openGoldDetail(GoldItem item) {
        Intent intent = new Intent(this, GoldDetailActivity.class);
        // The item is sent as an extra, and usable is the balance as last loaded, or 0 if none has
        // arrived yet.
        intent.putExtra("goldItem", item);
        intent.putExtra("usable", usable);
        startActivity(intent);
    }

    /**
     * 金币商品适配器
     */
    class Adapter extends RecyclerView.Adapter<Viewholder> {

        public Adapter(ArrayList<GoldItem> list) {
            // Stores the list in the activity's field, not in the adapter, so Viewholder clicks
            // look up positions in the same list.
            goldItems = list;
        }

        @Override
        public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Viewholder(LayoutInflater.from(GoldMallActivity.this).inflate(R.layout.activity_gold_mall_item, parent, false));
        }

        @Override
        public void onBindViewHolder(Viewholder holder, int position) {
            PicUtils.loadImage(GoldMallActivity.this, holder.img, goldItems.get(position).picture);
            // gold_account is a format string that gets the item's gold amount.
            holder.tv_gold.setText(String.format(getString(R.string.gold_account), goldItems.get(position).goldAmount));
            holder.tv_money.setText(goldItems.get(position).goodsName);
        }

        @Override
        public int getItemCount() {
            return goldItems.size();
        }
    }

    class Viewholder extends BaseViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_gold)
        TextView tv_gold;

        public Viewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemClick(View v, int pos) {
            super.onItemClick(v, pos);
            openGoldDetail(goldItems.get(pos));
        }

        @Override
        public void onBindViewHolder(int pos) {
        }
    }
}
