/*
 * Shows one investment's detail screen. It reads the invest id, item id, tab index and status from
 * the launching intent, asks the presenter to load the record, and fills the header, term and
 * timeline views when the presenter calls back showResult. The repayment plan items go to a
 * RecyclerView through the inner Adapter, whose ViewHolder fields ButterKnife fills. investStatus
 * is read once from the intent and decides whether the term dates and contract entry appear. An
 * RxBus subscription registered in setUpView closes the screen when a switch to tab 1 is posted,
 * and onDestroy removes that subscription.
 */
package com.dorradex.xxlc.business.finance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.util.DateUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.LabelTextView;
import com.belrovio.widget.event.RxBus;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.FinanceClaz;
import com.dorradex.xxlc.business.tabproject.PdfActivity;
import com.dorradex.xxlc.business.tabproject.ProjectDetailActivity;
import com.dorradex.xxlc.business.tabriches.TabModel;
import com.dorradex.xxlc.business.tabriches.TabPresenter;
import com.dorradex.xxlc.business.tabriches.TabRichContract;
import com.dorradex.xxlc.common.event.SwitchTabEvent;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.util.AppUtil;
import com.dorradex.xxlc.util.PicUtils;
import com.dorradex.xxlc.widget.custom.TableRowTextView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * des: 投资详情
 */

public class FinanceDetailActivity extends BaseActivity4App<TabPresenter, TabModel> implements TabRichContract.View {

    @BindView(R.id.finace_logo)
    ImageView finaceLogo;

    @BindView(R.id.finace_name)
    TextView finaceName;

    @BindView(R.id.financial_statu)
    TextView financial_statu;

    @BindView(R.id.forward_year_rate)
    LabelTextView forward_year_rate;

    @BindView(R.id.finance_amount)
    LabelTextView finance_amount;

    @BindView(R.id.turnover_amount)
    LabelTextView turnover_amount;

    @BindView(R.id.finance_forward)
    LabelTextView finance_forward;

    @BindView(R.id.tv_redpack_num)
    TextView tv_redpack_num;

    @BindView(R.id.tv_coupon_num)
    TextView tv_coupon_num;

    @BindView(R.id.finance_inverst_time)
    LabelTextView finance_inverst_time;

    @BindView(R.id.finance_inverst_limit)
    LabelTextView finance_inverst_limit;

    @BindView(R.id.finance_start_time)
    LabelTextView finance_start_time;

    @BindView(R.id.finance_expritime)
    LabelTextView finance_expritime;

    @BindView(R.id.finance_actualtime)
    LabelTextView finance_actualtime;

    @BindView(R.id.tv_financial_status)
    TextView tv_financial_status;

    @BindView(R.id.financial_mode)
    TextView financial_mode;

    @BindView(R.id.stuta_start)
    TextView stutaStart;

    @BindView(R.id.stuta_middle)
    TextView stutaMiddle;

    @BindView(R.id.stuta_end)
    TextView stutaEnd;

    @BindView(R.id.stuta_end2)
    TextView stutaEnd2;

    @BindView(R.id.investLayout)
    LinearLayout investLayout;

    @BindView(R.id.ll_limit)
    LinearLayout ll_limit;

    @BindView(R.id.tv_project)
    TextView tv_project;

    /**
     * Rows of display strings, one per repayment item, appended by showFinanceData; each holds
     * date, principal and interest, plus a stage label when tabIndex is 1 or 2.
     */
    private ArrayList<List<String>> detailRows = new ArrayList<>();


    /**
     * 投资id
     */
    private int investId;
    /**
     * 项目id
     */
    private int itemId;
    /**
     * 投资详情用于区分回款计划列表的Item的显示
     */
    private int tabIndex;

    /**
     * 投资状态，0 时不显示期限和合同入口
     */
    private int investStatus;

    @BindView(R.id.finaceRecycleView)
    RecyclerView finaceRecycleView;

    /**
     * 还款方式
     */
    private String repayMethodLabel = "";

    /**
     * Stays null until the first load that has repayment items, then is reused for every later
     * load.
     */
    private Adapter adapter;

