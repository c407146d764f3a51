/*
 * Backs the discovery grid: each TabSpace becomes a cell with an icon and a title. A tap starts
 * the cell's activity, or opens an online customer-service chat when the cell has no activity
 * class. Icons load from the cell's url with its bundled resource as placeholder, or straight from
 * the resource when url is null. The chat path configures the chat SDK, then builds an Information
 * carrying the current user id and a consulting-content card.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.widget.pull.BaseViewHolder;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.ConsultingContent;
import com.sobot.chat.api.model.Information;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.util.PicUtils;
import com.dorradex.xxlc.util.ToastUtil;

import java.util.List;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.viewHolder> {

    private Context context;
    private FragmentManager fragmentManager;
    private List<TabSpace> spaces;

    public GridAdapter(FragmentManager fragmentManager, Context context, List<TabSpace> datas) {
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.spaces = datas;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root's layout_width and layout_height attributes
        // are not applied, and RecyclerView gives it default layout params.
        return new viewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_home_grid_item, null, false));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty grid instead of throwing.
        return spaces == null ? 0 : spaces.size();
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        TabSpace space = spaces.get(position);
        // url is null for every cell when the icon request failed, and then the bundled resource
        // is set directly with no network load.
        if (null != space.url) {
            PicUtils.loadImageWithPlaceholder(context, holder.icon, space.url, space.iconRes);
        } else {
            holder.icon.setImageResource(space.iconRes);
        }
        holder.textView.setText(context.getString(space.titleRes));
    }

    class viewHolder extends BaseViewHolder {

        public ImageView icon;
        public TextView textView;

        public viewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_pic);
            textView = (TextView) itemView.findViewById(R.id.tv_text);
        }

        /**
         * Left empty because binding happens in the adapter's onBindViewHolder.
         */
        @Override
        public void onBindViewHolder(int position) {
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            // position indexes spaces directly, with no header offset.
            TabSpace space = spaces.get(position);
            if (space.activityClass != null) {
                Intent intent = new Intent(context, space.activityClass);

                // Positions 1 and 2 are the safety and compliance cells in DiscoveryFragment's
                // list. Each gets its own url extra although both open the same activity.
                if (position == 1) {
                    intent.putExtra("url", Env.securityUrl);
                }
                intent.putExtra("title", context.getString(space.titleRes));
                if (position == 2) {
                    intent.putExtra("url", Env.complianceUrl);
                }
                intent.putExtra("title", context.getString(space.titleRes));
                context.startActivity(intent);
            } else {
                //在线客服逻辑
                //设置聊天界面的标题样式：使用公司名称
                SobotApi.setChatTitleDisplayMode(context.getApplicationContext(), SobotChatTitleDisplayMode.ShowCompanyName, "示例金融");
                // The SDK settings are applied on the application context before initSobotChannel,
                // and startSobotChat runs last with the prepared Information.
                SobotApi.hideHistoryMsg(context.getApplicationContext(), 0);
                SobotApi.setNotificationFlag(context.getApplicationContext(), true, R.drawable.sobot_logo_small_icon, R.drawable.sobot_logo_icon);
                SobotApi.initSobotChannel(context.getApplicationContext());
                // With no logged-in user, getUserInfo returns null, which maps to id 0 so
                // buildConsultingInfo leaves uid unset.
                Information info = buildConsultingInfo(null == UserManager.getInstance().getUserInfo() ? 0 : UserManager.getInstance().getUserInfo()
                        .userId, "");

                SobotApi.startSobotChat(context, info);
            }

        }
    }

    /**
     * userId 0 means no uid is sent; any other id is sent as its decimal string, for example 1234
     * becomes "1234". The tel field takes the phone argument. AI is on with a count of 3, voice
     * and the satisfaction survey are on, and the consulting-content card built below is attached.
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

        information.setConsultingContent(consultingContent);

        return information;
    }

    /**
     * Opens a chat through the mqqwpa URI scheme. If no app handles it, startActivity throws and a
     * toast is shown instead.
     */
    private void openQqChat() {
        Uri uri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000000&version=1");
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            ToastUtil.showToast(context, "未安装手Q或安装的版本不支持");
        }
    }
}
