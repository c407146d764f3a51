/*
 * Shows a gesture-pattern screen that does one of three things: unlocks with the saved pattern,
 * sets a new pattern by taking it twice, or checks the old pattern before a change. Intent extras
 * read in initEnv choose the mode. setUpView combines them with the pattern stored in SpUtil under
 * PASSWORD_KEY to set the titles, then either starts a fingerprint check or calls
 * setUpGestureLock. setUpGestureLock gives the saved pattern and the try-limit flag to
 * GestureLockViewGroup. Its completion callback moves the flags verifying, firstSetDone and
 * overMaxTryEnabled through the check, first-entry and confirm steps. Running out of tries, or
 * pressing forget, clears the stored login data and opens LoginActivity for request 102.
 */
package com.dorradex.xxlc.business.personcenter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.util.DateUtil;
import com.belrovio.util.LogUtil;
import com.belrovio.util.SpUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.event.RxBus;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.business.login.LoginActivity;
import com.dorradex.xxlc.common.event.GestrueBackEvent;
import com.dorradex.xxlc.common.event.LoginEvent;
import com.dorradex.xxlc.common.event.OnClickListner;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.util.AppUtil;
import com.dorradex.xxlc.util.FingerprintUtil;
import com.dorradex.xxlc.util.VibratorUtil;
import com.dorradex.xxlc.widget.dialog.FingerprintDialog;
import com.dorradex.xxlc.widget.gestrue.GestureLockViewGroup;

import rx.functions.Action1;

public class GestrueActivity extends BaseActivity4App {

    @BindView(R.id.title1)
    TextView title1;

    @BindView(R.id.title)
    TextView title;
    /**
     * Passed to the lock view by setOverMaxTryGestrueEnable. Inside this class, when verifying is
     * false, true sends a completed entry down the set-pattern path and false down the unlock
     * path.
     */
    private boolean overMaxTryEnabled = false;
    private GestureLockViewGroup gestureLockView;
    /**
     * The last pattern read from the view: either the entry being checked or the first of the two
     * setting entries. It is reset to null after a successful check and by a back event.
     */
    private String gesturePass;
    /**
     * The second setting entry, compared with gesturePass before anything is stored.
     */
    private String confirmGesturePass;
    // 当前是否是修改密码
    private boolean modify;
    // 当前是否显示忽略按钮
    private boolean showIgnore;

    /**
     * The same key text is cleared literally in forgetGestruePass and onKeyDown, so a change here
     * must be made there too.
     */
    private static String PASSWORD_KEY = "gestrue_password";

    @BindView(R.id.ignor)
    TextView ignorFor;