    @Override
    protected void setUpContentView() {
        // Missing extras default to 0 for the ids and tab index but to 1 for investStatus, so a
        // caller that omits the status gets the layout with term dates and the contract entry.
        investId = getIntent().getIntExtra("investId", 0);
        itemId = getIntent().getIntExtra("itemId", 0);
        tabIndex = getIntent().getIntExtra("tab_index", 0);
        investStatus = getIntent().getIntExtra("investStatus", 1);
        setContentView(R.layout.activity_finance_detail_1, "项目详情", -1, 0);
        AppUtil.setStatusBarTransparent(this);
        mToolbar.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void setUpView() {
        // The progress bar shown here is hidden again in showFinanceData or showError, whichever
        // one the presenter calls back.
        handProgressbar(true);
        mPresenter.loadFinance(mUser.userId, itemId, investId);


        finaceRecycleView.setLayoutManager(new LinearLayoutManager(FinanceDetailActivity.this, LinearLayoutManager.VERTICAL, false));
        finaceRecycleView.setHasFixedSize(true);


        // The subscription lasts until onDestroy unregisters this activity; the raw Action1
        // receives an Object, which is why the event is cast to SwitchTabEvent.
        RxBus.getInstance().register(this, SwitchTabEvent.class, new Action1() {
            @Override
            public void call(Object event) {
                onSwitchTab((SwitchTabEvent) event);
            }

            private void onSwitchTab(final SwitchTabEvent event) {
                // Moves the work to the UI thread whatever thread delivered the event, then
                // refreshes the cached user and closes this screen only when tab 1 is selected.
                FinanceDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mUser = UserManager.getInstance().getUser();
                        if (event.tabIndex == 1) {
                            finish();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking: onPageStart here and onPageEnd in onPause must get the same page
        // name so the two calls pair up.
        MobclickAgent.onPageStart("FinanceDetailActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FinanceDetailActivity");
    }


    @Override
    protected void setUpData() {

        // Uses the investStatus read from the intent; besides hiding views it makes investLayout
        // visible, and any non-zero status leaves the layout defaults.
        if (investStatus == 0) {
            ll_limit.setVisibility(View.GONE);
            investLayout.setVisibility(View.VISIBLE);
            financial_statu.setVisibility(View.GONE);
        }

    }

    /**
     * Opens the contract PDF screen for this investment; it is reached from the click listener on
     * financial_statu, which setUpData hides when investStatus is 0.
     */
    public void openContractPdf() {
        Intent intent = new Intent(FinanceDetailActivity.this, PdfActivity.class);
        intent.putExtra("investId", investId);
        startActivity(intent);

    }

    @Override
    public void showResult(Object o) {
        // The result is cast without a check, so anything other than a FinanceClaz throws
        // ClassCastException here.
        showFinanceData((FinanceClaz) o);
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
        handProgressbar(false);
    }

    public void showFinanceData(FinanceClaz financeClaz) {
        // Hides the progress bar before the null check, so a null result still ends the loading
        // state.
        handProgressbar(false);
        if (financeClaz == null) {
            return;
        }
        finaceName.setText(financeClaz.itemName);
        PicUtils.loadDefaultImage(this, finaceLogo, financeClaz.itemLogoUrl);//设置图片
        // Header and term views are filled before the item list is checked, so a record with no
        // repayment items still shows its summary.
        fillInvestInfo(financeClaz);
        final ArrayList<FinanceClaz.FinanceItem> detailList = financeClaz.itemCollects;
        // Null or empty items return here, which leaves the list without an adapter on a first
        // load.
        if (detailList == null || detailList.size() == 0) {
            return;
        }
        int detailListSize = detailList.size();
        for (int i = 0; i < detailListSize; i++) {

            FinanceClaz.FinanceItem financeItem = detailList.get(i);

            List<String> row = new ArrayList<>();
            // Times are divided by 1000 before formatDate, here as in fillInvestInfo and the
            // adapter; a value of 90000 reaches formatDate as 90.
            row.add(DateUtil.formatDate(financeItem.collectTime / 1000));
            row.add(StringUtils.formatMoney(Double.valueOf(financeItem.collectPrincipal)));
            row.add(StringUtils.formatMoney(Double.valueOf(financeItem.collectInterest)) + "");

            // Both tab values add the same label: stage 0 gives finance_wait and any other stage
            // gives finance_do, while other tab values leave the row at three columns.
            if (tabIndex == 1) {
                row.add(financeItem.collectStage == 0 ? getString(R.string.finance_wait) : getString(R.string.finance_do));
            } else if (tabIndex == 2) {
                row.add(financeItem.collectStage == 0 ? getString(R.string.finance_wait) : getString(R.string.finance_do));
            }

            this.detailRows.add(row);
        }

        // The first load creates the adapter over detailList and turns off nested scrolling on the
        // list; later loads only notify, and the adapter keeps reading the list it was created
        // with.
        if (adapter == null) {
            adapter = new Adapter(detailList);
            finaceRecycleView.setAdapter(adapter);
            finaceRecycleView.setNestedScrollingEnabled(false);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 填充出借信息
     */
    private void fillInvestInfo(FinanceClaz financeClaz) {
        // The rate is shown as given with a percent sign appended, so 8.5 becomes 8.5%.
        forward_year_rate.setText(financeClaz.rate + "%");
        tv_redpack_num.setText(StringUtils.formatMoney(financeClaz.couponAmt));
        tv_coupon_num.setText(StringUtils.formatMoney(financeClaz.addRateAmt));
        stutaStart.setText("出借成功");
        // The leading newline puts the time on a second line; it is styled at size 12 in txt_9 and
        // appended after both the success and the under-review labels, so both steps show the
        // invest time.
        String investTimeString = "\n" + DateUtil.formatDate(financeClaz.investTime / 1000);
        stutaStart.append(StringUtils.sizeColorSpan(investTimeString, 12, ContextCompat.getColor(this, R.color.txt_9)));
        stutaMiddle.setText("审核中");
        stutaMiddle.append(StringUtils.sizeColorSpan(investTimeString, 12, ContextCompat.getColor(this, R.color.txt_9)));

        finance_amount.setText(StringUtils.formatMoney(Double.valueOf(financeClaz.investAmount)));
        turnover_amount.setText(StringUtils.formatMoney(Double.valueOf(financeClaz.investDealAmount)));
        finance_forward.setText(StringUtils.formatMoney(Double.valueOf(financeClaz.collectInterest)));
        finance_inverst_time.setText(DateUtil.formatDate(financeClaz.investTime / 1000));
        String str = "年";
        // Unit 1 means days, 2 months and 3 quarters, and any other value means years; itemCycle 3
        // with unit 2 shows 3个月.
        if (financeClaz.itemCycleUnit == 1) {
            str = "天";
        } else if (financeClaz.itemCycleUnit == 2) {
            str = "个月";
        } else if (financeClaz.itemCycleUnit == 3) {
            str = "季";
        }
        finance_inverst_limit.setText(financeClaz.itemCycle + str);

        // With investStatus 0 all three term dates show a dash; the actual collect date also shows
        // a dash while actualCollectTime is 0.
        finance_start_time.setText(investStatus == 0 ? "-" : DateUtil.formatDate(financeClaz.fullVerifyTime / 1000));
        finance_expritime.setText(investStatus == 0 ? "-" : DateUtil.formatDate(financeClaz.repayTime / 1000));
        finance_actualtime.setText((financeClaz.actualCollectTime == 0 || investStatus == 0) ? "-" : DateUtil.formatDate(financeClaz.actualCollectTime / 1000));
        // Listeners are set again on every load, and each one replaces the previous listener.
        financial_statu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FinanceDetailActivity.this.openContractPdf();
            }
        });

        tv_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FinanceDetailActivity.this, ProjectDetailActivity.class);
                // The project screen receives itemId under the key pro_id, not investId.
                intent.putExtra("pro_id", itemId);
                startActivity(intent);
            }
        });

        // Methods 1 to 4 pick a bracketed label; any other value keeps the label from the previous
        // load, which starts as an empty string.
        if (financeClaz.itemRepayMethod == 1) {
            repayMethodLabel = "(" + getString(R.string.jixi_2) + ")";

        } else if (financeClaz.itemRepayMethod == 2) {
            repayMethodLabel = "(" + getString(R.string.jixi_3) + ")";
        } else if (financeClaz.itemRepayMethod == 3) {
            repayMethodLabel = "(" + getString(R.string.jixi_4) + ")";
        } else if (financeClaz.itemRepayMethod == 4) {
            repayMethodLabel = "(" + getString(R.string.jixi_5) + ")";
        }

        // Shows the current period over the total, so period 2 of 12 with method 1 gives 2/12期
        // followed by the bracketed jixi_2 text.
        tv_financial_status.setText(financeClaz.collectCurrentPeriod + "/" + financeClaz.collectTotalPeriod + "期" + repayMethodLabel);
    }

