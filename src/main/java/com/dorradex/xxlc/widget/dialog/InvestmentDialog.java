/*
 * A centred, non-cancelable dialog that shows an image resource loaded through Glide above a
 * message taken from the "title" argument.
 */
package com.dorradex.xxlc.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorradex.xxlc.R;

public class InvestmentDialog extends BaseDialogFragment {


    @BindView(R.id.img_loading)
    ImageView imgLoading;
    @BindView(R.id.tv_message)
    TextView tvMessage;


    public static InvestmentDialog newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        InvestmentDialog investmentDialog = new InvestmentDialog();
        investmentDialog.setArguments(args);
        return investmentDialog;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.Comm_dialog_style;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_investment_fragment;
    }

    @Override
    protected void initDialog() {
        // Glide loads the resource into imgLoading and, with DiskCacheStrategy.SOURCE, caches the
        // source data on disk.
        Glide.with(this).load(Integer.valueOf(R.mipmap.ic_app_investment)).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgLoading);
        // Overrides the base class's cancelable setting, so back and outside touches do not close
        // it and the caller must dismiss it.
        setCancelable(false);
        String title = getArguments().getString("title");
        // A null or empty title keeps the layout's default message.
        if (!TextUtils.isEmpty(title)) {
            tvMessage.setText(title);
        }

    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }
}
