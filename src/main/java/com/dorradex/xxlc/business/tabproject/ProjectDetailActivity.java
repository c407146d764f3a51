/*
 * Shows one investment project, lets a signed-in user estimate interest on an amount typed on a
 * custom on-screen keypad, and starts the investment flow. initEnv reads the project id. setUpView
 * wires the keypad, its animations and a login listener. setUpData asks the presenter for the
 * project, which comes back through showData into showProjectDetail, and separately fetches the
 * user's account. The invest button runs a chain of account checks before opening the investment
 * screen, and onActivityResult either reloads the data or closes the page. Interest is computed
 * locally from the project's rate unless a rate coupon came back from request 102, in which case
 * the server computes it.
 */
package com.dorradex.xxlc.business.tabproject;

import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.http.ApiFactory;
import com.belrovio.util.DateUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.LabelTextView;
import com.belrovio.widget.event.RxBus;
import com.google.gson.JsonElement;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.InverstPlus;
import com.dorradex.xxlc.bean.ProjectDetail;
import com.dorradex.xxlc.bean.UserAcount;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.common.api.UserApi;
import com.dorradex.xxlc.common.event.LoginEvent;
import com.dorradex.xxlc.common.event.OnClickListner;
import com.dorradex.xxlc.common.manger.JumpManger;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.widget.custom.UnDragSeekBar;
import com.dorradex.xxlc.widget.custom.VirtualKeyboardView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ProjectDetailActivity extends BaseActivity4App<TabProPresenter, TabProModel> implements TabProContract.View {

    private Subscription dataSubscription;

    /**
     * Read from the "pro_id" extra, or 0 when it is absent; used for loading the detail, building
     * child intents and the coupon interest request.
     */
    private int proId;
    private double pendingAmount;
    private Subscription userSubscription;
    /**
     * Filled only by a successful request-102 result; while ratePlus is non-null,
     * calculateInterest asks the server instead of computing locally.
     */
    private InverstPlus ratePlus;
    private InverstPlus redPlus;

    @BindView(R.id.progressbar)
    UnDragSeekBar seekBar;
    private int investCycle;
    private String level;
    /**
     * Set by the trade-password response just before openTradePasswordSetting reads it.
     */
    private String tradePasswordUrl;
    private UserAcount userAccount;
    private ProjectDetail projectDetail;
    @BindView(R.id.detailName)
    TextView detaiName;
    private double itemRate;
    private double itemAddRate;
    @BindView(R.id.tv_risk)
    TextView tv_risk;
    @BindView(R.id.limit)
    TextView limit;
    @BindView(R.id.lowlimit)
    TextView lowlimit;
    @BindView(R.id.banlance)
    TextView banlance;
    @BindView(R.id.pro_banlance)
    LabelTextView proBanlance;
    @BindView(R.id.bear)
    LabelTextView bear;
    @BindView(R.id.repayment)
    LabelTextView repayment;
    @BindView(R.id.publictime)
    LabelTextView publictime;
    /**
     * Base plus additional rate, in percent (8 + 2 gives 10). It is passed to the investment
     * screen and divided by 100 for local interest.
     */
    private double totalRate;
    /**
     * Running sum for the equal-principal loop in calculateInterest, reset to 0 after each use so
     * the next calculation starts clean.
     */
    private double totalInterest = 0;
    @BindView(R.id.rb)
    RatingBar rb;
    private EditText amountEditText;
    private LabelTextView interestLabel;

    private Animation pushBottomInAnim;
    private Animation pushBottomOutAnim;
    private GridView keyboardGridView;
    private ArrayList<Map<String, String>> keyboardItems;
    /**
     * Order matters: showProjectDetail shows a suffix of this array, so a higher level lists more
     * categories.
     */
    private String[] riskLevelNames = new String[]{"谨慎型", "稳健型", "积极型"};
    @BindView(R.id.risk_category)
    LabelTextView risk_category;

    @BindView(R.id.counter)
    ImageView counter;
    @BindView(R.id.task_go)
    TextView taskGo;

    @BindView(R.id.virtualKeyboardView)
    VirtualKeyboardView virtualKeyboardView;


    /**
     * virtualkeyboardview 子view 点击事件的监听方法
     */
    private AdapterView.OnItemClickListener keyboardItemClickListener = new AdapterView.OnItemClickListener() {
        // Positions 0–8 and 10 append the key's "name" value, 9 appends only when no "." is
        // present yet, and 11 deletes the last character; any other position does nothing. Each
        // setText fires the TextWatcher, so the interest updates per key, and the cursor is moved
        // to the end.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position < 11 && position != 9) {
                String num = amountEditText.getText().toString().trim();
                String text = num + keyboardItems.get(position).get("name");
                amountEditText.setText(text);
                Editable gede = amountEditText.getText();
                amountEditText.setSelection(gede.length());
            }
            // Keeps the amount to at most one '.' so Double.valueOf in calculateInterest gets a
            // single decimal point.
            if (position == 9) {
                String num = amountEditText.getText().toString().trim();
                if (!num.contains(".")) {
                    String text = num + keyboardItems.get(position).get("name");
                    amountEditText.setText(text);
                    Editable gede = amountEditText.getText();
                    amountEditText.setSelection(gede.length());
                }
            }
            // Backspace; on empty text it leaves the field untouched.
            if (position == 11) {
                String num = amountEditText.getText().toString().trim();
                if (num.length() > 0) {
                    String text = num.substring(0, num.length() - 1);
                    amountEditText.setText(text);
                    Editable gede = amountEditText.getText();
                    amountEditText.setSelection(gede.length());
                }
            }
        }
    };

    @Override
    public void showData(Object data) {
        // Presenter callback; the loaded object is expected to be a ProjectDetail.
        showProjectDetail((ProjectDetail)data);
    }

    @Override
    protected void initEnv() {
        super.initEnv();
        proId = getIntent().getIntExtra("pro_id", 0);
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_project_detail, "", -1, 0);
    }

    @Override
    protected void setUpView() {
        // Must be read before any key press, since the item listener indexes into this list by
        // position.
        keyboardItems = virtualKeyboardView.getValueList();


        initAnimations();
        rb.setRating(4);
        initKeyboard();
        // A login event with action 0 reloads the project and account; the registration is removed
        // in onDestroy.
        RxBus.getInstance().register(this, LoginEvent.class, new Action1() {
            @Override
            public void call(Object o) {
                onLoginEvent((LoginEvent) o);
            }

            public void onLoginEvent(LoginEvent event) {
                if (event.action == 0) {
                    ProjectDetailActivity.this.setUpData();
                }
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ProjectDetailActivity");

    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ProjectDetailActivity");
    }


    /**
     * Status 20–31 means repaying, 32 repaid and 1 not yet open, and each disables the button.
     * Other statuses leave the enabled state that showProjectDetail set just before this call.
     */
    private void updateTaskButton() {
        if (20 <= projectDetail.itemStatus && projectDetail.itemStatus <= 31) {
            taskGo.setText("还款中");
            taskGo.setEnabled(false);
            taskGo.setClickable(false);
        }

        if (projectDetail.itemStatus == 32) {
            taskGo.setText("还款完成");
            taskGo.setEnabled(false);
            taskGo.setClickable(false);
        }

        if (projectDetail.itemStatus == 1) {
            taskGo.setText("未开标");
            taskGo.setEnabled(false);
            taskGo.setClickable(false);
        }

    }

    @Override
    protected void setUpData() {
        // Keeps the progress bar display-only so the user cannot drag it.
        seekBar.setCanDrag(false);
        ((TabProPresenter)mPresenter).loadProjectDetail(proId);
        // Runs again after login and after returning from the investment screen. The user is
        // re-read each time, and any earlier account request is cancelled so only the latest
        // response writes userAccount. With no user, no account request is made.
        mUser = UserManager.getInstance().getUser();
        if (mUser != null) {
            if (userSubscription != null) {
                userSubscription.unsubscribe();
            }
            userSubscription = ApiFactory.getInstance().createService(UserApi.class).getUserAccount(mUser.userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver() {
                        @Override
                        public void onSuccess(Object o) {
                            setUserAccount((UserAcount) o);
                        }

                        public void setUserAccount(UserAcount acount) {
                            ProjectDetailActivity.this.userAccount = acount;
                        }

                        @Override
                        public void onError(String s) {
                            ProjectDetailActivity.this.showToast(s);
                        }
                    });
        }
    }

    @OnClick({2131755409, 2131755410, 2131755411, 2131755420, 2131755419})
    public void onClick(View view) {
        switch (view.getId()) {
            // Project introduction opens with "item_id" as a string; the investor list uses the
            // int key "item_Id".
            case R.id.pro_detail:
                Intent intent = new Intent(this, ProjectIntrodutionActivity.class);
                intent.putExtra("item_id", "" + proId);
                startActivity(intent);
                break;
            case R.id.pro_touzi:
                Intent intent1 = new Intent(this, InverstListActicity.class);
                intent1.putExtra("item_Id", proId);
                startActivity(intent1);
                break;
            case R.id.pro_protocol:
                Intent intent2 = new Intent(this, ProjectIntrodutionActivity.class);
                // The URL joins the agreement base, project id and user id with '_'. For project
                // 15 with nobody logged in, that is agreementUrl + "_15_0".
                intent2.putExtra("url", Env.agreementUrl + "_" + this.proId + "_" + (mUser == null ? 0 : mUser.userId));
                intent2.putExtra("title", getString(R.string.detail_protocol));
                intent2.putExtra("action", 1);
                startActivity(intent2);
                break;

            case R.id.task_go:
                // Each check returns false and stops here when its step is unmet. They run in a
                // fixed order: logged in, real name, account opened, trade password, risk survey.
                // The trade-password check is given a callback that fetches the setup URL.
                if (!JumpManger.checkLoggedIn(getSupportFragmentManager())) {
                    return;
                }
                if (!JumpManger.checkRealName(this, getSupportFragmentManager())) {
                    return;
                }
                if (!JumpManger.checkOpenAccount(this, getSupportFragmentManager())) {
                    return;
                }
                if (!JumpManger.checkTradePassword(this, getSupportFragmentManager(),
                        new OnClickListner() {
                            @Override
                            public void onClick(int position, View view) {
                                requestTradePassword();
                            }
                        })) {
                    return;
                }
                if (!JumpManger.checkRiskSurvey(this, getSupportFragmentManager())) {
                    return;
                }
                // Sends the id, the combined rate and the most recently loaded ProjectDetail; the
                // result comes back as request 106.
                Intent intent3 = new Intent(this, InvestDetailActivity.class);
                intent3.putExtra("pro_id", proId);
                intent3.putExtra("rate", totalRate);
                intent3.putExtra("claz", projectDetail);
                startActivityForResult(intent3, 106);
                break;
        }
    }

    /**
     * Gets the trade-password setup URL for the current user, then opens it as request 107. Error
     * responses are swallowed without any message.
     */
    private void requestTradePassword() {
        if (UserManager.getInstance().getUser() == null) {
            return;
        }
        ApiFactory.getInstance().createService(UserApi.class).setTradePassword(this.mUser.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        setTradePasswordUrl((String) o);
                    }

                    public void setTradePasswordUrl(String url) {
                        ProjectDetailActivity.this.tradePasswordUrl = url;
                        openTradePasswordSetting();
                    }

                    @Override
                    public void onError(String s) {

                    }
                });
    }

    private void openTradePasswordSetting() {
        Intent intent = new Intent(this, SafetyGuarantActivity.class);
        intent.putExtra("url", tradePasswordUrl);
        intent.putExtra("title", "设置交易密码");
        intent.putExtra("action", 0);
        // Request 107 closes this page when the setup screen returns any data.
        startActivityForResult(intent, 107);
    }


    @Override
    public void showError(String msg) {
        // Hides the loading indicator before showing the message, so a failed load does not leave
        // it spinning.
        handProgressbar(false);
        showToast(msg);
    }

    public void showProjectDetail(ProjectDetail projectDetail) {
        handProgressbar(false);
        // The button is re-enabled on every load and updateTaskButton then disables it by status.
        // On a null detail, the button stays enabled and every displayed field keeps its old
        // value.
        taskGo.setEnabled(true);
        taskGo.setClickable(true);

        this.projectDetail = projectDetail;
        if (projectDetail != null) {
            updateTaskButton();
            itemRate = projectDetail.itemRate;
            itemAddRate = projectDetail.itemAddRate;
            totalRate = (projectDetail.itemRate + projectDetail.itemAddRate);
            investCycle = projectDetail.itemCycle;

            this.level = projectDetail.level;
            // A missing level is shown as "4.0" with four stars.
            if (this.level == null) {
                this.level = "4.0";
                rb.setRating(4);
            } else {
                // Any non-zero fractional part snaps the rating to half a star: "3.8" becomes "3."
                // + "5", so 3.5. "4.0" stays at 4.0.
                if (level.contains(".")
                        && Integer.valueOf(level.substring(level.indexOf(".") + 1)) > 0) {
                    rb.setRating(Float.valueOf(level.substring(0, level.indexOf(".") + 1) + "5"));
                } else {
                    rb.setRating(Float.valueOf(this.level));
                }
            }

            // level is non-null by now, so the "4.0" fallback never applies here.
            tv_risk.setText(String.format(getString(R.string.star), this.level == null ? "4.0" : this.level));

            // A level of 4.0 or more shows all three categories, 3.8 to below 4.0 shows the last
            // two, and 3.6 to below 3.8 shows only the last. Below 3.6 the category text is left
            // unchanged.
            if (Float.valueOf(this.level) >= 4.0) {
                risk_category.setText(riskLevelNames[0] + "、" + riskLevelNames[1] + "、" + riskLevelNames[2]);
            } else if (Float.valueOf(this.level) < 4.0 && Float.valueOf(this.level) >= 3.8f) {
                risk_category.setText(riskLevelNames[1] + "、" + riskLevelNames[2]);
            } else if (Float.valueOf(level) < 3.8f && Float.valueOf(this.level) >= 3.6f) {
                risk_category.setText(riskLevelNames[2]);
            }

            mToolbarTitle.setText(projectDetail.itemName);

            String itemrate = StringUtils.formatMoney(projectDetail.itemRate);
            // The base rate is drawn at size 52. When an additional rate is above zero, "+" and
            // that rate at size 34 follow, then "%".
            detaiName.setText(StringUtils.sizeColorSpan(itemrate, 52, ContextCompat.getColor(this, R.color.white)));
            if (projectDetail.itemAddRate > 0) {
                SpannableString txt_addrate = StringUtils.sizeColorSpan(StringUtils.formatMoney(projectDetail.itemAddRate), 34, ContextCompat.getColor(this, R.color.white));
                detaiName.append("+");
                detaiName.append(txt_addrate);
            }
            detaiName.append("%");
            // Unit codes: 1 is days, 2 months and 3 seasons; any other value means years.
            String cycleUnit = "年";
            if (projectDetail.itemCycleUnit == 1) {
                cycleUnit = "天";
            } else if (projectDetail.itemCycleUnit == 2) {
                cycleUnit = "个月";
            } else if (projectDetail.itemCycleUnit == 3) {
                cycleUnit = "季";
            }
            limit.setText(projectDetail.itemCycle + cycleUnit + "期限");
            //项目总额
            banlance.setText(String.format(getString(R.string.item_banlance), StringUtils.formatMoney(projectDetail.itemAccount)));
            //单笔最小投资
            lowlimit.setText(String.format(getString(R.string.itemSingleMinInvestment), StringUtils.formatMoney(projectDetail.itemSingleMinInvestment)));
            //可投金额
            proBanlance.setText(String.format(getString(R.string.pro_touzipress2), StringUtils.formatMoney(projectDetail.itemAccount - projectDetail.itemOngoingAccount)));
            proBanlance.setLabelTextLeft("投资进度:" + StringUtils.formatMoney(projectDetail.itemScale) + "%");

            // The fractional part is truncated, so 45.7 shows as 45.
            seekBar.setProgress((int) projectDetail.itemScale);
            bear.setText(R.string.jixi_1);
            // Repayment methods 1–4 map to jixi_2…jixi_5; any other value leaves the previous
            // text.
            if (projectDetail.itemRepayMethod == 1) {
                repayment.setText(R.string.jixi_2);

            } else if (projectDetail.itemRepayMethod == 2) {
                repayment.setText(R.string.jixi_3);

            } else if (projectDetail.itemRepayMethod == 3) {
                repayment.setText(R.string.jixi_4);

            } else if (projectDetail.itemRepayMethod == 4) {
                repayment.setText(R.string.jixi_5);
            }
            // releaseTime is in milliseconds and is divided by 1000 because the formatter takes
            // seconds.
            publictime.setText(DateUtil.formatTimeSeconds((long) (projectDetail.releaseTime / 1000), "yyyy.MM.dd"));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 with OK stores the chosen coupons. 107 closes the page when data is returned. 104
        // always closes it. 106 reloads and also closes when the result carries action 1.
        if (requestCode == 102 && resultCode == RESULT_OK && data != null) {
            ratePlus = data.getParcelableExtra("rate_plus");
            redPlus = data.getParcelableExtra("red_plus");
        } else if (requestCode == 107 && data != null) {
            finish();
        } else if (requestCode == 104) {
            finish();
        } else if (requestCode == 106) {
            setUpData();
            if (data != null && data.getIntExtra("action", 0) == 1) {
                finish();
            }
        }
    }

    /**
     * Empty input shows "0.00元".
     */
    private void calculateInterest(String amount) {
        if (TextUtils.isEmpty(amount) || TextUtils.equals("", amount)) {
            interestLabel.setText("0.00元");
            return;
        }

        if (ratePlus == null) {
            // Text starting with '.', or an unloaded project, leaves the label showing its
            // previous value.
            if (!amount.startsWith(".") && projectDetail != null) {
                // The annual percent is turned into a per-period rate. Days divide by 360, months
                // by 12, seasons by 4 and years by 1, so 12% monthly gives 0.01.
                double rate = totalRate / 100d;
                int staging = 1;
                if (projectDetail.itemCycleUnit == 1)
                    staging = 360;
                else if (projectDetail.itemCycleUnit == 2)
                    staging = 12;
                else if (projectDetail.itemCycleUnit == 3)
                    staging = 4;
                rate = rate / staging;

                // Method 4 charges each period on the principal still outstanding after equal
                // repayments. For 12000 over 3 months at 0.01, the outstanding amounts are 12000,
                // 8000 and 4000, giving 120 + 80 + 40 = 240. Other methods use simple interest:
                // 0.01 × 12000 × 3 = 360.
                if (projectDetail.itemRepayMethod == 4) {
                    double firstRemain = Double.valueOf(amount) / projectDetail.itemCycle;//默认值除以期数
                    for (int tem = 0; tem < projectDetail.itemCycle; tem++) {
                        double rempaing = Double.valueOf(amount) - firstRemain * tem;
                        totalInterest = totalInterest + rempaing * rate;
                    }
                    interestLabel.setText(StringUtils.formatMoney(totalInterest) + "元");
                    totalInterest = 0;
                } else {
                    interestLabel.setText(StringUtils.formatMoney(rate * Double.valueOf(amount) * projectDetail.itemCycle) + "元");
                }
            }
        } else {
            // With a rate coupon, the server computes the interest from the raw amount string,
            // coupon id and 1. A request is sent on every text change and each result sets the
            // label when it arrives. The indicator is hidden on completion or error.
            handProgressbar(true);
            ((TabProModel) mModel).fetchPlusList(proId, amount, ratePlus.id, 1).subscribe(new Observer() {
                @Override
                public void onNext(Object result) {
                    onInterestLoaded((JsonElement) result);
                }

                @Override
                public void onCompleted() {
                    ProjectDetailActivity.this.handProgressbar(false);
                }

                @Override
                public void onError(Throwable e) {
                    ProjectDetailActivity.this.handProgressbar(false);
                    ProjectDetailActivity.this.showToast(e == null ? "data error" : e.getMessage());
                }

                public void onInterestLoaded(JsonElement result) {
                    try {
                        JSONObject obj = new JSONObject(result.toString());
                        // err_code 1 means success, with the interest in "data"; otherwise the
                        // server's "msg" is shown. Malformed JSON is reported as a message.
                        if (obj.getInt("err_code") == 1) {
                            double interest = obj.getDouble("data");
                            interestLabel.setText(StringUtils.formatMoney(interest) + "元");
                        } else {
                            ProjectDetailActivity.this.showToast(obj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ProjectDetailActivity.this.showToast(e == null ? "data error" : e.getMessage());
                    }

                }
            });
        }
    }

    private void initAnimations() {
        pushBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
        pushBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
    }

    private void initKeyboard() {
        // The input field, interest label and key grid all come from the custom keypad view, so
        // the keypad must be bound before this runs.
        amountEditText = virtualKeyboardView.getEt_touzi();
        interestLabel = virtualKeyboardView.getLabelTextView();
        keyboardGridView = virtualKeyboardView.getGridView();
        keyboardGridView.setOnItemClickListener(keyboardItemClickListener);

        //确定和黑色区域设置点击事件后隐藏自定义键盘
        virtualKeyboardView.getLayoutBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the amount fires the watcher, which resets the label to "0.00元" before
                // the keypad slides out.
                amountEditText.setText("");
                virtualKeyboardView.startAnimation(pushBottomOutAnim);
                virtualKeyboardView.setVisibility(View.GONE);
            }
        });
        virtualKeyboardView.getTv_black().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                amountEditText.setText("");
                virtualKeyboardView.startAnimation(pushBottomOutAnim);
                virtualKeyboardView.setVisibility(View.GONE);
            }
        });



        //输入金额变化时重新计算收益
        amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // calculateInterest reads the text again after formatInput has run on the
                // editable.
                StringUtils.formatInput(editable.toString(), editable, amountEditText);
                calculateInterest(editable.toString());
            }
        });


        //屏蔽系统软键盘
        if (Build.VERSION.SDK_INT <= 10) {
            amountEditText.setInputType(InputType.TYPE_NULL);
        } else {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus",
                        new Class[]{boolean.class});
                method.setAccessible(true);
                method.invoke(amountEditText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        //点击计算器图标弹出自定义键盘
        counter.setOnClickListener(new View.OnClickListener() {
            // Tapping the calculator icon makes the keypad focusable and slides it in.
            @Override
            public void onClick(View v) {
                virtualKeyboardView.setFocusable(true);
                virtualKeyboardView.setFocusableInTouchMode(true);
                virtualKeyboardView.startAnimation(pushBottomInAnim);
                virtualKeyboardView.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests and the RxBus registration so no callback reaches a destroyed
        // activity.
        super.onDestroy();
        if (dataSubscription != null) {
            dataSubscription.unsubscribe();
            dataSubscription = null;
        }
        if (userSubscription != null) {
            userSubscription.unsubscribe();
            userSubscription = null;
        }
        RxBus.getInstance().unregister(this);
    }


}
