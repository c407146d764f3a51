/*
 * Shows a paged list of articles and opens the tapped one in SafetyGuarantActivity. The list base
 * class drives loading, and onRefresh asks the presenter for article classes with the argument
 * "app". Replies arrive through showData, which casts to WxArticalClaz for showWxList, or through
 * showError. showWxList hands the rows and the next-page flag to loadSuccess, or calls loadFailed.
 * Each row is a viewHolder that reads its WxArtical from mDataList by position, both for display
 * and for clicks.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.content.Intent;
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
import com.belrovio.widget.pull.DividerItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.base.BaseListActivity4App;
import com.dorradex.xxlc.bean.WxArtical;
import com.dorradex.xxlc.bean.WxArticalClaz;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.util.PicUtils;

/**
 * 微信文章列表
 */
public class WxListActivity extends BaseListActivity4App<TabDisPresenter, TabDisModel, WxArtical>
        implements TabDisContract.View {

    private int wxId;

    @Override
    public void showData(Object response) {
        showWxList((WxArticalClaz) response);
    }

    @Override
    protected void initEnv() {
        super.initEnv();
        // When the "wx_id" extra is absent, wxId is 0.
        wxId = getIntent().getIntExtra("wx_id", 0);
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        setUpTitle(getString(R.string.wx_title));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WxListActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WxListActivity");
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(this, R.drawable.widget_list_divider75px, 0, 0);
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(this)
                .inflate(R.layout.activity_wxlist_item,
                        parent, false));
    }

    @Override
    public void onRefresh(int action) {
        // The base refresh runs first, then the class list is requested. The same request serves
        // every refresh action, since action is not checked here.
        super.onRefresh(action);
        mPresenter.loadArticalClasses("app");
    }

    @Override
    public void showError(String error) {
        showToast(error);
        loadFailed();
    }

    public void showWxList(WxArticalClaz wxArticalClaz) {
        // A null reply, a null list or an empty list all count as a failed load, so an empty page
        // ends loading the same way an error does. Otherwise paginator must be non-null, because
        // hasNextPage is read from it.
        if (wxArticalClaz == null
                || wxArticalClaz.list == null
                || wxArticalClaz.list.size() == 0) {
            loadFailed();
        } else {
            loadSuccess(wxArticalClaz.list, wxArticalClaz.paginator.hasNextPage);
        }
    }

    class viewHolder extends BaseViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.des)
        TextView des;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void onBindViewHolder(int position) {
            final WxArtical wxArtical = mDataList.get(position);
            title.setText(wxArtical.name);
            // formatDate receives addtime divided by 1000; for example, 86400000 becomes 86400.
            date.setText(DateUtil.formatDate(wxArtical.addtime / 1000));
            // The row image is loaded from the article's publish field.
            PicUtils.loadAvatar(WxListActivity.this, img, wxArtical.publish);
            des.setText(wxArtical.content);
        }

        @Override
        public void onItemClick(View item, int position) {
            super.onItemClick(item, position);
            final WxArtical wxArtical = mDataList.get(position);
            Intent intent = new Intent(WxListActivity.this, SafetyGuarantActivity.class);
            // A null jumpurl falls back to Env.articleUrl and a null name falls back to the list
            // title, so the opened screen always gets both extras, together with action 1.
            intent.putExtra("url", wxArtical.jumpurl == null ? Env.articleUrl : wxArtical.jumpurl);
            intent.putExtra("title", wxArtical.name == null ? getString(R.string.wx_title) : wxArtical.name);
            intent.putExtra("action", 1);
            startActivity(intent);
        }
    }
}
