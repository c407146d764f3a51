/*
 * Shows one tab of the user's investments as a paged list (transferable, in transfer or already
 * transferred, chosen by the tab_index argument) and lets the user multi-select rows to transfer
 * them or to end their transfer early. onActivityCreat wires the views, the buttons and an RxBus
 * refresh hook. onRefresh asks the presenter for page mCurrentPage, and showData, the contract's
 * callback, forwards the result to showList. Each row's checkbox updates the shared selection
 * state (checkedPositions, the two id lists and the running totals), which the bottom bar labels
 * and buttons reflect. Transfer goes through a preview dialog and then a confirm call, and ending
 * early goes through a tip dialog and then a terminate call; a success on either sets needsReset
 * and refreshes the list.
 */
package com.dorradex.xxlc.business.makeover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.util.DateUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.LabelTextView;
import com.belrovio.widget.event.RxBus;
import com.belrovio.widget.pull.BaseViewHolder;
import com.belrovio.widget.pull.DividerItemDecoration;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseListFragment4App;
import com.dorradex.xxlc.bean.MakeOverList;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.business.finance.FinanceDetailActivity;
import com.dorradex.xxlc.common.event.OnClickListner;
import com.dorradex.xxlc.common.event.TranferEvent;
import com.dorradex.xxlc.common.manger.JumpManger;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.functions.Action1;

//我能转让的、转让中和已转让的标fragment
public class MakeOverFragment extends BaseListFragment4App<TabTranferPresenter, TabTranferModel, MakeOverList.MakeOver> implements TabTranferContract.View {
    /**
     * Tab shown, 0 to 2 as set through newInstance; it picks the bottom bar, the row layout
     * branch, the checkbox totals and the request type, which is tabIndex + 1.
     */
    private int tabIndex;
    private String keyword;
    /**
     * Reused by every preview: isDetail is put once in onActivityCreat, and the five amounts are
     * overwritten on each successful preview.
     */
    private Bundle detailArgs;

    /**
     * Read once in onActivityCreat; onRefresh uses its userId, so a refresh must not run before
     * that.
     */
    private User mUser;                      // 用户

    /**
     * 我选择转让出去的标
     */
    private List<String> selectedInvestIds;
    /**
     * 我选择的转让中的标
     */
    private List<String> selectedTransferIds;
    //多选框选中的位置
    private SparseBooleanArray checkedPositions;
    //选中项的金额合计
    private double selectedTotal;
    //转让中状态下选中项的剩余未转让金额
    private double selectedSurplus;
    //转让或提前结束成功后，下次取消勾选时将金额清零
    private boolean needsReset;
    private int sort;
    /**
     * Bottom-bar views, found in onActivityCreat; tab 0 shows ll_prompt and rl_turn1, tab 1 shows
     * rl_turn2, and tab 2 leaves their visibility as inflated.
     */
    private View ll_prompt, rl_turn1, rl_turn2;
    private TextView tv_btn, tv_btn2;
    /**
     * lt_chose2 shows the tab 0 selected total, lt_chose1 the tab 1 total and lt_surplus the tab 1
     * untransferred remainder, each written as the formatted amount followed by 元.
     */
    private LabelTextView lt_chose1, lt_chose2, lt_surplus;

    /**
     * Contract callback for loaded data; the cast requires that only a MakeOverList is passed
     * here.
     */
    @Override
    public void showData(Object data) {
        showList((MakeOverList) data);
    }

