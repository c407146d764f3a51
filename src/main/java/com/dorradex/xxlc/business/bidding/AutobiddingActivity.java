/*
 * Lets the user turn automatic investing on or off and set its term, annual rate, amount per bid
 * and amount to keep in the account. On open it shows the locally stored user's status, then asks
 * the presenter for the server copy, which arrives in showAutoInvest. The switch and the submit
 * button each show a progress bar and start a presenter request. The presenter answers through the
 * BiddingContract.View callbacks, which hide the bar. A successful save writes the status back to
 * the saved user and, while on, caches the form values in shared preferences before the screen
 * closes.
 */
package com.dorradex.xxlc.business.bidding;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.pickerview.PickerDialogFragment;
import com.belrovio.util.SpUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.LabelTextView;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.AutoInvest;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.util.AppUtil;
import com.dorradex.xxlc.util.PickUtil;
import com.dorradex.xxlc.widget.filter.CashierInputFilter;

/**
 * Screen for viewing and editing the auto-bidding settings. The switch state lives in
 * autoBiddingOn; a tap on the switch sends it, and the submit button sends it with the settings. The copy loaded
 * from the server on open overwrites the form.
 */
public class AutobiddingActivity extends BaseActivity4App<BiddingPresenter, BiddingModel>
        implements BiddingContract.View {
    //自动投标状态
    private boolean autoBiddingOn;
    @BindView(R.id.select_protype)
    LabelTextView selectProtype;
    @BindView(R.id.timelimit)
    LabelTextView timelimit;
    @BindView(R.id.yearrate)
    LabelTextView yearrate;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.moneyleft)
    EditText moneyleft;
    @BindView(R.id.goautobidding)
    TextView goautobidding;
    @BindView(R.id.toggle_)
    ImageView toggle;
    /**
     * term is set by the picker or by a nonzero server term, and rate is derived in the picker or
     * taken from the server; both are 0 until one of these happens and are sent as they stand on
     * submit.
     */
    private int term;
    private int rate;
    /**
     * Text copies of the form, read on submit and cached in onSettingsSaved; blank inputs are
     * replaced by "0" before sending.
     */
    private String timeLimitText="";
    private String amount="";//每次投标金额
    private String stayAmountText="";//账户留存金额

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_auto_bidding, R.string.auto_bidding_title, -1, 0);
    }

    @Override
    protected void setUpView() {
        // 仅当用户的自动投资状态为 1 时视为开启
        autoBiddingOn = mUser != null && mUser.autoInvestStatus == 1;
        // Shows the locally known state at once; the server answer from loadAutoInvest replaces it
        // through showAutoInvest.
        toggle.setImageResource(autoBiddingOn ? R.mipmap.toggle_on : R.mipmap.toggle_off);
        mPresenter.loadAutoInvest(mUser.userId);

        // Each edit is passed, together with the field itself, to StringUtils.formatInput.
        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                StringUtils.formatInput(editable.toString(), editable, money);
            }
        });
        // Same handling for the amount to keep in the account.
        moneyleft.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                StringUtils.formatInput(editable.toString(), editable, moneyleft);
            }
        });
    }

    @Override
    protected void setUpData() {
        // Both amount fields filter typed characters through CashierInputFilter.
        money.setFilters(new InputFilter[]{new CashierInputFilter()});
        moneyleft.setFilters(new InputFilter[]{new CashierInputFilter()});

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page timing; this start pairs with onPageEnd in onPause under the same page name,
        // so the two names must match.
        MobclickAgent.onPageStart("AutobiddingActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AutobiddingActivity");
    }

    @OnClick({R.id.toggle_,
            R.id.select_protype,
            R.id.timelimit,
            R.id.yearrate,
            R.id.money,
            R.id.moneyleft,
            R.id.goautobidding})
    public void onClick(View v) {
        // select_protype and yearrate are bound to this handler but have no case, so their clicks
        // do nothing.
        switch (v.getId()) {
            case R.id.toggle_:
                // The switch goes to the server at once (switchOn / switchOff); the answer sets it.
                handProgressbar(true);
                // Requests the opposite of the current state; autoBiddingOn changes only in
                // setToggleState after the server succeeds, so a failed request leaves the switch
                // as it was.
                if (autoBiddingOn) {
                    mPresenter.quitAutoBidding(mUser.userId);
                } else {
                    mPresenter.enableAutoBidding(mUser.userId);
                }
                break;
            case R.id.timelimit:
                // The picker returns the chosen index in result[0] and its label; the label is
                // shown and kept for caching, and the index is converted to months.
                PickUtil.showPickerWithLists(getSupportFragmentManager(), -1, new PickerDialogFragment.Callback<int[]>() {
                    @Override
                    public void onResult(int[] result, String... labels) {
                        timelimit.setText(labels[0]);
                        timeLimitText=labels[0];
                        term = AppUtil.getPeriodMonths(result[0]);
                        // The rate follows from the term: 1→10, 2→11, 3→12, 6→13 percent. For
                        // example, a choice that maps to 6 months sets rate 13 and shows "13%".
                        // Any other month count keeps the previous rate.
                        if (term == 1) {
                            rate = 10;
                        } else if (term == 2) {
                            rate = 11;
                        } else if (term == 3) {
                            rate = 12;
                        } else if (term == 6) {
                            rate = 13;
                        }
                        yearrate.setText(rate + "%");
                    }
                }, AppUtil.getPeriodLabels());
                break;
            case R.id.money:
                // Tapping an amount field puts the cursor after its current text.
                money.setSelection(money.getText().toString().length());
                break;
            case R.id.moneyleft:
                moneyleft.setSelection(moneyleft.getText().toString().length());
                break;
            case R.id.goautobidding:
                amount= money.getText().toString();
                stayAmountText=moneyleft.getText().toString();
                // With the switch on, an amount per bid is required; the toast stops the submit
                // before any request is made.
                if (autoBiddingOn && "".equals(amount)) {
                    showToast("自动投标须设置每次投标金额");
                    break;
                }
                // Otherwise blanks go out as "0": with the switch off, amount blank and
                // keep-amount "500", the request carries amount "0", stayAmount "500" and status
                // 0.
                if ("".equals(amount)) {
                    amount = "0";
                }
                if ("".equals(stayAmountText)) {
                    stayAmountText = "0";
                }
                handProgressbar(true);
                // The status sent is the switch's current state, 1 for on and 0 for off.
                mPresenter.submitAutoBidding(mUser.userId, term, rate, amount, stayAmountText, autoBiddingOn ? 1 : 0);
                break;
        }
    }



    @Override
    public void showErrorMessage(String errorMsg) {
        // Every failed presenter request ends here: the bar is hidden and the message is toasted,
        // with no change to the switch.
        handProgressbar(false);
        showToast(errorMsg);
    }

    @Override
    public void showAutoBiddingOff() {
        handProgressbar(false);
        setToggleState(false);
    }

    @Override
    public void showAutoBiddingOn() {
        handProgressbar(false);
        setToggleState(true);
    }

    /**
     * The only place where the switch field and its image are changed together.
     */
    private void setToggleState(boolean enableAutoBidding) {
        autoBiddingOn = enableAutoBidding;
        toggle.setImageResource(autoBiddingOn ? R.mipmap.toggle_on : R.mipmap.toggle_off);
    }

    @Override
    public void onSettingsSaved() {
        handProgressbar(false);
        // Values are cached locally only while auto-bidding is on; saving with it off leaves
        // earlier cached values in place.
        if(autoBiddingOn){
            //保存自动投标设置
            SpUtil.getInstance(this).putString("BID_TIME",timeLimitText);
            SpUtil.getInstance(this).putInt("BID_RATE",rate);
            SpUtil.getInstance(this).putString("BID_AMOUNT",amount);
            SpUtil.getInstance(this).putString("BID_STAYAMOUNT",stayAmountText);
        }
        // Keeps the stored user's status in step with the switch that was just saved.
        mUser.autoInvestStatus = autoBiddingOn ? 1 : 0;
        UserManager.getInstance().saveUser(mUser);
        // Closing the success dialog navigates back, which returns RESULT_OK through
        // onBackPressed.
        AppUtil.showNotification(getSupportFragmentManager(), "自动投资设置成功", new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onNavigationBtnClicked();
            }
        });
    }

    @Override
    public void showAutoInvest(AutoInvest autoInvest) {
        //预约期限
        if (autoInvest != null) {
            // Term and rate are both taken only when the server term is nonzero; with term 0 the
            // form keeps its current values.
            if(autoInvest.term!=0){
                term = autoInvest.term;
            }

            if(autoInvest.term!=0){
                rate = autoInvest.rate;
            }
            // Labels and rate text are filled only for 1, 2, 3 or 6 months; for any other nonzero
            // term the fields change but the shown labels do not.
            if(autoInvest.term==1){
                timelimit.setText("1个月");
                yearrate.setText(autoInvest.rate+"%");
            }else if(autoInvest.term==2){
                timelimit.setText("2个月");
                yearrate.setText(autoInvest.rate+"%");
            }else if(autoInvest.term==3){
                timelimit.setText("3个月");
                yearrate.setText(autoInvest.rate+"%");
            }else if(autoInvest.term==6){
                timelimit.setText("6个月");
                yearrate.setText(autoInvest.rate+"%");
            }
            //自动投资状态 0.关闭  其他.开启
            if (autoInvest.status == 0) {
                mUser.autoInvestStatus = 0;
                setToggleState(false);
            } else {
                mUser.autoInvestStatus = 1;
                setToggleState(true);
            }
            // The server status overrides the local one and is saved on the stored user.
            UserManager.getInstance().saveUser(mUser);
            //每次投资金额
            if(autoInvest.amount!=0){
                // A zero amount leaves the field as it is; setText here also runs the field's
                // TextWatcher.
                money.setText(autoInvest.amount + "");
            }
            //账户留存金额
            if(autoInvest.stayAmount!=0){
                moneyleft.setText(autoInvest.stayAmount + "");
            }
            // The progress bar is hidden here only when a non-null copy arrives.
            handProgressbar(false);
        }

    }

    @Override
    protected void onNavigationBtnClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Every back press reports RESULT_OK with the launching intent, whether or not anything
        // was saved.
        setResult(Activity.RESULT_OK, getIntent());
        super.onBackPressed();
    }
}
