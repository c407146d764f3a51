/*
 * Shows a home-page promotion dialog whose layout holds three alternative screens, chosen by an
 * integer action passed in the arguments Bundle. A factory method stores the picture fields and
 * the action. initDialog reads them back, then shows or hides screens and sets images and text for
 * that action. The click handlers on the join and close views read the same fields to decide where
 * to go, and every handler ends by dismissing the dialog. Actions other than 1 to 5 leave the
 * layout as it is, and their clicks only close the dialog.
 */
package com.dorradex.xxlc.business.tabhome;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.business.bankcard.BankActivity;
import com.dorradex.xxlc.business.personcenter.AuthAcivity;
import com.dorradex.xxlc.business.redpack.RedPackListActicity;
import com.dorradex.xxlc.common.manger.JumpManger;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.util.PicUtils;
import com.dorradex.xxlc.widget.dialog.BaseDialogFragment;

/**
 * 首页活动弹窗
 */
public class ActivityDialog extends BaseDialogFragment {

    @BindView(R.id.logo)
    ImageView logo;//背景图片

    @BindView(R.id.join)
    TextView join;//我要参与

    @BindView(R.id.logo2)
    ImageView logo2;//第二屏的图片

    @BindView(R.id.close)
    ImageView close;//关闭

    @BindView(R.id.join2)
    TextView join2;//第二屏的我要参与

    @BindView(R.id.join3)
    TextView join3;//第三屏的我要参与

    @BindView(R.id.tv_title2)
    TextView title;//第二屏的标题

    @BindView(R.id.tv_message)
    TextView message;//第二屏的描述

    @BindView(R.id.rl_pop)
    RelativeLayout rl_pop;//第一屏

    @BindView(R.id.rl_pop2)
    RelativeLayout rl_pop2;//第二屏

    @BindView(R.id.rl_pop3)
    RelativeLayout rl_pop3;//第三屏

    /**
     * Filled from the arguments in initDialog, so the click handlers rely on initDialog having run
     * first.
     */
    String picturePath;
    String pictureUrl;
    String pictureName;
    /**
     * Selects both the setup in initDialog and the target in onjoin; it is 0 when no action was
     * stored, which matches no case.
     */
    int action;
    /**
     * Null unless the dialog was built through newInstanceWithDescription.
     */
    String description;

