/*
 * Runs the real-name verification screen. For an unverified user, the submit button is enabled
 * only while both the name and ID fields hold text; a click validates the ID number and hands user
 * ID, card and name to the presenter. The presenter answers through onResult, which passes the
 * body to onAuthSuccess, or through showError. On success the local user is marked verified and
 * saved, AuthCompleteActivity is opened with action 1, RESULT_OK is set and the screen goes back.
 * For a verified user the fields are locked and filled from a server request.
 */
package com.dorradex.xxlc.business.personcenter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.http.ApiFactory;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.LabelEditText;
import com.google.gson.JsonElement;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.business.login.LContract;
import com.dorradex.xxlc.business.login.LModel;
import com.dorradex.xxlc.business.login.LPresenter;
import com.dorradex.xxlc.common.api.UserApi;
import com.dorradex.xxlc.common.manger.UserManager;

import java.text.ParseException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthAcivity extends BaseActivity4App<LPresenter,LModel> implements TextWatcher,LContract.View{
    @BindView(R.id.authname)
    LabelEditText authname;
    @BindView(R.id.authcard)
    LabelEditText authcard;
    @BindView(R.id.goregister)
    TextView goregister;
    @BindView(R.id.ll_authen)
    LinearLayout ll_authen;
    /**
     * Filled from the fields at click time so that onAuthSuccess stores the name that was actually
     * submitted.
     */
    private String realName;
    private String identifyCard;

    @Override
    public void onResult(Object object) {
        // Assumes the presenter delivers a JsonElement; any other type throws ClassCastException
        // here.
        onAuthSuccess((JsonElement) object);
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_authentication , R.string.real_name_auth, -1, 0);
    }



    @Override
    protected void setUpView() {
        // Submit starts disabled; afterTextChanged turns it on once both fields are non-empty.
        setSubmitEnabled(false);
        // A missing user or a realnameStatus of 0 counts as unverified, so the entry form and text
        // watchers are set up; any other status takes the read-only branch.
        if (mUser==null||mUser.realnameStatus==0){
            goregister.setVisibility(View.VISIBLE);
            ll_authen.setVisibility(View.VISIBLE);
            authname.addTextChangedListener(this);
            authcard.addTextChangedListener(this);
        }else {
            //显示实名认证的基本信息
            authname.setText(StringUtils.mask(mUser.realname,0, mUser.realname.length()-1));
            // Both fields are locked so the shown data cannot be edited; loadRealNameInfo then
            // overwrites them with the server's copy.
            authname.setEnabled(false);
            authcard.setEnabled(false);
            loadRealNameInfo();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause ends the page under the same name, so the two strings must stay equal.
        MobclickAgent.onPageStart("AuthAcivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AuthAcivity");
    }

    /**
     * 实名认证信息加载
     */
    private void loadRealNameInfo(){
        // Needs mUser to be non-null, since it reads userId. The request runs on the IO scheduler
        // and its callbacks run on the main thread, because they touch views.
        ApiFactory.getInstance().createService(UserApi.class).getRealnameInfo(mUser.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object beanResponse) {
                // Casts the response to User; the view updates happen in showUserInfo.
                showUserInfo((User) beanResponse);
            }

            public void showUserInfo(User user) {
                handProgressbar(false);
                // The name goes through StringUtils.mask from index 0 to length-1; for example, a
                // three-character name passes 0 and 2. The card number is shown as returned.
                // Hiding the submit view and form leaves the screen display-only.
                authname.setText(StringUtils.mask(user.realname,0, user.realname.length()-1));
                authcard.setText(user.identifyCard);
                goregister.setVisibility(View.GONE);
                ll_authen.setVisibility(View.GONE);
            }

            @Override
            public void onError(String msg) {
                handProgressbar(false);
                showToast(msg);
            }
        });

    }

    @Override
    protected void setUpData() {

    }

    /**
     * Both enabled and clickable are toggled on the submit view.
     */
    private void setSubmitEnabled(boolean isEnabled) {
        goregister.setEnabled(isEnabled);
        goregister.setClickable(isEnabled);
    }
    @OnClick(R.id.goregister)
    public void onClick() {
        realName = authname.getText().toString();
        identifyCard = authcard.getText().toString();
        hideSoftPanel(goregister);
        try {
            // Any result other than an empty string from checkIdCard is shown as a toast and stops
            // the submit. A ParseException is only printed, and submission then continues.
            if (!"".equals(StringUtils.checkIdCard(identifyCard))){
                showToast(StringUtils.checkIdCard(identifyCard));
                return ;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // With no user there is no ID to send, so the click ends without feedback.
        if (mUser == null) {
            return;
        }
        // The progress bar is cleared by onAuthSuccess or showError.
        handProgressbar(true);
        //实名认证
        mPresenter.performOperation(mUser.userId, identifyCard, realName);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every edit in either field, so the button tracks whether both fields hold at
        // least one character.
        if (!TextUtils.isEmpty(authname.getText().toString()) && !TextUtils.isEmpty(authcard.getText().toString())) {
            setSubmitEnabled(true);
        } else {
            setSubmitEnabled(false);
        }
    }

    @Override
    public void showError(String msg) {
        // Clears the progress bar that onClick showed before the presenter call.
        handProgressbar(false);
        showToast(msg);
    }

    public void onAuthSuccess(JsonElement body) {
        //保存本地实名认证信息
        mUser.realname = realName;
        mUser.realnameStatus = 1;
        UserManager.getInstance().saveUser(mUser);
        handProgressbar(false);
        goregister.setVisibility(View.GONE);
        ll_authen.setVisibility(View.GONE);
        loadRealNameInfo();
        // Action 1 makes AuthCompleteActivity show the real-name title and its default texts.
        Intent intent =new Intent(this,AuthCompleteActivity.class);
        intent.putExtra("action",1);
        startActivity(intent);
        // RESULT_OK with the original intent lets a caller that started this screen for a result
        // detect success; onNavigationBtnClicked then closes this screen.
        setResult(RESULT_OK, getIntent());
        onNavigationBtnClicked();



    }

    @Override
    protected void onNavigationBtnClicked() {
        // The navigation button and the back key both end in the default back handling.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
