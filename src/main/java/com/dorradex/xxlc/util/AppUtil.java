/*
 * Static helpers shared by screens: a login restart that clears the task, fixed picker lists whose
 * labels and values line up by index, thin wrappers that create a dialog, show it through a
 * FragmentManager and attach listeners, an update check, status bar colouring and a tab width
 * tweak. The update check calls UserApi.getAppVersion and compares the server version with the
 * caller's. When they differ it shows a non-cancelable tip dialog and, once storage permission is
 * granted, hands the download to the DownloadUtils singleton bound to that activity. The tab tweak
 * runs after layout and reads each tab's private text view by reflection.
 */
package com.dorradex.xxlc.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.http.ApiFactory;
import com.belrovio.util.DeviceUtils;
import com.belrovio.util.PermissionUtil;
import com.google.gson.JsonElement;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.business.login.LoginActivity;
import com.dorradex.xxlc.business.tabhome.InvestDialog;
import com.dorradex.xxlc.business.tabhome.TipDialog;
import com.dorradex.xxlc.business.tabmain.MainActivity;
import com.dorradex.xxlc.business.task.ConfirmDialog;
import com.dorradex.xxlc.common.api.UserApi;
import com.dorradex.xxlc.common.event.OnClickListner;
import com.dorradex.xxlc.widget.dialog.InputDialog;
import com.dorradex.xxlc.widget.dialog.NotifycationDialog;
import com.dorradex.xxlc.widget.dialog.PassGuardFragment;
import com.dorradex.xxlc.widget.dialog.TurnDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppUtil {

    /**
     * 清空手势密码，启动登录
     */
    public static void startLoginClearGesture(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this. Together with CLEAR_TASK
        // the existing task is wiped, so LoginActivity becomes the only screen and Back cannot
        // return to the old ones.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("action", "clear_gestrue_sp");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns the first UTF-16 char of text, and null and "" both give "". A character outside the
     * Basic Multilingual Plane yields only its first surrogate half.
     */
    public static String firstChar(String text) {
        if (!TextUtils.isEmpty(text)) {
            return text.substring(0, 1);
        } else {
            return "";
        }
    }

    /**
     * One-entry list, so index 0 is its only valid position.
     */
    public static ArrayList<String> getTypeNames() {
        ArrayList<String> list = new ArrayList<>();
        list.add("普通标");
        return list;
    }

    /**
     * Labels line up by index with getPeriodMonths: index 3 shows "6个月" and maps to 6.
     */
    public static ArrayList<String> getPeriodLabels() {
        ArrayList<String> list = new ArrayList<>();
        list.add("1个月");
        list.add("2个月");
        list.add("3个月");
        list.add("6个月");
        return list;
    }

    /**
     * A new list is built on each call, and any index outside 0 to 3 throws
     * IndexOutOfBoundsException.
     */
    public static int getPeriodMonths(int index) {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(1);
        list.add(2);
        list.add(3);
        list.add(6);
        return list.get(index);
    }


    /**
     * Parallel to getRateValue: index 2 is shown as "12%" and returns 12, a whole percent rather
     * than 0.12.
     */
    public static ArrayList<String> getRateLabels() {
        ArrayList<String> list = new ArrayList<>();
        list.add("10%");
        list.add("11%");
        list.add("12%");
        list.add("13%");
        return list;
    }

    /**
     * Same 0 to 3 index range as getRateLabels; other indexes throw IndexOutOfBoundsException.
     */
    public static int getRateValue(int index) {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(10);
        list.add(11);
        list.add(12);
        list.add(13);
        return list.get(index);
    }


    /**
     * Amounts are returned as strings, not numbers, and getAmountLabel reads from this same list.
     */
    public static ArrayList<String> getAmountLabels() {
        ArrayList<String> list = new ArrayList<>();
        list.add("50");
        list.add("100");
        list.add("500");
        list.add("1000");
        return list;
    }

    /**
     * Rebuilds the list on each call, so getAmountLabel(3) returns "1000" and an index past 3
     * throws IndexOutOfBoundsException.
     */
    public static String getAmountLabel(int index) {
        return getAmountLabels().get(index);
    }

    /**
     * 显示Input dialog
     */
    public static void showInputDialog(FragmentManager fragmentManager, String title, String hint, String positive, String negative, InputDialog.InputListner inputLister, OnClickListner listner) {
        InputDialog dialog = InputDialog.newInstance(title, hint, positive, negative);
        dialog.showDialog(fragmentManager);
        dialog.setClickListener(listner);
        dialog.setInputListener(inputLister);
    }

    /**
     * 显示带标志位的Input dialog
     */
    public static void showInputDialogWithFlag(FragmentManager manager, String title, String hint1, String positive, String negative, boolean isCash, InputDialog.InputListner inputListner, OnClickListner listner) {
        // Same as showInputDialog, but built through newCashInstance so the isCash flag reaches
        // the dialog.
        InputDialog dialog = InputDialog.newCashInstance(title, hint1, positive, negative, isCash);
        dialog.showDialog(manager);
        dialog.setClickListener(listner);
        dialog.setInputListener(inputListner);
    }

    /**
     * 显示密码输入弹窗
     */
    public static void showPassGuard(FragmentManager fragmentManager, String text, String positive, String negative, String forgetGesture, PassGuardFragment.CompleteListener completeListener) {
        PassGuardFragment dialog = PassGuardFragment.newInstance(text, positive, negative, forgetGesture);
        dialog.showDialog(fragmentManager);
        dialog.setCompleteListener(completeListener);
    }

    /**
     * 显示通知弹窗
     */
    public static void showNotification(FragmentManager fragmentManager, String notification, DialogInterface.OnDismissListener dismissListener) {
        // The dismiss listener passed in is set on the dialog only after it has been shown.
        NotifycationDialog dialog = NotifycationDialog.newInstance(notification);
        dialog.showDialog(fragmentManager);
        dialog.setOnDismissListener(dismissListener);
    }

    /**
     * @param cancelable 是否可取消
     */
    public static void showTipDialogWithCancel(FragmentManager fragmentManager, String title, String message, String negative, String positive, OnClickListner onClickListner, boolean cancelable) {
        // cancelable goes both to newInstance and to setCancelable before showing.
        // showTipDialogCompact passes it only to newInstance.
        TipDialog dialog = TipDialog.newInstance(title, message, negative, positive, cancelable);
        dialog.setCancelable(cancelable);
        dialog.showDialog(fragmentManager);
        dialog.setClickListener(onClickListner);
    }

    /**
     * 显示Invest dialog
     */
    public static void showInvestDialog(FragmentManager fragmentManager, String title, String content, OnClickListner onClickListner) {
        // Always cancelable, because true is passed to newInstance and to setCancelable.
        InvestDialog dialog = InvestDialog.newInstance(title, content, true);
        dialog.setCancelable(true);
        dialog.showDialog(fragmentManager);
        dialog.setClickListener(onClickListner);
    }

    /**
     * 普通tipdailog的展示，可取消
     */
    public static void showTipDialog(FragmentManager fragmentManager, String title, String message, String negative, String positive, OnClickListner onClickListner) {
        // Fixes cancelable to true.
        showTipDialogWithCancel(fragmentManager, title, message, negative, positive, onClickListner, true);
    }

    /**
     * 显示confrimd dialog
     */
    public static void showConfirmDialog(FragmentManager fragmentManager, String title, String content, String btnText, boolean canceled, OnClickListner clickListner) {
        // canceled only drives setCancelable. ConfirmDialog.newInstance gets the title, the
        // content and a single button label.
        ConfirmDialog dialog = ConfirmDialog.newInstance(title, content, btnText);
        dialog.setCancelable(canceled);
        dialog.showDialog(fragmentManager);
        dialog.setClickListener(clickListner);
    }

    /**
     * 显示债权转让弹窗
     */
    public static void showTransferDialog(FragmentManager fragmentManager, Bundle bundle, OnClickListner onClickListner) {
        // The bundle is handed to TurnDialog.newInstance as is, so its keys are whatever that
        // dialog reads.
        TurnDialog dialog = TurnDialog.newInstance(bundle);
        dialog.showDialog(fragmentManager);
        dialog.setClickListener(onClickListner);
    }

    /**
     * 显示tip dialog，不单独设置cancelable
     */
    public static void showTipDialogCompact(FragmentManager fragmentManager, String title, String message, String negative, String positive, OnClickListner clickListner, boolean canceled) {
        // Unlike showTipDialogWithCancel, setCancelable is not called here; canceled reaches the
        // dialog only through newInstance.
        TipDialog dialog = TipDialog.newInstance(title, message, negative, positive, canceled);
        dialog.showDialog(fragmentManager);
        dialog.setClickListener(clickListner);
    }

    /**
     * 检测app的更新情况
     */
    public static void checkAppUpdate(MainActivity activity, String version) {
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where dialogs may be shown. onError ignores failures, so a failed check shows nothing.
        ApiFactory.getInstance().createService(UserApi.class).getAppVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        handleResponse((JsonElement) data);

                    }

                    @Override
                    public void onError(String msg) {

                    }

                    // Reads the response as JSON text. A null body, or one that is not a JSON
                    // object, ends the check silently after printing the stack trace.
                    public void handleResponse(JsonElement data) {
                        if (data != null) {
                            JSONObject response = null;
                            try {
                                response = new JSONObject(data.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return;
                            }
                            String updateVersion = response.optString("update_version");// app更新版本
                            String localVersion = response.optString("version"); //服务端最新版本
                            final String downloadUrl = response.optString("downloadUrl");
                            // The server's "version" value also names the downloaded file below;
                            // optString yields "" when the key is absent.
                            final String versionName = localVersion;

                            // Any difference from the version passed in triggers the dialog, older
                            // or newer. With version "1.2.0", a server value of "1.3.0" or "1.1.0"
                            // shows it and "1.2.0" does not; a missing key compares as "".
                            if (updateVersion != null && !TextUtils.equals(localVersion, version)) {
                                final JSONObject responseObject = response;


                                // The dialog is not cancelable (last argument false). When isForce
                                // is 1 the negative label passed is "0" instead of "稍后再说", and
                                // remark falls back to "" when absent.
                                showTipDialogWithCancel(activity.getSupportFragmentManager(), "发现新版本", response.optString("remark") == null ? "" : response.optString("remark"),
                                        response.optInt("isForce") == 1 ? "0" : "稍后再说", "马上升级", new OnClickListner() {
                                            @Override
                                            public void onClick(int type, View view) {
                                                // Only click type 1 starts a download; every other
                                                // type is left unhandled here.
                                                if (type == 1) {
                                                    // Getting the instance with this activity replaces
                                                    // the singleton when it was bound to another
                                                    // context.
                                                    DownloadUtils downloadUtils = DownloadUtils.getInstance(activity);
                                                    // The URL must be non-null, must not be the literal
                                                    // text "null" and must not be empty. Otherwise a
                                                    // toast reports it and no download starts.
                                                    if (downloadUrl != null && !"null".equals(downloadUrl) && !"".equals(downloadUrl)) {
                                                        // The download waits for WRITE_EXTERNAL_STORAGE
                                                        // because the file goes to the public Downloads
                                                        // directory. A denial does nothing.
                                                        PermissionUtil.getInstance().requestPermissions(activity, new PermissionUtil.PermissionChecker() {
                                                            @Override
                                                            public void onPermissionGranted(String permission, int requestCode) {
                                                                // Example: server version "1.3.0" is saved as
                                                                // "示例应用1.3.0.apk". isForce is passed on unchanged
                                                                // and becomes DownloadUtils' forced mode when it
                                                                // equals 1.
                                                                downloadUtils.download(downloadUrl.trim(), "示例应用" + versionName + ".apk", responseObject.optInt("isForce"));
                                                            }

                                                            @Override
                                                            public void onPermissionDenied(String permission, int requestCode) {

                                                            }
                                                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                                    } else {
                                                        activity.showToast("下载地址异常");
                                                    }
                                                }
                                            }
                                        }, false);
                            }
                        }
                    }
                });
    }


    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarTransparent(Activity activity) {
        // The bar gets a solid colour, not transparency. Translucent status is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added, which setStatusBarColor needs to take
        // effect; below Lollipop only the flags change.
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置statusbar颜色
            window.setStatusBarColor(activity.getResources().getColor(R.color.dark_color));
        }
    }


    /**
     * 动态设置tab的宽度及左右间距
     */
    public static void adjustTabLayout(final TabLayout tabLayout) {

        // post defers the work until after the view is attached and laid out, so tab and text
        // widths are usually known.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Assumes the TabLayout's first child is the LinearLayout holding the tab
                    // views. Any other layout makes this cast throw ClassCastException, which is
                    // not caught.
                    LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
                    // 40dp converted to pixels, used as each tab's left and right margin.
                    int tabMargin = DeviceUtils.dp2px(tabLayout.getContext(), 40.0F);

                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        View child = linearLayout.getChildAt(i);


                        // Each tab view's private mTextView field is read by reflection. If a tab
                        // class lacks it, NoSuchFieldException ends the loop: that tab and all
                        // later ones stay unchanged, while earlier ones keep their new sizes.
                        Field field = child.getClass().getDeclaredField("mTextView");
                        field.setAccessible(true);

                        TextView mTextView = (TextView) field.get(child);

                        // Padding is zeroed so the width set below covers only the text.
                        child.setPadding(0, 0, 0, 0);

                        int width = mTextView.getWidth();
                        // A width of 0 means the text view has not been laid out yet. measure(0,
                        // 0) passes two UNSPECIFIED specs, so the measured width is the natural
                        // text width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                        // Each tab is as wide as its text, with tabMargin on both sides. For 120
                        // px of text and a 120 px margin, the tab takes 360 px in the strip.
                        params.width = width;
                        params.leftMargin = tabMargin;
                        params.rightMargin = tabMargin;
                        child.setLayoutParams(params);

                        child.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
