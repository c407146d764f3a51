/*
 * Static gatekeepers that read the current user from UserManager and either allow an action or
 * show a dialog explaining what is missing. Each check method returns true when its condition
 * holds; otherwise it shows its dialog and returns false at once, so callers must stop and let the
 * dialog's button start the remedy later. The start methods chain the checks: the login check runs
 * first, then the real-name check if it is requested, and only then is the activity launched. The
 * dialog buttons themselves route through startActivityIfLoggedIn, so login is checked again at
 * the moment of the click.
 */
package com.dorradex.xxlc.common.manger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.business.bankcard.BankActivity;
import com.dorradex.xxlc.business.personcenter.AuthAcivity;
import com.dorradex.xxlc.business.tabhome.ActivityDialog;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.common.event.OnClickListner;
import com.dorradex.xxlc.util.AppUtil;
import com.dorradex.xxlc.widget.dialog.LoginTip;

public class JumpManger {


    /**
     * Launches the intent after checking login only; the real-name check is skipped.
     */
    public static void startActivityIfLoggedIn(Context context,
                                               FragmentManager fm, Intent intent) {
        startActivityIfAllowed(context, fm, intent, false);
    }

    public static void startActivityIfAllowed(final Context context,
                                              final FragmentManager fm, final Intent intent, boolean isRealName) {
        // The login check runs before the real-name check, so a logged-out user sees only the
        // login prompt and never the real-name dialog as well.
        if (checkLoggedIn(fm)) {
            // If the real-name check fails, neither branch runs and nothing starts; checkRealName
            // has already shown its own dialog.
            if (isRealName && checkRealName(context, fm)) {
                context.startActivity(intent);
            } else if (!isRealName) {
                context.startActivity(intent);
            }
        }
    }


    public static void startActivityForResultIfLoggedIn(Activity activity,
                                                        FragmentManager fm, Intent intent, int requestCode) {
        startActivityForResultIfAllowed(activity, fm, intent, requestCode,
                false);
    }