    @BindView(R.id.forget_gestruepas)
    TextView forgetPass;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_message)
    TextView tv_message;

    @BindView(R.id.login_ohther)
    TextView loginOther;

    /**
     * Created only in onAuthenticationStarted, so it stays null if an error comes first;
     * onAuthenticationError checks for that.
     */
    private FingerprintDialog fingerprintDialog;

    // 当前是否处于验证状态
    private boolean verifying;
    /**
     * When true, a correct check in the verify step sets RESULT_OK with action "0" and finishes.
     */
    private boolean open;
    /**
     * In setting mode this hides the toolbar.
     */
    private boolean login;
    /**
     * Chooses the title shown after the old pattern is verified.
     */
    private boolean edit;
    /**
     * Set only when a pattern exists and modify is false. It makes back clear the login data and
     * lets GestrueBackEvent redraw the screen.
     */
    private boolean unlockMode;
    // 设置密码时第一次是否已输入完成
    private boolean firstSetDone = false;
    private long startTime = 0;

    @Override
    protected void initEnv() {
        super.initEnv();
        // Each flag defaults to false when its extra is absent.
        showIgnore = getIntent().getBooleanExtra("showIgnor", false);
        modify = getIntent().getBooleanExtra("modify", false);
        open = getIntent().getBooleanExtra("open", false);
        login = getIntent().getBooleanExtra("login", false);
        edit = getIntent().getBooleanExtra("edit", false);
        // 修改密码时解锁次数无限
        overMaxTryEnabled = modify;
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_gestrue);
        // The toolbar is made transparent rather than hidden; later branches hide it fully in some
        // modes.
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The page name must match the one passed to onPageEnd in onPause so the analytics library
        // can pair them.
        MobclickAgent.onPageStart("GestrueActivity");// 页面统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GestrueActivity");

    }

    @Override
    protected void setUpView() {
        gestureLockView = (GestureLockViewGroup) findViewById(R.id.id_gestureLockViewGroup);
        ignorFor.setVisibility(showIgnore ? View.VISIBLE : View.GONE);
        // Read again on every call, including from the GestrueBackEvent handler. Null or empty
        // means no pattern is set, which selects setting mode below.
        savedPassword = SpUtil.getInstance(getApplicationContext()).getString(PASSWORD_KEY);

        // Builds the date label: the day, bold at size 24 in txt_2 colour, followed by a slash,
        // the month and a month suffix.
        String month = DateUtil.formatTime(System.currentTimeMillis(), "MM");
        String chineseMouth = DateUtil.formatTime(System.currentTimeMillis(), "dd");
        tv_time.setText(StringUtils.getStyledSpan(chineseMouth, 24, ContextCompat.getColor(this, R.color.txt_2), new StyleSpan(Typeface.BOLD)));
        tv_time.append("/" + month + "月");

        tv_message.setText("理财创造幸福感");

        // This block only sets titles and flags. The shared branch below picks the lock screen,
        // and with modify true it never enters unlock mode.
        if (modify) {// 修改密码
            if (TextUtils.isEmpty(savedPassword)) {// 没有设置过手势密码
                title.setText(R.string.setting_gestrue_password);
                title1.setText("至少是三位密码");
                // 设置密码模式时解锁次数无限制
                overMaxTryEnabled = true;
            } else {// 已经设置过，需要验证
                if (open) {// 开启手势验证
                    title.setText(R.string.setting_gestrue_input);
                    title1.setText("");
                    verifying = true;
                } else {
                    title.setText(R.string.setting_gestrue_input_now);
                    title1.setText("");
                    verifying = true;
                    // 当已经设置密码再次修改时 需要先验证所以临时修改为true
                    overMaxTryEnabled = true;
                }

            }
            hideTimeViews();
            title.setVisibility(View.VISIBLE);
        }

        // Three cases. No saved pattern gives setting mode. A saved pattern without modify gives
        // unlock mode, trying fingerprint first. A saved pattern with modify gives the
        // check-before-change lock.
        if (TextUtils.isEmpty(savedPassword)) {
            // 显示设置手势图案
            hideTimeViews();
            title.setVisibility(View.VISIBLE);
            title.setText(R.string.setting_gestrue_password);
            title1.setTextColor(getResources().getColor(R.color.txt_1));
            title1.setText("");
            loginOther.setVisibility(View.GONE);
            forgetPass.setVisibility(View.GONE);
            if (login){
                mToolbar.setVisibility(View.GONE);
            }
            // 设置密码模式时解锁次数无限制
            overMaxTryEnabled = true;
            setUpGestureLock();
        } else if (!modify) {
            // 显示手势解锁
            unlockMode = true;
            loginOther.setVisibility(View.VISIBLE);
            forgetPass.setVisibility(View.VISIBLE);
            mToolbar.setVisibility(View.GONE);
            // 如果已支持指纹识别，弹出指纹识别框
            startFingerprint();
        } else {
            setUpGestureLock();
        }
    }

    private void hideTimeViews(){
        tv_message.setVisibility(View.GONE);
        tv_time.setVisibility(View.GONE);
    }

    @Override
    protected void setUpData() {
        // Bus listeners are registered against this activity. A GestrueBackEvent with gestureType
        // 1 redraws the screen, but only in unlock mode.
        RxBus.getInstance().register(this, GestrueBackEvent.class, new Action1<GestrueBackEvent>() {
            @Override
            public void call(GestrueBackEvent event) {
                handleBackEvent(event);
            }

            public void handleBackEvent(GestrueBackEvent event) {
                if (unlockMode && event.gestureType == 1) {
                    gesturePass = null;
                    // Reloads the saved pattern and reruns mode selection, so fingerprint starts
                    // again while a pattern is still stored.
                    setUpView();
                    // Set after setUpView, which had set this visibility from showIgnore.
                    ignorFor.setVisibility(View.VISIBLE);
                }
            }
        });
        RxBus.getInstance().register(this, LoginEvent.class, new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent event) {
                handleLoginEvent(event);
            }

            public void handleLoginEvent(LoginEvent event) {
                if (event.action == 0) {
                    if (isTaskRoot()) {
                    }
                }
            }
        });
    }

    @OnClick(R.id.login_ohther)
    void loginOtherAcount() {
        AppUtil.startLoginClearGesture(this);
    }

    /**
     * Signs out by clearing the stored name, id and pattern and UserManager, then posts
     * LoginEvent(1). It also runs when the unlock or verify path has no tries left.
     */
    @OnClick(R.id.forget_gestruepas)
    void forgetGestruePass() {
        SpUtil.getInstance(getApplicationContext()).putString("USER_NAME", null);
        SpUtil.getInstance(getApplicationContext()).putInt("USER_ID", 0);
        SpUtil.getInstance(getApplicationContext()).putString("gestrue_password", null);
        UserManager.getInstance().clear();
        RxBus.getInstance().post(new LoginEvent(1));
        Intent intent = getIntent();
        intent.putExtra("action", 1);
        // Both calls use the launch intent. The final result is code 101, carrying extras action=1
        // and close=1, because the second setResult replaces the code.
        setResult(108,getIntent().putExtra("close",1));
        setResult(101, intent);
        // The result of request 102 is handled in onActivityResult.
        startActivityForResult(new Intent(GestrueActivity.this, LoginActivity.class), 102);
    }

    @OnClick(R.id.ignor)
    void ignor() {
        // Finishes without calling setResult here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK with the launch intent, the same result a confirmed new pattern
        // returns.
        setResult(RESULT_OK,getIntent());
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // In unlock mode, back clears the same stored data as forgetGestruePass but posts no
            // LoginEvent and opens no login screen.
            if (unlockMode) {
                SpUtil.getInstance(getApplicationContext()).putString("USER_NAME", null);
                SpUtil.getInstance(getApplicationContext()).putInt("USER_ID", 0);
                SpUtil.getInstance(getApplicationContext()).putString("gestrue_password", null);
                UserManager.getInstance().clear();
                finish();
            }else {
                onBackPressed();
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The delayed reset runnables check for null, so nulling this makes them skip the view
        // once the screen is destroyed.
        gestureLockView = null;
    }

    /**
     * Given to the lock view as its answer and compared with entries in the unlock and verify
     * paths.
     */
    private String savedPassword = "";

    /**
     * Tries fingerprint unlock through FingerprintUtil. Success finishes the activity. No
     * hardware, no enrolled finger, an error, or the dialog's button fall back to
     * setUpGestureLock, which cancels the fingerprint request first.
     */
    public void startFingerprint() {
        final boolean[] handled = {false};
        FingerprintUtil.authenticate(new FingerprintUtil.OnCallBackListenr() {

            @Override
            public void onHardwareNotDetected() {
                showToast("当前设备不支持指纹");
                //自动弹出手势密码
                handled[0] = true;
                setUpGestureLock();
            }

            @Override
            public void onNoFingerprintEnrolled() {
                //自动弹出手势密码
                handled[0] = true;
                setUpGestureLock();
            }

            @Override
            public void onAuthenticationStarted() {
                // Hidden while the dialog is up; setUpGestureLock makes it visible again.
                gestureLockView.setVisibility(View.INVISIBLE);
                fingerprintDialog = FingerprintDialog.newInstance();
                // Not cancelable by back or an outside touch. It closes through its button, an
                // error, or success.
                fingerprintDialog.setCancelable(false);
                fingerprintDialog.showDialog(getSupportFragmentManager());
                fingerprintDialog.setClickListener(new OnClickListner() {
                    @Override
                    public void onClick(int positon, View view) {
                        fingerprintDialog.dismiss();
                        setUpGestureLock();
                    }
                });
                handled[0] = false;
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                Log.e("string1", "" + errorCode);
                Log.e("string", errString.toString());
                showToast(errString.toString());
                handled[0] = true;
                // If the error arrives before authentication started, the dialog is null and the
                // gesture lock is not set up here.
                if (fingerprintDialog != null) {
                    fingerprintDialog.dismiss();
                    FingerprintUtil.cancel();
                    setUpGestureLock();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // A failed match keeps the dialog open and only changes its title, so the user can
                // try again.
                fingerprintDialog.setTitle("再试一次");
                handled[0] = true;
            }

            @Override
            public void onAuthenticationHelp(int i, CharSequence charSequence) {
                showToast(charSequence.toString());
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult authenticationResult) {
                fingerprintDialog.dismiss();
                // Success finishes without calling setResult here.
                finish();
                handled[0] = false;
            }
        });
    }

    /**
     * Callers set overMaxTryEnabled before calling, because its value is passed to the view here
     * along with savedPassword as the answer.
     */
    private void setUpGestureLock() {
        FingerprintUtil.cancel();
        gestureLockView.setVisibility(View.VISIBLE);
        gestureLockView.setAnswer(savedPassword);
        gestureLockView.setOverMaxTryGestrueEnable(overMaxTryEnabled);
        gestureLockView.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onReset() {
                gestureLockView.reset();
            }

            @Override
            public void onGestureComplete(boolean success) {
                // Completions are routed in priority order: verifying first (check the old
                // pattern), then overMaxTryEnabled (set a new one), otherwise plain unlock.
                if (verifying) {// 设置时的重新验证
                    gesturePass = gestureLockView.getGestruePass();
                    if (TextUtils.equals(gesturePass, savedPassword)) {// 验证成功
                        if (open){
                            setResult(RESULT_OK,getIntent().setAction("0"));
                            finish();
                        }
                        // The view is then reset so the next entry is taken as the first setting
                        // entry.
                        title.setText(edit ? R.string.setting_gestrue_password_new: R.string.setting_gestrue_input_now);
                        title1.setText("");
                        // With verifying now false, the next completion takes the setting path.
                        overMaxTryEnabled = true;
                        gesturePass = null;
                        verifying = false;
                        gestureLockView.reset();
                    } else {
                        // The view supplies the tries left. For example, with 4 left the subtitle
                        // shows the error text formatted with 4 and the phone vibrates for 100 ms;
                        // at 0 the user is signed out.
                        if (gestureLockView.getLeftTryTimes() > 0) {
                            VibratorUtil.vibrate2(GestrueActivity.this, 100L);
                            title1.setTextColor(getResources().getColor(R.color.txt_27));
                            title1.setText(String.format(getString(R.string.gestrue_password_error), gestureLockView.getLeftTryTimes()));
                        } else {
                            showToast("错误次数过多，请重新登录！");
                            forgetGestruePass();
                        }
                        // Clears the wrong pattern from the view after one second; the null check
                        // covers the activity being destroyed meanwhile.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (gestureLockView != null) {
                                    gestureLockView.reset();
                                }
                            }
                        }, 1000);
                    }
                } else if (overMaxTryEnabled) {// 非验证时（设置时）
                    title1.setTextColor(getResources().getColor(R.color.txt_1));
                    // A first entry of at least 3 characters is kept and the prompt asks for it
                    // again. A 2-character entry leaves firstSetDone false, so the next entry
                    // counts as first again.
                    if (!firstSetDone) {
                        gesturePass = gestureLockView.getGestruePass();
                        LogUtil.logError("第一次设置");
                        if (!TextUtils.isEmpty(gesturePass) && gesturePass.length() >= 3) {
                            firstSetDone = true;
                            title.setText(R.string.gestrue_pass_check);
                            title1.setText(R.string.gestrue_pass_edit_aging);
                        } else {
                            title1.setText(getString(R.string.password_len_tooshort));
                            firstSetDone = false;
                        }
                    } else {
                        confirmGesturePass = gestureLockView.getGestruePass();
                        LogUtil.logError("第二次设置");
                        // A short confirm entry returns after its own reset. firstSetDone stays
                        // true, so the next entry is again a confirm.
                        if (confirmGesturePass.length() < 3) {
                            title1.setText(getString(R.string.password_len_tooshort));
                            gestureLockView.reset();
                            return;
                        }
                        // On a mismatch, clearing firstSetDone sends the user back to the first
                        // entry. On a match, the pattern is stored under PASSWORD_KEY and the
                        // screen finishes with RESULT_OK.
                        if (!TextUtils.equals(gesturePass, confirmGesturePass)) {
                            title1.setText(getString(R.string.gestrue_twice_notequal));
                            firstSetDone = false;
                            title.setText(R.string.gestrue_pass_check);
                        } else {
                            SpUtil.getInstance(getApplicationContext()).putString(PASSWORD_KEY, confirmGesturePass);
                            setResult(RESULT_OK,getIntent());
                            finish();
                        }
                    }
                    gestureLockView.reset();
                } else {
                    // Plain unlock: a match finishes the screen; a miss counts down the view's
                    // tries, and at zero signs out through forgetGestruePass. The delayed reset
                    // below runs in both cases.
                    gesturePass = gestureLockView.getGestruePass();
                    if (TextUtils.equals(gesturePass, savedPassword)) {
                        gestureLockView.reset();
                        finish();
                    } else {
                        if (gestureLockView.getLeftTryTimes() > 0) {
                            VibratorUtil.vibrate2(GestrueActivity.this, 100L);
                            title1.setTextColor(getResources().getColor(R.color.txt_27));
                            title1.setText(String.format(getString(R.string.gestrue_password_error), gestureLockView.getLeftTryTimes()));
                        } else {
                            forgetGestruePass();
                        }
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (gestureLockView != null) {
                                gestureLockView.reset();
                            }
                        }
                    }, 1000);
                }
            }

            @Override
            public void onGestureSelected(int point) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 102 is the login screen opened by forgetGestruePass. Canceling it closes this
        // screen too; other results leave it open.
        if (requestCode == 102 && resultCode == RESULT_CANCELED) {
            finish();
        }
    }

}
