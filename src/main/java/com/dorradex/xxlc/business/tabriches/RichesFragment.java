/*
 * Drives the wealth tab: it shows the signed-in user's avatar, VIP mark, greeting and four
 * balances (total, usable, pending, frozen), a message badge and an open-account prompt. Taps are
 * routed to the recharge, withdrawal, account analysis and profile screens. init restores the
 * saved hide-balances choice, inflates the logged-out overlay and subscribes to login,
 * avatar-upload, message-reset and task events on RxBus. Account data arrives through onResult, is
 * stored in userAcount and is drawn by refreshAccountView and refreshMoneyViews, which mask
 * amounts while invisible is set. onStart, onHiddenChanged and the login event reload data through
 * loadBankList and loadMsgCount, and onDestroyView drops every subscription.
 */
package com.dorradex.xxlc.business.tabriches;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.http.ApiFactory;
import com.belrovio.util.LogUtil;
import com.belrovio.util.SpUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.LabelTextView;
import com.belrovio.widget.event.RxBus;
import com.google.gson.JsonElement;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseFragment4App;
import com.dorradex.xxlc.bean.UserAcount;
import com.dorradex.xxlc.business.bankcard.BankActivity;
import com.dorradex.xxlc.business.login.LContract;
import com.dorradex.xxlc.business.login.LModel;
import com.dorradex.xxlc.business.login.LPresenter;
import com.dorradex.xxlc.business.login.LoginActivity;
import com.dorradex.xxlc.business.personcenter.AuthAcivity;
import com.dorradex.xxlc.business.personcenter.GestrueActivity;
import com.dorradex.xxlc.business.personcenter.PersonInfoActivity;
import com.dorradex.xxlc.business.recharge.CashActivity;
import com.dorradex.xxlc.business.recharge.RechargeActivity;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.common.api.UserApi;
import com.dorradex.xxlc.common.event.LoginEvent;
import com.dorradex.xxlc.common.event.MsgRestEvent;
import com.dorradex.xxlc.common.event.OnClickListner;
import com.dorradex.xxlc.common.event.TaskEvent;
import com.dorradex.xxlc.common.event.UploadEvent;
import com.dorradex.xxlc.common.event.onFragmentIntercepterListner;
import com.dorradex.xxlc.common.manger.JumpManger;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.util.PicUtils;
import com.dorradex.xxlc.widget.custom.AvatarImageView;
import com.dorradex.xxlc.widget.custom.RicHorizontalScrollview;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 我的财富
 */