    /**
     * Follows the same order as startActivityIfAllowed, but launches for a result so the activity
     * can receive requestCode back.
     */
    public static void startActivityForResultIfAllowed(final Activity activity,
                                                       final FragmentManager fm, final Intent intent, int requestCode,
                                                       boolean isRealName) {
        if (checkLoggedIn(fm)) {
            if (isRealName && checkRealName(activity, fm)) {
                activity.startActivityForResult(intent, requestCode);
            } else if (!isRealName) {
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }


    /**
     * A null user counts as logged out, so the login dialog is shown on fm and false is returned.
     */
    public static boolean checkLoggedIn(FragmentManager fm) {
        if (UserManager.getInstance().getUser() == null) {
            LoginTip.newInstance().showDialog(fm);
            return false;
        }
        return true;
    }


    /**
     * 验证是否实名认证
     */
    public static boolean checkRealName(final Context context,
                                        final FragmentManager fm) {
        boolean REAL_PASS = true;
        User user = UserManager.getInstance().getUser();
        // Passes only when all three hold: a user exists, realname is non-empty and realnameStatus
        // equals 1. For example, a status of 0 with a filled-in name still fails.
        if (user == null || TextUtils.isEmpty(user.realname)
                || user.realnameStatus != 1) {
            REAL_PASS = false;
            AppUtil.showTipDialog(fm, "温馨提示",
                    "您需要先实名认证再进行该操作", "取消", "去认证", new OnClickListner() {
                        @Override
                        public void onClick(int pos, View view) {
                            switch (pos) {
                                // Only position 1 acts; any other position, such as 0, just closes
                                // the dialog without navigating.
                                case 1:
                                    Intent intent = new Intent(context,
                                            AuthAcivity.class);
                                    // Routed through the login check because the user may have
                                    // logged out before clicking.
                                    JumpManger.startActivityIfLoggedIn(context,
                                            fm, intent);
                                    break;
                            }
                        }
                    });
        }
        return REAL_PASS;
    }

    /**
     * 验证时候绑定了银行卡
     */
    public static boolean checkBankCard(final Context context,
                                        final FragmentManager fm) {
        boolean BINDING_BANK = true;
        User user = UserManager.getInstance().getUser();
        // Only a bankStatus of exactly 1 passes; a null user also fails, without throwing.
        if (user == null || user.bankStatus != 1) {
            BINDING_BANK = false;
            AppUtil.showTipDialog(fm, "温馨提示",
                    "您需要先绑定银行卡再进行该操作", "取消", "去绑定", new OnClickListner() {
                        @Override
                        public void onClick(int pos, View view) {
                            switch (pos) {
                                case 1:
                                    Intent intent = new Intent(context,
                                            BankActivity.class);
                                    JumpManger.startActivityIfLoggedIn(context,
                                            fm, intent);
                                    break;
                            }
                        }
                    });
        }
        return BINDING_BANK;
    }

    /**
     * 验证是否开户
     */
    public static boolean checkOpenAccount(final Context context,
                                           final FragmentManager fm) {
        boolean IS_OPEN = true;
        User user = UserManager.getInstance().getUser();
        if (user == null || user.openAccountStatus != 1) {
            IS_OPEN = false;
            // Unlike the other checks, this one shows an ActivityDialog instead of a tip dialog,
            // and its context parameter is not read.
            ActivityDialog.newInstance(null, null, null, 2).showDialog(fm);
        }
        return IS_OPEN;
    }

    /**
     * 验证是否设置过交易密码
     */
    public static boolean checkTradePassword(Context context, FragmentManager fm, final OnClickListner onClickListner) {
        boolean IS_TRADPASSWORD = true;
        User user = UserManager.getInstance().getUser();
        if (user == null || user.isTradPassword != 1) {
            IS_TRADPASSWORD = false;
            // The caller's listener is attached to the dialog, so the caller decides what each
            // button does; no navigation is built in here.
            ActivityDialog activityDialog = ActivityDialog.newInstance(null, null, null, 5);
            activityDialog.setClickListener(onClickListner);
            activityDialog.showDialog(fm);
        }
        return IS_TRADPASSWORD;
    }

    /**
     * 验证是否填写过风险测评
     */

    public static boolean checkRiskSurvey(final Context context,
                                          final FragmentManager fm) {
        boolean RISK_SURVEY = true;
        User user = UserManager.getInstance().getUser();
        // Fails when there is no user, when the survey is not completed, or when the survey type
        // is "不适型" even though surveyStatus is 1. For example, status 1 with type "不适型" returns
        // false and shows the retest wording.
        if (user == null || user.surveyStatus != 1 || "不适型".equals(user.surveyType)) {
            RISK_SURVEY = false;
            // The message and the right-hand button text use the same test. The user != null guard
            // is needed because a null user also reaches this branch; in that case the
            // first-survey wording is chosen.
            AppUtil.showTipDialog(fm, "温馨提示",
                    (user != null && "不适型".equals(user.surveyType) ? "根据您的测评结果，您目前不具备承担投资风险的能力，平台不建议您进行出借"
                            : "应监管要求，您需要在出借前完成风险承受能力测评"), "一会再测",
                    (user != null && "不适型".equals(user.surveyType) ? "重新测评" : "马上测评"),
                    new OnClickListner() {
                        @Override
                        public void onClick(int pos, View view) {
                            switch (pos) {
                                case 1:
                                    Intent intent = new Intent(context, SafetyGuarantActivity.class);
                                    // The survey page receives its URL, a title and an action
                                    // value of 0 through these extras.
                                    intent.putExtra("url", Env.surveyQuestionListUrl);
                                    intent.putExtra("title", "风险测评");
                                    intent.putExtra("action", 0);
                                    JumpManger.startActivityIfLoggedIn(context, fm, intent);
                                    break;
                            }
                        }
                    });
        }
        return RISK_SURVEY;
    }
}