    /**
     * Stores the values under the same keys initDialog reads; no description is stored, so it
     * comes back null.
     */
    public static ActivityDialog newInstance(String pictureUrl, String picturePath, String pictureName, int action) {

        ActivityDialog fragment = new ActivityDialog();
        Bundle bundle = new Bundle();
        bundle.putString("pictureUrl", pictureUrl);
        bundle.putString("picturePath", picturePath);
        bundle.putString("pictureName", pictureName);
        bundle.putInt("action", action);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * picturePath comes before pictureUrl here, the reverse of newInstance, so swapping them at a
     * call site would load the wrong image or open the wrong page.
     */
    public static ActivityDialog newInstanceWithDescription(String picturePath, String pictureUrl, String description, String pictureName, int action) {
        ActivityDialog fragment = new ActivityDialog();
        Bundle bundle = new Bundle();
        bundle.putString("pictureUrl", pictureUrl);
        bundle.putString("picturePath", picturePath);
        bundle.putString("pictureName", pictureName);
        bundle.putString("description", description);//描述
        bundle.putInt("action", action);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.Comm_dialog_style;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_home_activi;
    }

    @Override
    protected void initDialog() {

        // Sizes the dialog window to wrap its content instead of using the window's default
        // dimensions.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // getArguments() is null unless a factory method set it, so the dialog must be created
        // through newInstance or newInstanceWithDescription.
        Bundle bundle = getArguments();
        picturePath = bundle.getString("picturePath");
        pictureUrl = bundle.getString("pictureUrl");
        pictureName = bundle.getString("pictureName");
        description = bundle.getString("description");

        action = bundle.getInt("action");
        //绑定各种行为
        switch (action) {
            case 1://我要参加图片点击
                // Action 1 keeps the first screen and loads the image from picturePath; join then
                // opens pictureUrl.
                PicUtils.loadImageWithoutPlaceholder(getContext(), logo, picturePath);
                break;
            case 2://开户提示
                logo.setImageResource(R.mipmap.bg_account);
                // setBackground exists only from API 16 (Jelly Bean), so on older devices join
                // keeps its layout background but still gets the new text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    join.setBackground(getResources().getDrawable(R.drawable.selector_apptheme_account));
                }
                join.setText(getString(R.string.account_open));
                break;
            // Action 3 swaps the first screen and its close icon for the second screen, titled
            // with pictureName and described by description; its join2 button goes to onjoin2, not
            // onjoin.
            case 3:
                rl_pop.setVisibility(View.GONE);
                close.setVisibility(View.GONE);
                rl_pop2.setVisibility(View.VISIBLE);
                title.setText(pictureName);
                message.setText(description);
                PicUtils.loadImageWithoutPlaceholder(getContext(), logo2, picturePath);
                break;
            // Action 4 switches to the third screen, whose join3 button routes to onjoin.
            case 4://领取红包
                rl_pop.setVisibility(View.GONE);
                close.setVisibility(View.GONE);
                rl_pop3.setVisibility(View.VISIBLE);
                break;
            case 5:
                // Action 5 reuses the first screen like action 2, with a different picture and
                // label; onjoin hands its click to clickListener.
                logo.setImageResource(R.mipmap.bg_deal_password);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    join.setBackground(getResources().getDrawable(R.drawable.selector_apptheme_account));
                }
                join.setText(getString(R.string.setting));
                break;

            default:
                break;
        }


    }

    /**
     * Each of the three screens' close views just dismisses.
     */
    @OnClick({R.id.close, R.id.close2, R.id.close3})
    void onclose() {
        dismiss();
    }

    /**
     * Shared by the first and third screens. The branch follows action, not the clicked view, so
     * join and join3 behave alike for the same action. Action 3 and unknown actions only dismiss.
     */
    @OnClick({R.id.join, R.id.join3})
    void onjoin(View view) {
        switch (action) {
            case 1://点击跳到html
                Intent intent = new Intent(getActivity(), SafetyGuarantActivity.class);
                intent.putExtra("url", pictureUrl);
                intent.putExtra("title", pictureName);
                startActivity(intent);
                break;
            case 2://开户
                // If a user has a non-empty realname and realnameStatus 1, the bank-card screen is
                // requested. Otherwise, including when there is no user, the real-name screen is
                // requested. Both go through JumpManger with request code 107.
                User user = UserManager.getInstance().getUser();
                //如果用户实名了
                if (user != null && !TextUtils.isEmpty(user.realname) && 1 == user.realnameStatus) {
                    // 绑卡
                    JumpManger.startActivityForResultIfLoggedIn(getActivity(), getFragmentManager(),
                            new Intent(getContext(), BankActivity.class),
                            107);

                } else { // 实名
                    JumpManger.startActivityForResultIfLoggedIn(getActivity(), getFragmentManager(),
                            new Intent(getContext(), AuthAcivity.class),
                            107);
                }
                break;
            case 4:
                Intent intent1 = new Intent(getActivity(), RedPackListActicity.class);
                intent1.putExtra("tab_index", 1);
                intent1.putExtra("status", 0);
                startActivity(intent1);
                break;
            case 5:
                // Passes code 1 and the tapped view to clickListener, which is not assigned in
                // this class, so the caller must set it before showing action 5.
                clickListener.onClick(1,view);
                break;
            default:
                break;
        }
        // Runs after every branch, so the dialog closes whether an activity was started, the
        // listener was called or nothing happened.
        dismiss();
    }

    @OnClick({R.id.join2})
    void onjoin2() {

        // Opens pictureUrl with the fixed dis_notice title instead of pictureName, which already
        // serves as the second screen's heading.
        Intent intent = new Intent(getActivity(), SafetyGuarantActivity.class);
        intent.putExtra("url", pictureUrl);
        intent.putExtra("title", getString(R.string.dis_notice));
        startActivity(intent);
        dismiss();
    }
}
