/*
 * Collects a loan application made of a name, a phone number, a yes/no answer and an address. All
 * four fields share this activity as their TextWatcher, so after each edit afterTextChanged
 * enables the submit button only when none of them is empty. Tapping submit checks the phone
 * length and the answer, converts the answer to 1 or 0, and sends the request through
 * TabDisApi.applyLoan on an IO thread. The reply is handled on the main thread. An err_code of 1
 * shows a dialog that closes the screen, and any other reply shows the server's msg.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.http.ApiFactory;
import com.belrovio.widget.LabelEditText;
import com.google.gson.JsonElement;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.common.api.TabDisApi;
import com.dorradex.xxlc.common.event.OnClickListner;
import com.dorradex.xxlc.util.AppUtil;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BorrowActivity extends BaseActivity4App implements TextWatcher {

    @BindView(R.id.name)
    LabelEditText name;
    @BindView(R.id.phone)
    LabelEditText phone;
    /**
     * Holds the yes/no answer, which onClick accepts only as exactly 是 or 否.
     */
    @BindView(R.id.card)
    LabelEditText card;
    @BindView(R.id.addres)
    LabelEditText addres;
    @BindView(R.id.goloign)
    TextView goloign;


    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_borrow, getString(R.string.iwant_borrow),-1,0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BorrowActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BorrowActivity");
    }

    @Override
    protected void setUpView() {
        name.addTextChangedListener(this);
        phone.addTextChangedListener(this);
        card.addTextChangedListener(this);
        addres.addTextChangedListener(this);

        // Submit starts disabled and stays that way until afterTextChanged sees all four fields
        // filled.
        setSubmitEnabled(false);
    }

    /**
     * Besides disabling the view, this dims it to half opacity so the disabled state is visible.
     */
    private void setSubmitEnabled(boolean yes) {
        goloign.setEnabled(yes);
        goloign.setClickable(yes);
        goloign.setAlpha(yes ? 1.0f : 0.5f);
    }

    @Override
    protected void setUpData() {

    }

    @OnClick(R.id.goloign)
    public void onClick() {
        String userName = name.getText().toString();
        String userPhone = phone.getText().toString();
        String userYesOrNo = card.getText().toString();
        String userAdd = addres.getText().toString();
        // Only the length is checked, so any 11 characters pass and a 10-character entry is
        // rejected.
        if(userPhone.length()!=11){
            showToast(getString(R.string.borrow_phone_tip));
            return;
        }
        // The match is exact, so an answer with surrounding spaces or any other word is rejected.
        if (!TextUtils.equals(userYesOrNo, "是") && !TextUtils.equals("否", userYesOrNo)) {
            showToast(getString(R.string.borrow_card_tip));
            return;
        }
        // The check above leaves only 是 or 否, so keeping the default of 1 covers 是 and only 否
        // changes it to 0.
        int userYesOrNoToInt = 1;
        if (TextUtils.equals(userYesOrNo, "否")) {
            userYesOrNoToInt = 0;
        }

        // Shown before the request is sent and hidden again in onCompleted or onError.
        handProgressbar(true);
        //申请借款
        ApiFactory.getInstance().createService(TabDisApi.class).applyLoan(userName, userYesOrNoToInt, userPhone, userAdd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The cast relies on applyLoan emitting JsonElement values.
                        handleResult((JsonElement) o);
                    }

                    @Override
                    public void onCompleted() {
                        BorrowActivity.this.handProgressbar(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        BorrowActivity.this.handProgressbar(false);
                        showToast(e == null ? "data error" : e.getMessage());
                    }

                    public void handleResult(JsonElement json) {
                        try {
                            // Re-parses the reply with org.json to read err_code and msg. A
                            // missing key throws JSONException, which the catch below turns into a
                            // toast.
                            JSONObject jsonObject = new JSONObject(json.toString());
                            if (jsonObject.getInt("err_code") == 1) {
                                // Confirming the dialog finishes the activity, which ends the
                                // application flow.
                                AppUtil.showConfirmDialog(getSupportFragmentManager(), "恭喜您", getString(R.string.borrow),
                                        null, true, new OnClickListner() {
                                            @Override
                                            public void onClick(int Type, View view) {
                                                BorrowActivity.this.finish();
                                            }
                                        });
                            } else {
                                showToast(jsonObject.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast(e == null ? "data error" : e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after an edit in any of the four fields and rechecks all of them, not only the
        // field that changed.
        if (isFieldEmpty(name) || isFieldEmpty(phone) || isFieldEmpty(card) || isFieldEmpty(addres)) {
            setSubmitEnabled(false);
        } else {
            setSubmitEnabled(true);
        }

    }

    /**
     * Only a field with no characters at all counts as empty, so a field holding just spaces
     * enables submit.
     */
    private boolean isFieldEmpty(EditText editText) {
        String s = editText.getText().toString();
        return TextUtils.isEmpty(s);
    }
}
