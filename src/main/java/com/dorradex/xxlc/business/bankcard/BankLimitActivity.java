/*
 * Lists bank limit rows on top of BaseListActivity under the limit_instruction_title title. Each
 * refresh loads twenty integer items, 0 to 19, without any request. Each row holder writes a fixed
 * bank label with its position, followed by a bank_limit line styled at size 12 in the txt_9
 * colour.
 */
package com.dorradex.xxlc.business.bankcard;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.core.BaseListActivity;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.pull.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;

import java.util.ArrayList;
import java.util.List;

public class BankLimitActivity extends BaseListActivity {

    @Override
    protected void setUpView() {
        super.setUpView();
        setUpTitle(R.string.limit_instruction_title);
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(this).inflate(R.layout.activity_bank_limit_list_item, parent, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BankLimitActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BankLimitActivity");
    }

    @Override
    public void onRefresh(int id) {
        super.onRefresh(id);
        // Every refresh builds the same items 0 to 19 locally and hands them to loadSuccess.
        List<Object> n = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            n.add(i);
        }
        loadSuccess(n, false);
    }

    /**
     * An inner, non-static class, so it can call getString and use BankLimitActivity.this as the
     * context for colours.
     */
    class viewHolder extends BaseViewHolder {

        @BindView(R.id.limit_tv)
        TextView textView;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindViewHolder(int position) {
            textView.setText("招商银行" + position);
            String str = String.format(getString(R.string.bank_limit), position, position);
            CharSequence temp = StringUtils.sizeColorSpan(str, 12, ContextCompat.getColor(BankLimitActivity.this, R.color.txt_9));
            textView.append(temp);
        }
    }
}