    /**
     * The tab index travels in the arguments under tab_index and is read back in onActivityCreat,
     * where a missing bundle leaves it at 0.
     */
    public static MakeOverFragment newInstance(int tabIndex) {
        Bundle args = new Bundle();
        args.putInt("tab_index", tabIndex);

        MakeOverFragment fragment = new MakeOverFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(getContext(), R.drawable.widget_list_divider16px, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_make_over;
    }

    /**
     * Each row is a new viewHolder over item_make_over, bound through ButterKnife in the holder's
     * constructor.
     */
    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_make_over, parent, false));
    }

    /**
     * pullType 1 clears every checkbox and total before the request, and other pull types keep the
     * selection. Requests are 20 rows for page mCurrentPage, which showList advances only when a
     * page comes back non-empty. The type is tabIndex + 1, so tab 0 asks for type 1.
     */
    @Override
    public void onRefresh(int pullType) {
        super.onRefresh(pullType);
        if (pullType == 1) {
            resetSelection();
        }
        mPresenter.loadMakeOverList(mUser.userId, (tabIndex + 1), mCurrentPage, 20);
    }

    /**
     * 重置多选选中状态和结果
     */
    private void resetSelection() {
        // Needs onActivityCreat to have created the lists and found the labels. Both buttons end
        // disabled because nothing is selected, and every label shows the zeroed amount.
        checkedPositions.clear();
        selectedTotal = 0L;
        selectedSurplus = 0L;
        selectedInvestIds.clear();
        selectedTransferIds.clear();


        lt_chose2.setText(StringUtils.formatMoney(selectedTotal) + "元");
        lt_chose1.setText(StringUtils.formatMoney(selectedTotal) + "元");
        lt_surplus.setText(StringUtils.formatMoney(selectedSurplus) + "元");
        tv_btn.setEnabled(false);
        tv_btn2.setEnabled(false);
    }

    /**
     * Page views go to analytics under MakeOverFragment, started here and ended in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MakeOverFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MakeOverFragment");
    }

    /**
     * Set-up runs in a fixed order: the id lists and tab index first, then the view lookups, then
     * the per-tab bar layout, then the checkbox map and button listeners, and only after that
     * setRefreshing, because onRefresh and resetSelection read all of these. The RxBus
     * registration refreshes the list again whenever a TranferEvent arrives with status 2; other
     * statuses are ignored.
     */
    @Override
    protected void onActivityCreat() {
        //传递给转让确认dialog使用
        detailArgs = new Bundle();
        detailArgs.putInt("isDetail", 0);
        // ---  选中项初始化---
        selectedInvestIds = new ArrayList<>();
        selectedTransferIds = new ArrayList<>();

        Bundle args = getArguments();

        if (args != null) {
            tabIndex = args.getInt("tab_index", 0);
        }
        mUser = UserManager.getInstance().getUser();
        View view = getView();
        ll_prompt = view.findViewById(R.id.ll_prompt);
        rl_turn1 = view.findViewById(R.id.rl_turn1);
        rl_turn2 = view.findViewById(R.id.rl_turn2);
        tv_btn = (TextView) view.findViewById(R.id.tv_btn);
        tv_btn2 = (TextView) view.findViewById(R.id.tv_btn2);
        lt_chose1 = (LabelTextView) view.findViewById(R.id.lt_chose1);
        lt_chose2 = (LabelTextView) view.findViewById(R.id.lt_chose2);
        lt_surplus = (LabelTextView) view.findViewById(R.id.lt_surplus);

        // Tab 0 shows the prompt and rl_turn1 and starts with the transfer button disabled. Tab 1
        // shows rl_turn2 and starts with the end-early button disabled. Tab 2 has no case and
        // keeps the inflated layout.
        switch (tabIndex) {
            case 0:
                ll_prompt.setVisibility(View.VISIBLE);
                rl_turn1.setVisibility(View.VISIBLE);
                rl_turn2.setVisibility(View.GONE);
                tv_btn2.setEnabled(false);
                break;

            case 1:
                rl_turn2.setVisibility(View.VISIBLE);
                rl_turn1.setVisibility(View.GONE);
                tv_btn.setEnabled(false);
                break;
        }
        checkedPositions = new SparseBooleanArray();
        bindClickListeners();
        setRefreshing();
        RxBus.getInstance().register(this, TranferEvent.class, new Action1<TranferEvent>() {
            @Override
            public void call(TranferEvent tranferEvent) {
                handleEvent(tranferEvent);
            }

            public void handleEvent(TranferEvent event) {
                if (event.status == 2) {
                    setRefreshing();
                }
            }
        });
    }

    /**
     * Clears the loaded rows, stores keyword, sets load state 2 on the list and refreshes with
     * pullType 1, so the selection and totals are reset too.
     */
    public void setKeyword(String keyword) {
        mDataList.clear();
        this.keyword = keyword;
        recycler.setLoadState(2);
        onRefresh(1);
    }

    /**
     * Shows the message and reports the load as failed to the base list.
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
        loadFailed(null);
    }


    /**
     * A null result, a null list or an empty list counts as a failed load and leaves mCurrentPage
     * unchanged. Otherwise the page is counted and the rows go to loadSuccess with the paginator's
     * hasNextPage flag, so paginator must be present whenever list is non-empty.
     */
    public void showList(MakeOverList makeOverList) {
        if (makeOverList != null && makeOverList.list != null && makeOverList.list.size() != 0) {
            mCurrentPage++;
            recycler.showContentView();
            recycler.setBackground(getResources().getColor(R.color.color_app_bg));
            loadSuccess(makeOverList.list, makeOverList.paginator.hasNextPage, null);
        } else {
            loadFailed(null);
        }
    }

    /**
     * 绑定点击事件监听
     */
    private void bindClickListeners() {
        //点击转让按钮
        tv_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Transfer sends the tab 0 investment ids as a JSON array of strings, such as
                // ["12","40"] for two checked rows; the same string later goes to confirmTransfer.
                Gson gson = new Gson();
                showTransferPreview(gson.toJson(selectedInvestIds));
            }
        });

        //点击提前结束按钮
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.showTipDialog(getFragmentManager(), "温馨提示", "结束转让后将无法再次转让",
                        "取消", "确定", new OnClickListner() {
                            @Override
                            public void onClick(int position, View v) {
                                // Only dialog position 1 ends the transfers, and positions 0, 2
                                // and 3 close without a call. The tab 1 transfer ids are
                                // serialised the same way as for a transfer.
                                switch (position) {
                                    case 0: case 2: case 3:
                                        break;
                                    case 1:
                                        Gson gson = new Gson();
                                        String param = gson.toJson(selectedTransferIds);
                                        terminateEarly(param);
                                        break;
                                }
                            }
                        });
            }
        });

    }

    //转让确认接口
    private void showTransferPreview(String param) {
        // Asks the server to price the transfer before it is confirmed. Errors from the Observable
        // show their message. The Observer is raw, so onNext casts each value to JsonElement.
        mModel.previewTransfer(param)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = e == null ? "data error" : e.getMessage();
                        showToast(msg);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((JsonElement) o);
                    }

                    public void handleResult(JsonElement result) {
                        int code;
                        try {
                            JSONObject json = new JSONObject(result.toString());
                            // err_code 1 is success; any other code shows the server's msg instead
                            // of a dialog.
                            code = json.getInt("err_code");
                            if (code == 1) {
                                JSONObject itemBean = json.getJSONObject("data");

                                // The amounts arrive as strings and are parsed with
                                // Double.valueOf; for example, transferPrincipalAmount "1000.00"
                                // is stored as turn_money 1000.0 for the dialog.
                                detailArgs.putDouble("turn_money", Double.valueOf(itemBean.getString("transferPrincipalAmount")));
                                detailArgs.putDouble("scale", Double.valueOf(itemBean.getString("transferAmount")));
                                detailArgs.putDouble("redpack", Double.valueOf(itemBean.getString("couponAmount")));
                                detailArgs.putDouble("fee", Double.valueOf(itemBean.getString("transferFee")));
                                detailArgs.putDouble("expectAmount", Double.valueOf(itemBean.getString("expectAmount")));

                                // Dialog position 0 confirms with the same id string that was
                                // previewed; positions 1 to 3 do nothing.
                                AppUtil.showTransferDialog(getFragmentManager(), detailArgs, new OnClickListner() {
                                    @Override
                                    public void onClick(int position, View v) {
                                        switch (position) {
                                            case 0:
                                                doTransfer(param);
                                                break;
                                            case 1:
                                            case 2:
                                            case 3:
                                                break;
                                        }
                                    }
                                });
                            } else {
                                String msg = json.getString("msg");
                                showToast(msg);
                            }

                        } catch (JSONException e) {
                            // A malformed body or a missing key lands here and only shows the
                            // parser's message.
                            e.printStackTrace();
                            String msg = e == null ? "data error" : e.getMessage();
                            showToast(msg);
                        }
                    }
                });
    }

    /**
     * 执行转让
     */
    private void doTransfer(String param) {
        // Confirms the previewed transfer; on err_code 1 it sets needsReset and refreshes the
        // list.
        mModel.confirmTransfer(param)
                .subscribe(new Observer<JsonElement>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = e == null ? "data error" : e.getMessage();
                        showToast(msg);
                    }

                    @Override
                    public void onNext(JsonElement o) {

                        handleResult(o);
                    }

                    public void handleResult(JsonElement result) {

                        int code;
                        String msg;
                        try {
                            JSONObject json = new JSONObject(result.toString());
                            code = json.getInt("err_code");
                            // msg is read before the code is checked, so the body must carry it
                            // even on success; without it the catch below only prints the trace
                            // and no toast appears.
                            msg = json.getString("msg");

                            if (code == 1) {
                                showToast("转让成功");
                                needsReset = true;
                                setRefreshing();
                            } else {
                                showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                });
    }


    /**
     * 执行提前结束
     */
    private void terminateEarly(String param) {
        // Ends the selected transfers early and handles the reply as doTransfer does: err_code 1
        // shows a toast, sets needsReset and refreshes, and any other code shows msg.
        mModel.terminateTransfer(param)
                .subscribe(new Observer<JsonElement>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = e == null ? "data error" : e.getMessage();
                        showToast(msg);
                    }

                    @Override
                    public void onNext(JsonElement o) {

                        handleResult(o);
                    }

                    public void handleResult(JsonElement result) {

                        int code;
                        String msg;
                        try {
                            JSONObject json = new JSONObject(result.toString());
                            code = json.getInt("err_code");
                            msg = json.getString("msg");

                            if (code == 1) {
                                showToast("提前结束完成");
                                needsReset = true;
                                setRefreshing();
                            } else {
                                showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                });
    }

    /**
     * Row holder; as an inner class it reads mDataList, tabIndex and the fragment's shared
     * selection state directly.
     */
    class viewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)

        TextView makeOver_name;
        @BindView(R.id.tv_status)
        TextView tv_status;

        @BindView(R.id.cbox)
        CheckBox cbox;

        @BindView(R.id.label_money)
        LabelTextView label_money;

        @BindView(R.id.surplus_money)
        LabelTextView surplus_money;

        @BindView(R.id.lt_payments)
        LabelTextView lt_payments;
        @BindView(R.id.lt_service_free)
        LabelTextView lt_service_free;
        @BindView(R.id.lt_actual_money)
        LabelTextView lt_actual_money;
        @BindView(R.id.lt_expritime)
        LabelTextView lt_expritime;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Fills the row for the current tab, then restores its checkbox from checkedPositions and
         * attaches a fresh listener. endCollectTime and collectTime are divided by 1000 before
         * formatTimeSeconds, so 1500000000000 becomes 1500000000, while transferEndTime is
         * multiplied by 1000 for formatRemainingTime.
         */
        @Override
        public void onBindViewHolder(final int position) {
            Log.e("position",position+"++++++++++");
            final MakeOverList.MakeOver item = mDataList.get(position);
            // Set for every tab; tab 2 overwrites it with the completion time below.
            lt_expritime.setText(DateUtil.formatTimeSeconds(item.endCollectTime / 1000L, "yyyy-MM-dd"));
            switch (tabIndex) {
                //我能转让的
                case 0:
                    makeOver_name.setText(item.itemName);
                    // The principal arrives as a string and is parsed with Double.valueOf before
                    // formatting, and every amount below is parsed the same way except
                    // restCollect.
                    label_money.setText(StringUtils.formatMoney(Double.valueOf(item.actualUncollectPrincipal)));
                    surplus_money.setText(StringUtils.formatMoney(item.restCollect));
                    lt_payments.setText(DateUtil.formatTimeSeconds(item.collectTime / 1000L, "yyyy-MM-dd"));
                    break;
                //转让中
                case 1:
                    makeOver_name.setText(item.transferName);
                    // Tabs 1 and 2 rename the row labels from string resources, and tab 0 keeps
                    // the layout's labels.
                    label_money.setLabelTextLeft(getString(R.string.turn_money));
                    surplus_money.setLabelTextLeft(getString(R.string.turned_money));
                    lt_payments.setLabelTextLeft(getString(R.string.surplus_turn_time));
                    lt_expritime.setLabelTextLeft(getString(R.string.expiry_time));

                    label_money.setText(StringUtils.formatMoney(Double.valueOf(item.transferPrincipalAmount)));
                    surplus_money.setText(StringUtils.formatMoney(Double.valueOf(item.transferFinishedPrincipalAmount)));
                    lt_payments.setText(DateUtil.formatRemainingTime(item.transferEndTime * 1000L));

                    break;
                //已转让出去的
                case 2:
                    // Tab 2 rows cannot be selected: the checkbox is hidden, and the status, fee
                    // and actual-amount rows are shown instead.
                    cbox.setVisibility(View.GONE);
                    tv_status.setVisibility(View.VISIBLE);
                    lt_service_free.setVisibility(View.VISIBLE);
                    lt_actual_money.setVisibility(View.VISIBLE);

                    label_money.setLabelTextLeft(getString(R.string.turn_money));
                    surplus_money.setLabelTextLeft(getString(R.string.turned_money));
                    lt_payments.setLabelTextLeft(getString(R.string.red_pack_money));
                    lt_expritime.setLabelTextLeft(getString(R.string.turn_complete_time));


                    makeOver_name.setText(item.transferName);

                    label_money.setText(StringUtils.formatMoney(Double.valueOf(item.transferPrincipalAmount)));
                    // isTransferFull 1 shows 全部转让 (fully transferred), and any other value shows
                    // 部分转让 (partly transferred).
                    tv_status.setText(item.isTransferFull == 1 ? "全部转让" : "部分转让");
                    surplus_money.setText(StringUtils.formatMoney(Double.valueOf(item.transferFinishedPrincipalAmount)));
                    lt_payments.setText(StringUtils.formatMoney(Double.valueOf(item.transferCouponAmount)));
                    lt_service_free.setText(StringUtils.formatMoney(Double.valueOf(item.transferFee)));
                    lt_actual_money.setText(StringUtils.formatMoney(Double.valueOf(item.actualTransferAmount)));
                    lt_expritime.setText(DateUtil.formatDateTime(item.transferActualEndTime));
                    break;
            }

            // The tag carries this bind's position so the listener can check that the event
            // belongs to the row as bound.
            cbox.setTag(position);
            //防止checkbox复用
            cbox.setOnCheckedChangeListener(null);
            // With the listener cleared first, restoring the stored state on a recycled view
            // cannot run the previous row's listener and add or subtract its amount again.
            cbox.setChecked(checkedPositions.get(position, false));
            cbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int pos_tag = (int) buttonView.getTag();
                    if (pos_tag == position) {
                        switch (tabIndex) {
                            case 0:
                                if (isChecked) {//已选中
                                    checkedPositions.put(pos_tag, true);
                                    selectedInvestIds.add(item.investId + "");
                                    // Tab 0 sums actualUncollectPrincipal over the checked rows:
                                    // checking rows of 500 and 300 makes selectedTotal 800, and
                                    // unchecking the 500 row brings it back to 300.
                                    selectedTotal += Double.valueOf(item.actualUncollectPrincipal);
                                } else {
                                    selectedTotal -= Double.valueOf(item.actualUncollectPrincipal);
                                    checkedPositions.delete(pos_tag);
                                    //除去被取消的
                                    if (selectedInvestIds.contains(item.investId + ""))
                                        selectedInvestIds.remove(item.investId + "");
                                    // Runs after the subtraction, so after a successful action the
                                    // first uncheck that leaves no row selected zeroes the total.
                                    if (needsReset && selectedInvestIds.isEmpty()) {
                                        selectedTotal = 0;
                                        needsReset = false;
                                    }
                                }
                                lt_chose2.setText(StringUtils.formatMoney(selectedTotal) + "元");
                                break;
                            case 1:
                                if (isChecked) {
                                    checkedPositions.put(pos_tag, true);
                                    // Tab 1 keeps two sums per checked row, the transferred part
                                    // in selectedTotal and the untransferred rest in
                                    // selectedSurplus; a row with transferPrincipalAmount 1000 and
                                    // transferFinishedPrincipalAmount 300 adds 300 and 700.
                                    selectedTotal += Double.valueOf(item.transferFinishedPrincipalAmount);
                                    selectedSurplus += Double.valueOf(item.transferPrincipalAmount) - Double.valueOf(item.transferFinishedPrincipalAmount);
                                    selectedTransferIds.add(item.id + "");
                                } else {
                                    selectedTotal -= Double.valueOf(item.transferFinishedPrincipalAmount);
                                    selectedSurplus -= Double.valueOf(item.transferPrincipalAmount) - Double.valueOf(item.transferFinishedPrincipalAmount);

                                    // List.remove(Object) drops only the first equal id, so one
                                    // uncheck removes one entry.
                                    if (selectedTransferIds.contains(item.id + ""))
                                        selectedTransferIds.remove(item.id + "");

                                    // Both the total and the surplus are zeroed once no row is
                                    // selected, and then the flag is cleared.
                                    if (needsReset && selectedTransferIds.isEmpty()) {
                                        selectedTotal = 0;
                                        selectedSurplus = 0;
                                        needsReset = false;
                                    }
                                    checkedPositions.delete(pos_tag);
                                }

                                lt_chose1.setText(StringUtils.formatMoney(selectedTotal) + "元");
                                lt_surplus.setText(StringUtils.formatMoney(selectedSurplus) + "元");

                                break;
                        }
                    }
                    // Runs on every change, even when the tag check fails: both buttons are
                    // enabled while either id list holds an entry and disabled once both are
                    // empty.
                    if (selectedTransferIds.size() > 0 || selectedInvestIds.size() > 0) {
                        tv_btn.setEnabled(true);
                        tv_btn2.setEnabled(true);
                    } else {
                        tv_btn.setEnabled(false);
                        tv_btn2.setEnabled(false);
                    }
                }
            });
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            MakeOverList.MakeOver item = mDataList.get(position);
            Intent intent = new Intent(getMyActivity(), FinanceDetailActivity.class);

            intent.putExtra("isTurn", 1);
            intent.putExtra("investId", item.investId);
            intent.putExtra("id", item.id);
            intent.putExtra("itemId", item.itemId);
            intent.putExtra("tab_index", tabIndex);
            intent.putExtra("investStatus", 1);
            JumpManger.startActivityIfLoggedIn(getMyActivity(), getChildFragmentManager(),intent);
        }
    }
}