public class RichesFragment extends BaseFragment4App<LPresenter, LModel> implements LContract.View {
    @BindView(R.id.rhs)
    RicHorizontalScrollview rhs;
    @BindView(R.id.richAvart)
    AvatarImageView richAvart;
    @BindView(R.id.richVip)
    ImageView richVip;
    @BindView(R.id.richAcount)
    TextView richAcount;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.totalMoney)
    LabelTextView totalMoney;
    @BindView(R.id.useable)
    LabelTextView useable;
    @BindView(R.id.unuseable)
    LabelTextView unuseable;
    @BindView(R.id.comable)
    LabelTextView comable;
    @BindView(R.id.richMsg)
    ImageView richMsg;
    @BindView(R.id.iv_visible)
    ImageView visibleImg;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.iv_account)
    ImageView iv_account;
    @BindView(R.id.rl_account)
    RelativeLayout rl_account;
    @BindView(R.id.tv_open)
    TextView tv_open;

    /**
     * Overlay inflated from viewStub in init and shown while no user is signed in; its login
     * button opens LoginActivity. It is null until init runs, which refreshAccountView checks
     * before touching it.
     */
    private View emptyView;
    /**
     * When true, every amount is replaced by asterisks; the value is mirrored in preferences under
     * isInvisible and reread in init and refreshAccountView.
     */
    private boolean invisible;
    /**
     * Last account snapshot passed to updateAccount; null after logout, in which case amounts show
     * 0.00 and CashActivity receives "0.0" for usable and frozen.
     */
    private UserAcount userAcount;
    /**
     * Set in onAttach only when the host activity implements the interface; it receives every
     * badge update from showMsgBadge.
     */
    private onFragmentIntercepterListner intercepterListener;
    /**
     * Unread count loaded by loadMsgCount and adjusted by MsgRestEvent; zero versus non-zero picks
     * the message icon.
     */
    private int msgCount;
    /**
     * Filled by loadPasswordUrl and handed to the trade-password screen; an empty value makes each
     * onResume fetch it again, and logout clears it.
     */
    private String passwordUrl;

    @Override
    public int getLayoutId() {
        return R.layout.tab_fragment_riches;
    }

    @Override
    public void onResult(Object o) {
        // The cast requires every result sent to this view to be a UserAcount or null.
        updateAccount((UserAcount) o);
    }

    @Override
    public void init() {
        // Restore the saved hide-balances choice before any account rendering reads the flag.
        invisible = SpUtil.getInstance(getActivity()).getBoolean("isInvisible");
        // The overlay must exist before the login handler or refreshUserInfo changes its
        // visibility.
        initEmptyView();
        // event subscriptions
        RxBus.getInstance().register(this, LoginEvent.class, new Action1() {
            @Override
            public void call(Object o) {
                handleLoginEvent((LoginEvent) o);
            }

            private void handleLoginEvent(LoginEvent evt) {
                // action 0 follows a login, 1 a logout, and 2 only reloads the bank list while a
                // user is held; any other value is ignored.
                if (evt.action == 0) {
                    // 登录成功
                    refreshUserInfo();
                } else if (evt.action == 1) {
                    // 退出登录成功
                    updateAccount(null);
                    // Clearing the URL makes the next onResume fetch it again for whoever signs in
                    // next; the zero badge is also pushed to the host listener.
                    setPasswordUrl(null);
                    showMsgBadge(0);
                } else if (evt.action == 2) {
                    if (mUser != null) {
                        mPresenter.loadBankList(mUser.userId);
                    }
                }
            }
        });
        RxBus.getInstance().register(this, UploadEvent.class, new Action1() {
            @Override
            public void call(Object o) {
                handleUploadEvent((UploadEvent) o);
            }

            private void handleUploadEvent(UploadEvent event) {
                // Shows the uploaded avatar straight from the event's URL without reloading the
                // user.
                PicUtils.loadAvatar(getContext(), richAvart, event.url);
            }
        });

        RxBus.getInstance().register(this, MsgRestEvent.class, new Action1() {
            @Override
            public void call(Object o) {
                handleMsgRestEvent((MsgRestEvent) o);
            }

            public void handleMsgRestEvent(MsgRestEvent event) {
                // msgRest -1 asks for a fresh count from the server, any other non-zero value
                // counts one message as read, and 0 clears the count. Example: a count of 3
                // followed by two non-zero events shows 1.
                if (event.msgRest == -1) {
                    if (mUser != null) {
                        loadMsgCount();
                    }
                    return;
                }
                if (event.msgRest != 0) {
                    msgCount--;
                } else {
                    msgCount = 0;
                }
                showMsgBadge(msgCount);
            }
        });
        RxBus.getInstance().register(this, TaskEvent.class, new Action1() {
            @Override
            public void call(Object o) {
                handleTaskEvent((TaskEvent) o);
            }

            private void handleTaskEvent(TaskEvent event) {
                // Rewrites total from the stored snapshot and usable from the event's amount, with
                // the same masking as refreshMoneyViews; the pending and frozen views keep their
                // text.
                totalMoney.setText(!invisible ? (userAcount == null || Double.valueOf(userAcount.total) == 0) ? "0.00" :
                        StringUtils.formatMoney(Double.valueOf(userAcount.total)) : "******");
                useable.setText(!invisible ? (userAcount == null || Double.valueOf(userAcount.total) == 0) ? "0.00" :
                        StringUtils.formatMoney(event.amount) : "******");
            }
        });
        // Load only when a user is already signed in; otherwise the overlay stays up until a
        // LoginEvent arrives.
        if (mUser != null) {
            mPresenter.loadBankList(mUser.userId);
            loadMsgCount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking; each start here is paired with the end in onPause.
        MobclickAgent.onPageStart("RichesFragment");
        // Fetched lazily and retried on every resume until a URL is stored.
        if (TextUtils.isEmpty(passwordUrl)) {
            loadPasswordUrl();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RichesFragment");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The open-account prompt follows mUser as it stands when the fragment starts;
        // onHiddenChanged refreshes it again when the tab is reshown.
        refreshOpenAccountView();
        if (mUser != null) {
            mPresenter.loadBankList(mUser.userId);
            loadMsgCount();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that doesn't implement the listener gets no badge updates.
        if (activity instanceof onFragmentIntercepterListner) {
            intercepterListener = (onFragmentIntercepterListner) activity;
        }
    }

    @OnClick({R.id.tv_total, R.id.totalMoney, R.id.tv_open, R.id.richAvart, R.id.richMsg, R.id.iv_visible, R.id.recharge, R.id.cash})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.richAvart:
                intent = new Intent(getContext(), PersonInfoActivity.class);
                JumpManger.startActivityIfLoggedIn(getContext(), getChildFragmentManager(), intent);
                break;
            case R.id.recharge://充值
                // The four checks short-circuit in order: open account, real name, bank card,
                // trade password. RechargeActivity starts only when all four pass, and the
                // trade-password check gets a callback that opens the password setup page.
                if (JumpManger.checkOpenAccount(getMyActivity(), getFragmentManager()) && JumpManger.checkRealName(getMyActivity(), getFragmentManager())
                        && JumpManger.checkBankCard(getMyActivity(), getFragmentManager())
                        && JumpManger.checkTradePassword(getMyActivity(), getFragmentManager(), new OnClickListner() {
                    @Override
                    public void onClick(int index, View v) {
                        openTradePasswordSetting();
                    }
                })) {
                    intent = new Intent(getContext(), RechargeActivity.class);
                    JumpManger.startActivityIfLoggedIn(getContext(), getChildFragmentManager(), intent);
                }
                break;
            case R.id.richMsg:
                intent = new Intent(getContext(), AcountMsgActivity.class);
                JumpManger.startActivityIfLoggedIn(getActivity(), getChildFragmentManager(), intent);
                break;
            case R.id.tv_open://开户
                // A non-empty realname with realnameStatus 1 opens BankActivity; any other
                // combination opens AuthAcivity first.
                if (!TextUtils.isEmpty(mUser.realname) && mUser.realnameStatus == 1) {//已实名认证
                    intent = new Intent(getContext(), BankActivity.class);
                    JumpManger.startActivityIfLoggedIn(getContext(), getFragmentManager(), intent);
                } else {
                    intent = new Intent(getContext(), AuthAcivity.class);
                    JumpManger.startActivityIfLoggedIn(getContext(), getFragmentManager(), intent);
                }
                break;
            case R.id.tv_total:
            case R.id.totalMoney://我的资产
                intent = new Intent(getContext(), AcountAnalyzeActivity.class);
                // The current snapshot, possibly null, is handed to the analysis screen.
                intent.putExtra("user_acount", userAcount);
                JumpManger.startActivityIfLoggedIn(getContext(), getChildFragmentManager(), intent);
                break;
            case R.id.iv_visible:
                // Flip first, then setBalanceVisible swaps the icon, redraws the amounts and saves
                // the new value.
                invisible = !invisible;
                setBalanceVisible(invisible);
                break;
            case R.id.cash://提现
                if (JumpManger.checkOpenAccount(getMyActivity(), getFragmentManager()) && JumpManger.checkRealName(getMyActivity(), getFragmentManager())
                        && JumpManger.checkBankCard(getMyActivity(), getFragmentManager())
                        && JumpManger.checkTradePassword(getMyActivity(), getFragmentManager(), new OnClickListner() {
                    @Override
                    public void onClick(int index, View v) {
                        openTradePasswordSetting();
                    }
                })) {
                    intent = new Intent(getContext(), CashActivity.class);
                    // Falls back to the string "0.0" while no snapshot is loaded.
                    intent.putExtra("user_able", userAcount == null ? "0.0" : userAcount.usable);
                    intent.putExtra("frozen", userAcount == null ? "0.0" : userAcount.frozen);
                    JumpManger.startActivityIfLoggedIn(getContext(), getChildFragmentManager(), intent);
                }
                break;
            default:
                break;
        }
    }

    private void loadPasswordUrl() {
        // Requested only while a user is signed in. Errors are ignored, which leaves passwordUrl
        // empty so the next onResume retries.
        if (UserManager.getInstance().getUser() != null)
            ApiFactory.getInstance().createService(UserApi.class)
                    .setTradePassword(mUser.userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<String>() {
                        @Override
                        public void onSuccess(String s) {
                            setPasswordUrl(s);
                        }

                        @Override
                        public void onError(String e) {

                        }
                    });
    }

    private void setPasswordUrl(String s) {
        passwordUrl = s;
    }

    private void openTradePasswordSetting() {
        Intent intent = new Intent(getMyActivity(), SafetyGuarantActivity.class);
        // Whatever URL is stored at that moment is passed; it stays null until loadPasswordUrl
        // succeeds.
        intent.putExtra("url", passwordUrl);
        intent.putExtra("title", "设置交易密码");
        intent.putExtra("action", 0);
        startActivity(intent);// 交易密码
    }

    /**
     * Every call site passes the current field value. The icon is switched, all four amounts are
     * redrawn, and the choice is written back to preferences.
     */
    private void setBalanceVisible(boolean invisible) {
        if (!invisible) {
            visibleImg.setImageResource(R.mipmap.ic_visible);
        } else {
            visibleImg.setImageResource(R.mipmap.ic_invisible);
        }
        refreshMoneyViews();
        SpUtil.getInstance(getActivity()).putBoolean("isInvisible", invisible);
    }

    //UserAcount ui update
    public void refreshMoneyViews() {
        // Without a user, every amount shows 0.00 whatever the hide flag says. With a user, each
        // amount is ****** while hidden, 0.00 when the snapshot is missing or its string parses to
        // zero, and otherwise formatted. Example: usable "1234.5" parses to 1234.5 and goes
        // through StringUtils.formatMoney.
        if (mUser != null) {
            // 金额
            totalMoney.setText(!invisible ? (userAcount == null || Double.valueOf(userAcount.total) == 0) ? "0.00" :
                    StringUtils.formatMoney(Double.valueOf(userAcount.total)) : "******");
            useable.setText(!invisible ? (userAcount == null || Double.valueOf(userAcount.usable) == 0) ? "0.00" :
                    StringUtils.formatMoney(Double.valueOf(userAcount.usable)) : "******");
            comable.setText(!invisible ? (userAcount == null || Double.valueOf(userAcount.wait) == 0) ? "0.00" :
                    StringUtils.formatMoney(Double.valueOf(userAcount.wait)) : "******");
            unuseable.setText(!invisible ? (userAcount == null || Double.valueOf(userAcount.frozen) == 0) ? "0.00" :
                    StringUtils.formatMoney(Double.valueOf(userAcount.frozen)) : "******");
        } else {
            // 金额
            totalMoney.setText("0.00");
            useable.setText("0.00");
            comable.setText("0.00");
            unuseable.setText("0.00");
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    //设置新资产
    public void updateAccount(UserAcount userAcount) {
        // Store the snapshot first so refreshAccountView and the money views it redraws read the
        // new value.
        this.userAcount = userAcount;
        RichesFragment.this.refreshAccountView(userAcount);
    }

    //reload the user and refresh its ui
    private void refreshUserInfo() {
        // mUser is replaced with UserManager's current user, and nothing else runs when that is
        // null.
        mUser = UserManager.getInstance().getUser();
        if (mUser != null) {
            // The greeting comes from the USER_NAME preference rather than from the user object.
            richAcount.setText(mUser == null ? "" : "Hi," + SpUtil.getInstance(getActivity()).getString("USER_NAME"));
            PicUtils.loadAvatar(getMyActivity(), richAvart, mUser.pictureUrl);
            emptyView.setVisibility(View.GONE);
            mPresenter.loadBankList(mUser.userId);
            String userGestruePwd = SpUtil.getInstance(getContext()).getString("gestrue_password");
            // When no gesture password is stored, the gesture setup screen opens with the
            // showIgnor and login extras set.
            if (TextUtils.isEmpty(userGestruePwd)) {
                //没有设置手势密码
                Intent intent = new Intent(getContext(), GestrueActivity.class);
                intent.putExtra("showIgnor", true);
                intent.putExtra("login", true);
                startActivity(intent);
            }
            // Called last so the badge reflects the user who has just signed in.
            loadMsgCount();
        }
    }

    private void loadMsgCount() {
        // mUser must be non-null, and every caller checks this first. The reply is parsed as an
        // integer string that replaces msgCount and updates the badge; errors are shown as a
        // toast.
        mModel.loadSignInfo(mUser.userId).subscribe(new ApiObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement jsonElement) {
                showMsgCount(jsonElement);
            }

            private void showMsgCount(JsonElement jsonElement) {
                msgCount = Integer.valueOf(jsonElement.getAsString());
                showMsgBadge(msgCount);
            }

            @Override
            public void onError(String e) {
                showToast(e);
            }
        });
    }

    private void showMsgBadge(int count) {
        LogUtil.logError("showBageView" + count);
        // Zero shows the plain icon; any other count shows the unread one.
        richMsg.setImageResource(count == 0 ? R.mipmap.icon_rich_msg : R.mipmap.icon_msg_msg);
        Bundle b = new Bundle();
        b.putInt("msg_count", count);
        // The bundle carries msg_count with indicator_index 3 to the host listener.
        b.putInt("indicator_index", 3);
        if (intercepterListener != null)
            intercepterListener.onIntercept(b);
    }

    private void initEmptyView() {
        // A ViewStub can be inflated only once, so this must run once per view. The initial
        // visibility follows whether a user is present at that moment.
        emptyView = viewStub.inflate();
        if (mUser == null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        // 阻止透传事件
        emptyView.findViewById(R.id.empty_layout).setOnClickListener(null);
        emptyView.findViewById(R.id.empty_top).setOnClickListener(null);
        View btn = emptyView.findViewById(R.id.gologin);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    //refresh account status
    public void refreshAccountView(UserAcount userAcount) {
        // Rereads the user so a login or logout is picked up; with no user the avatar is cleared
        // and the VIP mark reset.
        mUser = UserManager.getInstance().getUser();
        if (mUser == null) {
            PicUtils.loadAvatar(getMyActivity(), richAvart, null);
            if (richVip != null) {
                richVip.setImageResource(R.mipmap.icon_rich_vip_no);
            }
        } else {
            PicUtils.loadAvatar(getMyActivity(), richAvart, mUser.pictureUrl);
            richVip.setImageResource(mUser.vip == 0 ? R.mipmap.icon_rich_vip_no : R.mipmap.icon_rich_vip);
        }
        // This method only ever shows the overlay; refreshUserInfo is what hides it after login.
        if (userAcount == null && emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        richAcount.setText(mUser == null ? "" : "Hi," + SpUtil.getInstance(getActivity()).getString("USER_NAME"));
        // Rereads the saved flag, then setBalanceVisible redraws the amounts and writes the same
        // value back.
        invisible = SpUtil.getInstance(getActivity()).getBoolean("isInvisible");
        if (mUser == null) {
            visibleImg.setVisibility(View.GONE);
        } else {
            visibleImg.setVisibility(View.VISIBLE);
        }
        setBalanceVisible(invisible);
    }

    private void refreshOpenAccountView() {
        // With no user both views are hidden; openAccountStatus 1 shows iv_account, and any other
        // status shows the rl_account prompt.
        if (mUser == null) {
            rl_account.setVisibility(View.GONE);
            iv_account.setVisibility(View.GONE);
        } else if (mUser.openAccountStatus == 1) {
            iv_account.setVisibility(View.VISIBLE);
            rl_account.setVisibility(View.GONE);
        } else {
            rl_account.setVisibility(View.VISIBLE);
            iv_account.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reshowing the tab reloads the bank list and the account prompt, but only once both the
        // presenter and a user are present.
        if (!hidden) {
            if (mPresenter != null) {
                if (mUser != null) {
                    mPresenter.loadBankList(mUser.userId);
                    refreshOpenAccountView();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregister before the view is torn down so no event handler updates views after they are
        // unbound.
        RxBus.getInstance().unregister(this);
        super.onDestroyView();
    }
}