    /**
     * Builds six label/value rows padded to four columns, with empty strings in the second and
     * fourth, then appends a four-column header row last.
     */
    private void buildDetailRows(FinanceClaz financeClaz) {
        List<String> row1 = new ArrayList<>();
        row1.add(getString(R.string.finance_amount));
        row1.add("");
        row1.add(StringUtils.formatMoney(Double.valueOf(financeClaz.investAmount)) + "元");
        row1.add("");
        detailRows.add(row1);

        List<String> row2 = new ArrayList<>();
        row2.add(getString(R.string.turnover_amount));
        row2.add("");
        row2.add(StringUtils.formatMoney(Double.valueOf(financeClaz.investAmount)) + "元");
        row2.add("");
        detailRows.add(row2);

        List<String> row3 = new ArrayList<>();
        row3.add(getString(R.string.finance_start_time));
        row3.add("");
        row3.add(DateUtil.formatDate(financeClaz.fullVerifyTime / 1000));
        row3.add("");
        detailRows.add(row3);

        List<String> row4 = new ArrayList<>();
        row4.add(getString(R.string.finance_expritime));
        row4.add("");
        row4.add(DateUtil.formatDate(financeClaz.repayTime / 1000));
        row4.add("");
        detailRows.add(row4);

        List<String> row5 = new ArrayList<>();
        row5.add(getString(R.string.finance_forward));
        row5.add("");
        row5.add(StringUtils.formatMoney(Double.valueOf(financeClaz.collectInterest)) + "元");
        row5.add("");
        detailRows.add(row5);

        List<String> row6 = new ArrayList<>();
        row6.add(getString(R.string.finance_contract));
        row6.add("");
        row6.add("点击查看");
        row6.add("");
        detailRows.add(row6);

        List<String> row0 = new ArrayList<>();
        row0.add(getString(R.string.finance_huikuan_time));
        row0.add(getString(R.string.finance_benjin));
        row0.add(getString(R.string.fiance_lixi));
        row0.add(getString(R.string.finance_stuta));
        detailRows.add(row0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscription made in setUpView so events no longer reach this finished
        // activity.
        RxBus.getInstance().unregister(this);
    }

    /**
     * Reads repayment items straight from the list given at construction, which is the same list
     * object showFinanceData passed in.
     */
    class Adapter extends RecyclerView.Adapter<ViewHolder> {
        public ArrayList<FinanceClaz.FinanceItem> items;

        public Adapter(ArrayList<FinanceClaz.FinanceItem> mItems) {
            items = mItems;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(FinanceDetailActivity.this).inflate(R.layout.activity_finance_detail_1_list_item, parent, false));
            return viewHolder;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.tv_financial_time.setText(DateUtil.formatDate(items.get(position).collectTime / 1000));
            // Shows the confirmed principal and interest, not the planned amounts put in
            // detailRows; interest of zero or more gets a plus sign, so 12.5 shows + before
            // formatMoney's output.
            holder.tv_money.setText("￥" + StringUtils.formatMoney(Double.valueOf(items.get(position).confirmCollectPrincipal)));
            holder.tv_rate.setText((Double.valueOf(items.get(position).confirmCollectInterest) >= 0 ? "+" : "") + StringUtils.formatMoney(Double.valueOf(items.get(position).confirmCollectInterest)));

            // Stage 0 shows the waiting icon, 1 the done icon and 2 no image; any other stage
            // leaves whatever image the recycled holder already had.
            if(items.get(position).collectStage==0){
                holder.iv_financial_status.setImageResource(R.mipmap.finance_wait);
            }else if (items.get(position).collectStage==1){
                holder.iv_financial_status.setImageResource(R.mipmap.finance_do);
            }else if (items.get(position).collectStage==2){
                    //已还款
                holder.iv_financial_status.setImageDrawable(null);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return items == null ? 0 : items.size();
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these five fields from the inflated row, so the
     * row layout must contain all of their ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_financial_time)
        TextView tv_financial_time;

        @BindView(R.id.tv_money)
        TextView tv_money;

        @BindView(R.id.tv_rate)
        TextView tv_rate;

        @BindView(R.id.iv_financial_status)
        ImageView iv_financial_status;

        @BindView(R.id.table_row)
        TableRowTextView tableRow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
