/*
 * Shows a dialog fragment in one of two layouts, picked by the "isDetail" int in its arguments. A
 * value of 1 shows a single formatted summary line. Any other value shows five labelled amounts.
 * The two button views report through the inherited clickListener, as 0 or 1, and then close the
 * dialog. The agreement checkbox turns the cancel view on and off. The agreement text gets a
 * clickable part that opens SafetyGuarantActivity. Build it through newInstance so that
 * getArguments() is set before initDialog reads it.
 */
package com.dorradex.xxlc.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.util.TextUtil;

public class TurnDialog extends BaseDialogFragment {
    @BindView(R.id.tv_turn_money)
    TextView tv_turn_money;
    @BindView(R.id.tv_scale)
    TextView tv_scale;
    @BindView(R.id.tv_redpack)
    TextView tv_redpack;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.checkbox_project)
    CheckBox checkbox_project;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.tv_turn)
    TextView tv_turn;
    @BindView(R.id.ll_turn_list)
    LinearLayout ll_turn_list;
    @BindView(R.id.ll_turn_detail)
    LinearLayout ll_turn_detail;
    @BindView(R.id.cancel)
    TextView cancel;

    private Bundle arguments;
    private int detailMode;//此变量用于区分是显示列表还是显示转让详情信息

    /**
     * The bundle becomes the arguments that initDialog and the show methods read. The keys used
     * are isDetail, turn_money, scale, redpack, fee, expectAmount, total and expect.
     */
    public static TurnDialog newInstance(Bundle bundle) {
        TurnDialog instance = new TurnDialog();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.Comm_dialog_style;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_make_over;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }


    @Override
    protected void initDialog() {
        arguments = getArguments();
        // getInt returns 0 for a missing key, so an absent "isDetail", or a value such as 2, falls
        // through to showTurnInfo.
        detailMode = arguments.getInt("isDetail");
        if (detailMode == 1) {
            showDetailInfo();
        } else {
            showTurnInfo();
        }
        initCheckListener();
        // Called after the content is shown, so the centred dialog spans the full width and keeps
        // its height to its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextUtil.setClickableText(getString(R.string.text_pro_checkbox), agreementTitle, tv_agreement, getResources().getColor(R.color.txt_selected), agreementClickListener);
    }

    //显示债券信息
    private void showTurnInfo() {
        ll_turn_list.setVisibility(View.VISIBLE);
        ll_turn_detail.setVisibility(View.GONE);
        // Each double is appended with its default string form, so 100 shows as "100.0" and a
        // missing key shows "0.0".
        tv_turn_money.setText("转让本金：" + arguments.getDouble("turn_money"));
        tv_scale.setText("出让价格：" + arguments.getDouble("scale"));
        tv_redpack.setText("扣除红包：" + arguments.getDouble("redpack"));
        tv_fee.setText("债转手续费：" + arguments.getDouble("fee"));
        tv_num.setText("预计到账金额：" + arguments.getDouble("expectAmount"));
    }

    //显示转让详情信息
    private void showDetailInfo() {
        ll_turn_detail.setVisibility(View.VISIBLE);
        ll_turn_list.setVisibility(View.GONE);
        // Both values are turned into strings before formatting, so the placeholders in
        // text_turn_money must accept strings, as %s does. For example, total 1000.5 is passed in
        // as "1000.5".
        tv_turn.setText(String.format(getString(R.string.text_turn_money), arguments.getDouble("total") + "", arguments.getDouble("expect") + ""));
    }


    /**
     * cancel reports 0 and cancel_action reports 1. Either click dismisses the dialog, even when
     * no clickListener is set.
     */
    @OnClick({R.id.cancel, R.id.cancel_action})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (clickListener != null) {
                    clickListener.onClick(0, v);
                }
                break;
            case R.id.cancel_action:
                if (clickListener != null) {
                    clickListener.onClick(1, v);
                }
                break;
        }
        // Runs after the callback, so the listener sees the dialog still showing.
        dismiss();
    }

    /**
     * This is initialized when the object is built, so it is already set when initDialog passes it
     * to TextUtil.
     */
    private String agreementTitle = "《债权转让协议》";
    private View.OnClickListener agreementClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The activity receives the agreement URL and a title through the "url" and "title"
            // extras.
            Intent intent = new Intent(getContext(), SafetyGuarantActivity.class);
            intent.putExtra("url", Env.TRANSFER_AGREEMENT_URL);
            intent.putExtra("title", "债权转让协议");
            startActivity(intent);
        }
    };

    //checkBox状态监听
    private void initCheckListener() {
        // Registering the listener does not fire it, so the cancel view's enabled state before the
        // first toggle comes from the layout.
        checkbox_project.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cancel.setEnabled(true);
                } else {
                    cancel.setEnabled(false);
                }
            }
        });
    }
}
