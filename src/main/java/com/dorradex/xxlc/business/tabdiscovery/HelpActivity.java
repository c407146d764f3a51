/*
 * Shows the help screen: a header with online-chat and phone entries above a fixed list of eleven
 * help topics. Each topic opens HelpListActivity with its type and title. The list is built
 * locally in onRefresh, so pull-to-refresh and load-more are switched off once it is shown. Chat
 * setup repeats GridAdapter's steps, but the Information built here has its consulting content set
 * to null.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrovio.widget.pull.BaseViewHolder;
import com.belrovio.widget.pull.DividerItemDecoration;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.ConsultingContent;
import com.sobot.chat.api.model.Information;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.base.BaseListActivity4App;
import com.dorradex.xxlc.common.manger.UserManager;

import java.util.ArrayList;

public class HelpActivity extends BaseListActivity4App implements View.OnClickListener {
    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the item's layout params apply. The
        // item root itself must be a TextView, because viewHolder casts it.
        return new viewHolder(LayoutInflater.from(this).inflate(R.layout.activity_about_us_list_item, parent, false));
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        setUpTitle(R.string.dis_help);
        // The header takes the first list position, which is why onItemClick reads mDataList at
        // position - 1.
        addHeaderView(createHeaderView());
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.activity_help_head, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        headerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        headerView.findViewById(R.id.rl_service).setOnClickListener(this);
        headerView.findViewById(R.id.rl_phone_service).setOnClickListener(this);
        return headerView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HelpActivity");//统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HelpActivity");
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(this, R.drawable.widget_list_divider, 10, 10);
    }

    @Override
    public void onRefresh(int currentPage) {
        super.onRefresh(currentPage);
        // The list is static, so this stops the loading state and disables refresh and load-more
        // before delivering data.
        recycler.finishLoad();
        recycler.setRefreshEnabled(false);
        recycler.disableLoadMore();
        ArrayList<helpItem> data = new ArrayList<>();
        // Types are not in list order. The third topic has type 11, then types 3 to 10 follow, and
        // HelpListActivity receives the type, not the row.
        data.add(new helpItem(1, R.string.dis_aboutus0));
        data.add(new helpItem(2, R.string.dis_aboutus11));
        data.add(new helpItem(11, R.string.dis_aboutus2));
        data.add(new helpItem(3, R.string.dis_aboutus3));
        data.add(new helpItem(4, R.string.dis_aboutus4));
        data.add(new helpItem(5, R.string.dis_aboutus5));
        data.add(new helpItem(6, R.string.dis_aboutus6));
        data.add(new helpItem(7, R.string.dis_aboutus7));
        data.add(new helpItem(8, R.string.dis_aboutus8));
        data.add(new helpItem(9, R.string.dis_aboutus9));
        data.add(new helpItem(10, R.string.dis_aboutus10));

        loadSuccess(data, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_service:
                openSobotChat();
                break;
            case R.id.rl_phone_service:
                // ACTION_VIEW on a tel: URI opens the dialer with the number filled in rather than
                // placing the call.
                Uri uri = Uri.parse("tel:" + "400-000-0000");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
        }
    }

    private void openSobotChat() {
        //设置聊天界面的标题样式：使用公司名称
        SobotApi.setChatTitleDisplayMode(getApplicationContext(), SobotChatTitleDisplayMode.ShowCompanyName, "示例金融");
        SobotApi.hideHistoryMsg(getApplicationContext(), 0);
        SobotApi.setNotificationFlag(getApplicationContext(), true, R.drawable.sobot_logo_small_icon, R.drawable.sobot_logo_icon);
        SobotApi.initSobotChannel(getApplicationContext());
        // A null user maps to id 0, so the chat starts without a uid.
        Information info = buildConsultingInfo(null == UserManager.getInstance().getUserInfo() ? 0 : UserManager.getInstance().getUserInfo()
                .userId, "");

        SobotApi.startSobotChat(this, info);
    }

    /**
     * Fills the same fields as GridAdapter.buildConsultingInfo. The consulting content built below
     * is not attached: setConsultingContent receives null.
     */
    public Information buildConsultingInfo(int userId, String phone) {
        Information information = new Information();

        information.setAppkey(Env.pushAppSecret);

        //设置用户id(可不传)
        if (userId != 0)
            information.setUid(userId + "");
        information.setTel(phone);
        information.setPhone("10000000000");
        information.setTranReceptionistFlag(0);
        information.setReceptionistId("");
        information.setSkillSetId("");

        information.setArtificialIntelligence(true);
        information.setUseRobotVoice(false);
        information.setArtificialIntelligenceNum(3);
        information.setUseVoice(true);
        information.setShowSatisfaction(true);

        ConsultingContent consultingContent = new ConsultingContent();
        consultingContent.setSobotGoodsTitle("约好标title");
        consultingContent.setSobotGoodsImgUrl("https://timgsa" +
                ".baidu.com/timg?image&quality=80&size=b9999_10000&sec=1489643603&di" +
                "=acabbea16934c9c280256b6cfbbda0b8&imgtype=jpg&er=1&src=http%3A%2F%2Fimg4" +
                ".duitang.com%2Fuploads%2Fitem%2F201412%2F06%2F20141206223956_ZG8Eu.gif");
        consultingContent.setSobotGoodsFromUrl("约好标content");
        consultingContent.setSobotGoodsDescribe("约好标des");
        consultingContent.setSobotGoodsLable("约好标");

        information.setConsultingContent(null);

        return information;
    }

    class viewHolder extends BaseViewHolder {

        TextView titleView;

        public viewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView;
        }

        @Override
        public void onBindViewHolder(int position) {
            // Binding uses the position as given; only click handling shifts it for the header.
            helpItem datas = (helpItem) mDataList.get(position);
            titleView.setText(getString(datas.title));
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            Intent intent = new Intent(HelpActivity.this, HelpListActivity.class);
            // For example, a tap at position 3 reads mDataList[2], sending type 11 with the
            // dis_aboutus2 title.
            intent.putExtra("type", ((helpItem) mDataList.get(position - 1)).type);
            intent.putExtra("title", getString(((helpItem) mDataList.get(position - 1)).title));
            startActivity(intent);
        }
    }

    /**
     * type is the value passed to HelpListActivity. title is a string resource id, resolved with
     * getString when the row is bound and when it is clicked.
     */
    class helpItem {
        public int type;
        public int title;

        public helpItem(int type, int title) {
            this.type = type;
            this.title = title;
        }
    }
}
