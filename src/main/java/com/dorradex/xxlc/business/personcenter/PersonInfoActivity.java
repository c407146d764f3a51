/*
 * Shows the signed-in user's profile screen, with avatar, name, VIP badge, verification, bank
 * card, risk survey, trade password and gesture lock rows, and sends taps on those rows to the
 * screens that change them. setUpData reads the cached user and starts two network calls whose
 * main-thread callbacks fill the badge and the status rows. The status callback then fetches a
 * trade-password page URL into the url field, which a later tap on that row opens. RxBus
 * subscriptions made in setUpView push new avatar and risk results in while the screen is alive
 * and are removed in onDestroy. Gesture state comes from shared preferences under
 * gesturePasswordKey and is read again when the gesture screens return.
 */
package com.dorradex.xxlc.business.personcenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.http.ApiFactory;
import com.belrovio.util.LogUtil;
import com.belrovio.util.SpUtil;
import com.belrovio.widget.LabelTextView;
import com.belrovio.widget.event.RxBus;
import com.google.gson.JsonElement;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.business.bankcard.BankActivity;
import com.dorradex.xxlc.business.bidding.AutobiddingActivity;
import com.dorradex.xxlc.business.login.ModifyPassActivity;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.common.api.UserApi;
import com.dorradex.xxlc.common.event.RiskEvent;
import com.dorradex.xxlc.common.event.UploadEvent;
import com.dorradex.xxlc.common.manger.JumpManger;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.util.PicUtils;
import com.dorradex.xxlc.widget.custom.AvatarImageView;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/*
* 个人信息
*/
public class PersonInfoActivity extends BaseActivity4App {
    @BindView(R.id.richAvart)
    AvatarImageView richAvart;
    @BindView(R.id.vip)
    ImageView vip;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.ture_name_verification)
    LabelTextView tureNameVerification;
    @BindView(R.id.mybank)
    LabelTextView mybank;
    @BindView(R.id.auto_toubiao)
    LabelTextView autoTouzi;
    @BindView(R.id.risk)
    LabelTextView risk;
    @BindView(R.id.toggle_gesture)
    ImageView toogle;
    @BindView(R.id.tv_gestrue)
    TextView tv_gestrue;
    @BindView(R.id.iv_account_status)
    ImageView iv_account_status;
    @BindView(R.id.deal_password)
    LabelTextView deal_password;


    /**
     * Preference key holding the stored gesture password; an empty or missing value is read as the
     * gesture lock being off.
     */
    private static String gesturePasswordKey="gestrue_password";
    /**
     * Drawable currently shown on the toggle image; refreshGestureState keeps it in step with
     * gestureEnabled.
     */
    private int gestureToggleIcon = R.mipmap.toggle_off;
    /**
     * True when a non-empty gesture password is stored; decides which gesture screen and request
     * code a toggle tap uses.
     */
    private boolean gestureEnabled = false;
    private String gesturePassword ="";
    /**
     * Filled from the survey result in loadUserStatus or from RiskEvent.score, and passed to
     * RiskActivity as the investLimit extra; it stays 0 until one of them arrives.
     */
    private int investLimit;//投资范围


    /**
     * Trade-password page URL set by loadSetDealPasswordUrl or loadEditDealPasswordUrl; it is null
     * until one succeeds, and whatever it holds is what a deal_password tap sends to the web
     * screen.
     */
    private String url;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_person_information, R.string.person_center_title, -1, 0);
    }

    @Override
    protected void setUpView() {
        // The gesture row depends only on local storage, so it is set here without waiting for any
        // network reply.
        refreshGestureState();
        // Only status 1 swaps in the open-account icon; any other value leaves the layout's
        // default image. This reads mUser, so mUser must already be set.
        if (mUser.openAccountStatus == 1) {
            iv_account_status.setImageResource(R.mipmap.icon_account_open);
        }
        // Avatar uploads posted on RxBus reload the avatar from the event's url while this screen
        // is alive; both subscriptions are keyed on this, so the single unregister(this) in
        // onDestroy removes them.
        RxBus.getInstance().register(this, UploadEvent.class, new Action1<UploadEvent>() {
            @Override
            public void call(UploadEvent uploadEvent) {
                updateAvatar(uploadEvent);
            }
            public void updateAvatar(UploadEvent result) {
                PicUtils.loadAvatar(PersonInfoActivity.this, richAvart, result.url);
            }
        });
        // A finished risk survey elsewhere updates this row at once: highlighted colour, the
        // survey type as text, and the score kept as investLimit for the next tap on the risk row.
        RxBus.getInstance().register(this, RiskEvent.class, new Action1<RiskEvent>() {
            @Override
            public void call(RiskEvent riskEvent) {
                updateRisk(riskEvent);
            }

            public void updateRisk(RiskEvent riskEvent) {
                risk.setTextColor(getResources().getColor(R.color.txt_selected));
                risk.setText(riskEvent.surveyType);
                investLimit=riskEvent.score;
            }
        });
        // The auto-bid row is hidden whatever autoInvestStatus says; applyUserStatus still sets
        // its text and colour.
        autoTouzi.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing for analytics; it pairs with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("PersonInfoActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("PersonInfoActivity");
    }

    /**
     * Derives the gesture state from storage alone. For example, a stored empty string or no value
     * gives gestureEnabled false, the toogle_gestrue_password label and the toggle_off image. Any
     * non-empty value gives the close label and toggle_on.
     */
    private void refreshGestureState() {
        gesturePassword = SpUtil.getInstance(getApplicationContext()).getString(gesturePasswordKey);
        if (TextUtils.isEmpty(gesturePassword)) {
            gestureEnabled = false;
        } else {
            gestureEnabled = true;
        }
        tv_gestrue.setText(gestureEnabled ? R.string.close_gestrue_password : R.string.toogle_gestrue_password);
        gestureToggleIcon = gestureEnabled ? R.mipmap.toggle_on : R.mipmap.toggle_off;
        toogle.setImageResource(gestureToggleIcon);
    }

    /**
     * Requests the user's VIP level on an io thread and handles the reply on the main thread, so
     * the callbacks can touch views directly.
     */
    public void loadVipLevel() {
        ApiFactory.getInstance().createService(UserApi.class)
                .getUserVip(mUser.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSuccess(Object model) {
                        showVipIcon((JsonElement) model);
                    }

                    /**
                     * 显示VIP等级图标
                     *
                     * @param str
                     */
                    public void showVipIcon(JsonElement str) {
                        // The progress bar is hidden on both success and error, so neither path
                        // leaves it spinning.
                        handProgressbar(false);
                        JSONObject result = null;
                        int vipLevel = 0;
                        int maxVip = 0;
                        try {
                            result = new JSONObject(str.toString());
                            // getInt throws JSONException when a key is missing or not a number;
                            // the catch below then leaves the badge as it was.
                            vipLevel = result.getInt("vip");
                            maxVip = result.getInt("maxVip");
                            // Levels 0 to 5 each have their own icon; any other value, such as 7
                            // or -1, falls to default and shows ic_vip6.
                            switch (vipLevel) {
                                case 0:
                                    vip.setImageResource(R.mipmap.ic_vip0);
                                    break;
                                case 1:
                                    vip.setImageResource(R.mipmap.ic_vip1);
                                    break;
                                case 2:
                                    vip.setImageResource(R.mipmap.ic_vip2);
                                    break;
                                case 3:
                                    vip.setImageResource(R.mipmap.ic_vip3);
                                    break;
                                case 4:
                                    vip.setImageResource(R.mipmap.ic_vip4);
                                    break;
                                case 5:
                                    vip.setImageResource(R.mipmap.ic_vip5);
                                    break;
                                default:
                                    vip.setImageResource(R.mipmap.ic_vip6);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onError(String msg) {
                        handProgressbar(false);
                        showToast(msg);
                    }
                });
    }

    /**
     * Fetches the verification, auto-bid, bank, trade-password and survey flags, copies them into
     * mUser and saves it, then colours and labels the rows. Any nonzero flag counts as done.
     */
    public void loadUserStatus() {
        ApiFactory.getInstance().createService(UserApi.class)
                .getUserStatus(mUser.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSuccess(Object model) {
                        applyUserStatus((JsonElement) model);
                    }

                    /**
                     * 更新用户认证、绑卡、测评等状态
                     *
                     * @param str
                     */
                    public void applyUserStatus(JsonElement str) {
                        handProgressbar(false);
                        JSONObject result = null;
                        try {
                            result = new JSONObject(str.toString());
                            mUser.realnameStatus=result.getInt("realnameStatus");
                            mUser.autoInvestStatus=result.getInt("autoInvestStatus");
                            mUser.bankStatus=result.getInt("bankStatus");
                            mUser.isTradPassword=result.getInt("isTradPassword");
                            mUser.surveyStatus=result.getInt("surveyStatus");
                            // Only a finished survey (status 1) reads the nested result object;
                            // its description becomes the risk row text and its investLimit is
                            // kept for RiskActivity.
                            if (mUser.surveyStatus==1){
                                 JSONObject surveyResult = result.getJSONObject("result");
                                 mUser.surveyType=surveyResult.getString("description");
                                 investLimit=surveyResult.getInt("investLimit");
                            }
                            // A JSONException thrown by any earlier read skips this save and every
                            // row update below, while the flags already assigned stay on the
                            // in-memory mUser.
                            UserManager.getInstance().saveUser(mUser);

                            if(mUser!=null&&mUser.realnameStatus!=0){
                                tureNameVerification.setTextColor(getResources().getColor(R.color.txt_selected));
                            }
                            if(mUser!=null&&mUser.bankStatus!=0){
                                mybank.setTextColor(getResources().getColor(R.color.txt_selected));
                            }
                            if(mUser!=null&&mUser.autoInvestStatus!=0){
                                autoTouzi.setTextColor(getResources().getColor(R.color.txt_selected));
                            }
                            if(mUser!=null&&mUser.surveyStatus!=0){
                                risk.setTextColor(getResources().getColor(R.color.txt_selected));
                            }

                            // Any nonzero status shows the done text; for example, realnameStatus
                            // 2 shows the same verified label as 1.
                            tureNameVerification.setText(mUser != null&&mUser.realnameStatus!=0 ? "已认证" : "未认证");
                            mybank.setText(mUser != null&&mUser.bankStatus!=0 ? "已绑卡" : "未绑卡");
                            autoTouzi.setText(mUser != null&&mUser.autoInvestStatus!=0 ? "已设置" : "未设置");
                            // After a survey the row shows the stored survey type; otherwise it
                            // shows the take-survey prompt.
                            risk.setText(mUser != null&&mUser.surveyStatus!=0 ? mUser.surveyType : "去测评");
                            // Exactly 1 picks the edit label and the edit-URL request; any other
                            // value, including 2, picks the set label and the set-URL request.
                            // This is the only place either URL loader is called.
                            if(mUser.isTradPassword==1){
                                deal_password.setLabelTextLeft(getString(R.string.edit_deal_password));
                                loadEditDealPasswordUrl();
                            }else{
                                deal_password.setLabelTextLeft("设置交易密码");
                                loadSetDealPasswordUrl();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onError(String msg) {
                        handProgressbar(false);
                        showToast(msg);
                    }
                });
    }

    /**
     * 获取设置交易密码url
     */
    private void loadSetDealPasswordUrl() {
        // On success, url is replaced by the returned string. On error only a toast appears, and
        // url keeps its previous value.
        ApiFactory.getInstance().createService(UserApi.class)
                .setTradePassword(mUser.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<String>() {
                    /**
                     * 成功回调
                     *
                     * @param model
                     */
                    @Override
                    public void onSuccess(String model) {
                        onUrlLoaded(model);
                    }
                    public void onUrlLoaded(String str) {
                        url = str;
                        LogUtil.logError(str);
                    }


                    /**
                     * 失败回调
                     *
                     * @param msg
                     */
                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                    }
                });
    }


    /**
     * Same as loadSetDealPasswordUrl but asks the modify endpoint; both write the same url field.
     */
    private void loadEditDealPasswordUrl() {
        ApiFactory.getInstance().createService(UserApi.class)
                .modifyTradePassword(mUser.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<String>() {
                    /**
                     * 成功回调
                     *
                     * @param model
                     */
                    @Override
                    public void onSuccess(String model) {
                        onUrlLoaded(model);
                    }
                    public void onUrlLoaded(String str) {
                        url = str;
                        LogUtil.logError(str);
                    }


                    /**
                     * 失败回调
                     *
                     * @param msg
                     */
                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                    }
                });
    }



    @Override
    protected void setUpData() {
        // Reloads the cached user each time; when there is none, the avatar, name and both network
        // calls are skipped.
        mUser = UserManager.getInstance().getUser();
        if (mUser != null) {
            PicUtils.loadAvatar(this, richAvart, mUser.pictureUrl);// 加载头像
            username.setText(mUser == null ? "" : mUser.username);// 设置用户名：
            // The two requests run independently, so their callbacks may arrive in either order.
            loadVipLevel();

            loadUserStatus();
        }
    }

    /**
     * A single handler serves every clickable row; ViewBinding attaches it to each of these ids
     * through a debounced listener.
     */
    @OnClick({R.id.modify_avart,  R.id.modify_password,
            R.id.ture_name_verification, R.id.mybank, R.id.auto_toubiao, R.id.risk,
            R.id.modify_gesture, R.id.toggle_gesture,R.id.sale_logout,R.id.deal_password})
    public void onClick(View v) {
        Intent intent;
        // Request codes pick the branch in onActivityResult: 107 for verification, bank, auto-bid,
        // survey and trade password; 109 for login password; 101 for setting or resetting the
        // gesture; 108 for closing it.
        switch (v.getId()) {
            case R.id.ture_name_verification://认证
                intent = new Intent(this, AuthAcivity.class);
                JumpManger.startActivityForResultIfLoggedIn(this, getSupportFragmentManager(), intent, 107);
                break;
            case R.id.mybank://银行卡
                intent = new Intent(this, BankActivity.class);
                // The bank and auto-bid screens go through the IfAllowed variant with true, while
                // verification uses the IfLoggedIn variant; both carry request code 107.
                JumpManger.startActivityForResultIfAllowed(this, getSupportFragmentManager(), intent, 107, true);
                break;
            case R.id.auto_toubiao://自动投标
                intent =new Intent(this, AutobiddingActivity.class);
                JumpManger.startActivityForResultIfAllowed(this, getSupportFragmentManager(), intent, 107, true);
                break;
            case R.id.risk://风险测评
                // With no survey taken (status 0), the survey web page opens and a result is
                // expected. Otherwise RiskActivity shows the stored type and limit, and nothing
                // comes back.
                if(mUser.surveyStatus==0){
                    intent = new Intent(this,SafetyGuarantActivity.class);
                    intent.putExtra("url", Env.surveyQuestionListUrl);
                    intent.putExtra("title", "风险测评");//标题显示
                    intent.putExtra("action",0);
                    startActivityForResult(intent, 107);
                }else{
                    intent = new Intent(this, RiskActivity.class);
                    intent.putExtra("categroy", mUser.surveyType);
                    intent.putExtra("investLimit", investLimit);
                    startActivity(intent);
                }
                break;
            //个人信息模块
            case R.id.modify_avart://修改头像
                intent = new Intent(this, ModifyAvartActivity.class);
                JumpManger.startActivityIfLoggedIn(this, getSupportFragmentManager(), intent);

                break;

            case R.id.modify_password://修改密码
                intent = new Intent(this, ModifyPassActivity.class);
                JumpManger.startActivityForResultIfLoggedIn(this, getSupportFragmentManager(), intent, 109);
                break;
            // Opens the web screen at the URL fetched after the status call and titles it with the
            // row's current label; before that fetch succeeds, the url extra is null.
            case R.id.deal_password:
                intent=new Intent(this, SafetyGuarantActivity.class);
                intent.putExtra("url",url);
                intent.putExtra("title",deal_password.getLabelTextLeft());
                intent.putExtra("action",0);
                startActivityForResult(intent,107);
                break;
            case R.id.modify_gesture://重设手势密码
                intent = new Intent(this, GestrueActivity.class);
                intent.putExtra("showIgnor", false);
                intent.putExtra("edit", true);
                intent.putExtra("modify", true);
                JumpManger.startActivityForResultIfLoggedIn(this, getSupportFragmentManager(), intent, 101);
                break;
            case R.id.toggle_gesture://开关手势密码
                // Both checks read the same unchanged flag, so exactly one runs. When enabled, the
                // screen opens in open and modify mode and answers on 108; when disabled, a plain
                // gesture screen opens to set one and answers on 101.
                if (gestureEnabled) {
                    intent = new Intent(this, GestrueActivity.class);
                    intent.putExtra("showIgnor", false);
                    intent.putExtra("open", true);
                    intent.putExtra("modify", true);
                    JumpManger.startActivityForResultIfLoggedIn(this, getSupportFragmentManager(), intent, 108);
                }
                if (!gestureEnabled) {
                    intent = new Intent(this, GestrueActivity.class);
                    JumpManger.startActivityForResultIfLoggedIn(this, getSupportFragmentManager(), intent, 101);
                }
                break;
            case R.id.sale_logout://点击退出登录
                // The listener finishes this screen when the dialog reports a logout click.
                LogoutDialogFragment fragment =  LogoutDialogFragment.createInstance();
                fragment.showDialog(getSupportFragmentManager());
                fragment.setOnLogoutListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch acts only when data is non-null, so a child that returns no Intent leaves
        // this screen unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (data != null) {
                // Reads storage again because the gesture screen may have set or changed the
                // password; an action extra of 1 also closes this screen.
                refreshGestureState();
                if (data.getIntExtra("action", 0) == 1) {
                    finish();
                }
            }
        }
        if (requestCode == 107) {
            if (data != null) {
                // setUpData is called again and then the screen finishes; the same happens for 109
                // below.
                setUpData();
                finish();
            }
        }
        if (requestCode == 109) {//修改密码
            if (data != null) {
                setUpData();
                finish();
            }
        }

        if (requestCode == 108) {
            if (data != null) {
                // An Intent action of "0" clears the stored gesture password. The flip of
                // gestureEnabled is then replaced, because refreshGestureState derives it again
                // from whatever SpUtil now returns.
                if ("0".equals(data.getAction())) {
                    SpUtil.getInstance(getApplicationContext()).putString(gesturePasswordKey,null);
                    gestureEnabled = !gestureEnabled;
                    refreshGestureState();
                }
                // A close extra of 1 ends this screen, whatever the action was.
                if (data.getIntExtra("close", 0) == 1) {
                    finish();//关闭 finish
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the avatar and risk handlers stop receiving events
        // that would touch this screen's views.
        RxBus.getInstance().unregister(this);
        super.onDestroy();
    }
}
