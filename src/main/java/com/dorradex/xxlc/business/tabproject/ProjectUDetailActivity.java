/*
 * Shows one 优+ project, chosen by the pro_id extra, lets the user estimate interest with an
 * on-screen numeric keypad, and starts the investment flow. setUpView prepares the widgets,
 * keypad, agreement links and a LoginEvent subscription. setUpData asks the presenter for the
 * project, which arrives through showData in bindProjectDetail, and it also fetches the user's
 * account. The rates, cycle and repay method stored by bindProjectDetail drive calculateInterest,
 * which runs after every change to the amount field. Pages opened for a result report back through
 * onActivityResult.
 */
package com.dorradex.xxlc.business.tabproject;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.http.ApiFactory;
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
import com.dorradex.xxlc.bean.ProjectUDetail;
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

/**
 * Implements the contract view, so the presenter delivers a loaded project through showData and a
 * failure through showError; mModel is cast to TabProModel when the server has to compute
 * interest.
 */
public class ProjectUDetailActivity extends BaseActivity4App<TabProPresenter,TabProModel> implements TabProContract.View{

    @BindView(R.id.detailName)
    TextView detaiName;//优+标题
    @BindView(R.id.limit)
    TextView limit;//上标期限
    @BindView(R.id.banlance)
    TextView banlance;//借款金额
    @BindView(R.id.lowlimit)
    TextView lowlimit;//起投金额
    @BindView(R.id.capital)
    LabelTextView capital;//未匹配金额
    /**
     * Always filled with R.string.jixi_6 once a project is bound.
     */
    @BindView(R.id.bear)
    LabelTextView bear;
    @BindView(R.id.pro_banlance)
    LabelTextView proBanlance;//项目余额
    @BindView(R.id.risk_category)
    LabelTextView risk_category; //风险类型
    @BindView(R.id.publictime)
    LabelTextView publictime;
    @BindView(R.id.repayment)
    LabelTextView repayment;
    /**
     * The invest button; the checkbox listener enables and disables it, and it reads 暂不可投 when the
     * screen is opened with status 0.
     */
    @BindView(R.id.task_go)
    TextView taskGo;
    @BindView(R.id.rb)
    RatingBar rb;
    @BindView(R.id.tv_risk)
    TextView tv_risk;
    /**
     * Holds the amount field, the interest label, the key grid and two close controls; it slides
     * in and out using showAnim and hideAnim.
     */
    @BindView(R.id.virtualKeyboardView)
    VirtualKeyboardView virtualKeyboardView;
    @BindView(R.id.pro_protocol)
    RadioButton pro_protocol;
    @BindView(R.id.checkbox_project)
    CheckBox checkbox_project;
    @BindView(R.id.ll_isCheck)
    LinearLayout ll_isCheck;
    @BindView(R.id.ll_progressbar)
    LinearLayout ll_progressbar;
    /**
     * Kept inside ll_progressbar, which setUpView hides; setUpData turns off dragging on each
     * load.
     */
    @BindView(R.id.progressbar)
    UnDragSeekBar seekBar;
    /**
     * Starting sum for the equal-principal branch of calculateInterest; it is reset to 0 right
     * after that sum, so each estimate starts from zero.
     */
    private double accumulatedInterest = 0;

    /**
     * The presenter's payload must be a ProjectUDetail; any other type throws ClassCastException
     * here.
     */
    @Override
    public void showData(Object data) {
       bindProjectDetail((ProjectUDetail) data);
    }

    /**
     * id becomes proId, and a status of 0 locks the agreement checkbox so the invest button cannot
     * be enabled from it.
     */
    public static void launch(Context context, int id,int status) {
        Intent it = new Intent(context, ProjectUDetailActivity.class);
        it.putExtra("pro_id", id);
        it.putExtra("status", status);
        context.startActivity(it);
    }

    /**
     * Both are percentages; calculateInterest adds them and divides by 100.
     */
    private double presellRate,presellAddRate;//上标利率和加息利率

    private Subscription detailSubscription;
    private int proId;
    /**
     * Read as a long extra and widened to double; it is 0 when the extra is absent.
     */
    private double countDown;//剩余时间
    private int status;

    /**
     * Set only by the getUserAccount success callback in setUpData and left unchanged when no user
     * is logged in.
     */
    private UserAcount userAccount;
    private Subscription userSubscription;
    private int pendingFlag;

    @Override
    protected void initEnv() {
        super.initEnv();
        // Missing extras fall back to 0 for both the project id and the status.
        proId = getIntent().getIntExtra("pro_id", 0);
        countDown = getIntent().getLongExtra("countDown",0);
        status = getIntent().getIntExtra("status",0);
    }
    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_project_udetail, "", -1, 0);
    }

    /**
     * Sum of the two rates, sent to InvestDetailActivity as "rate"; for example, 8 plus 1.5 gives
     * 9.5.
     */
    private double totalRate;//利率

    @Override
    protected void setUpView() {
        // Indexed by grid position; the "name" entry of each map is the text a key appends to the
        // amount.
        keyboardValues = virtualKeyboardView.getValueList();
        ll_isCheck.setVisibility(View.VISIBLE);
        capital.setVisibility(View.VISIBLE);
        // This screen hides the progress bar, the protocol link and the project balance, and shows
        // the agreement row and the unmatched amount.
        ll_progressbar.setVisibility(View.GONE);
        pro_protocol.setVisibility(View.GONE);
        proBanlance.setVisibility(View.GONE);
        setCheckBoxListener();
        setAgreementSpans(getString(R.string.text_pro_checkbox_two));

        // With status 0 the user cannot toggle the checkbox, so its listener never enables the
        // invest button. Otherwise the box starts unchecked and the user must tick it before
        // investing.
        if (status == 0){
            checkbox_project.setClickable(false);
            taskGo.setText("暂不可投");
        }else {
            checkbox_project.setClickable(true);
            checkbox_project.setChecked(false);
        }

         // Must run before initKeyboard, whose close and open handlers use hideAnim and showAnim.
         loadAnimations();
         initKeyboard();
          // A LoginEvent whose action is 0 re-runs setUpData, which reloads the project and the
          // account.
          RxBus.getInstance().register(this, LoginEvent.class, new Action1() {
            @Override
            public void call(Object event) {
                onLoginEvent((LoginEvent) event);
            }

            public void onLoginEvent(LoginEvent ev) {
                if (ev.action == 0)
                    setUpData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ProjectUDetailActivity");
        // On each resume the token is fetched only while it is still empty; once it is set, it is
        // not fetched again.
        if (TextUtils.isEmpty(tradeToken)) loadTradeToken();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ProjectUDetailActivity");
    }

    private void setCheckBoxListener(){
        // The invest button is enabled and clickable exactly while the agreement box is checked.
        checkbox_project.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    taskGo.setEnabled(true);
                    taskGo.setClickable(true);

                }else{
                    taskGo.setEnabled(false);
                    taskGo.setClickable(false);
                }
            }
        });
    }

    @Override
    protected void setUpData() {
        seekBar.setCanDrag(false);
        // The result returns asynchronously through showData or showError.
        mPresenter.loadProjectUDetail(proId);
        mUser = UserManager.getInstance().getUser();
        // Without a logged-in user only the project loads and userAccount keeps its previous
        // value.
        if (mUser == null) {
            return;
        }
        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // can touch fields and show toasts. The returned subscription is kept so that onDestroy
        // can cancel it.
        userSubscription = ApiFactory.getInstance().createService(UserApi.class).getUserAccount(mUser.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSuccess(Object result) {
                        setUserAccount((UserAcount) result);
                    }

                    public void setUserAccount(UserAcount acount) {
                        userAccount = acount;
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                    }
                });
    }

    private ProjectUDetail projectDetail;

    @OnClick({R.id.pro_detail, R.id.pro_touzi, R.id.pro_protocol, 2131755420, 2131755419})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pro_detail://上标详情
                Intent it = new Intent(ProjectUDetailActivity.this, ProjectIntrodutionActivity.class);
                // Sends the id as a String under "item_id"; the investment list below receives an
                // int under "item_Id".
                it.putExtra("item_id", ""+proId);
                it.putExtra("isU",true);
                startActivity(it);
                break;
            case R.id.pro_touzi://投资记录
                Intent intent = new Intent(ProjectUDetailActivity.this, InverstListActicity.class);
                intent.putExtra("item_Id", proId);
                intent.putExtra("isU",true);
                startActivity(intent);
                break;

            case R.id.pro_protocol://借款协议书
                Intent borrowIt = new Intent(ProjectUDetailActivity.this, ProjectIntrodutionActivity.class);
                // The URL is the agreement base, then "_", the project id, "_" and the user id,
                // with 0 for the user when logged out; project 25 and user 7 give base_25_7.
                borrowIt.putExtra("url", Env.agreementUrl + "_" + proId + "_" + (mUser==null?0:mUser.userId));
                borrowIt.putExtra("title", getString(R.string.detail_protocol));
                borrowIt.putExtra("action",1);
                startActivity(borrowIt);
                break;

            case R.id.task_go://投资
                // The checks run in order: logged in, account opened, real name, trade password,
                // risk survey. The first one that returns false ends the click. The trade-password
                // check receives a callback that opens the password page.
                if(!JumpManger.checkLoggedIn(getSupportFragmentManager()))return;//检查登录
                if (!JumpManger.checkOpenAccount(this,getSupportFragmentManager())) return;//是否开户
                if (!JumpManger.checkRealName(this,getSupportFragmentManager())) return;//是否修改真实姓名
                if (!JumpManger.checkTradePassword(this, getSupportFragmentManager(),
                        new OnClickListner() {//是否设置交易密码
                    @Override
                    public void onClick(int position, View v) {
                        openTradePasswordPage();
                    }
                })) return;
                if (!JumpManger.checkRiskSurvey(this,getSupportFragmentManager())) return;//风险评测
                // Request 106: on return, onActivityResult reloads the data and closes this screen
                // when the result carries action 1.
                Intent intent1 = new Intent(this,InvestDetailActivity.class);
                intent1.putExtra("pro_id",proId);
                intent1.putExtra("rate",totalRate);
                intent1.putExtra("claz",projectDetail);
                intent1.putExtra("isU",true);
                startActivityForResult(intent1,106);
                break;
        }
    }

    /**
     * Value returned by the setTradePassword call; it is later passed as the "url" of the password
     * page.
     */
    private String tradeToken;

    private void loadTradeToken() {
        // Errors are ignored, so the token stays empty and the next onResume tries again.
        if (UserManager.getInstance().getUser() == null) return;
        ApiFactory.getInstance().createService(UserApi.class)
                .setTradePassword(mUser.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSuccess(Object result) {
                        setTradeToken((String) result);
                    }

                    public void setTradeToken(String token) {
                        tradeToken = token;
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    private void openTradePasswordPage() {
        Intent intent = new Intent(this, SafetyGuarantActivity.class);
        intent.putExtra("url", tradeToken);
        intent.putExtra("title", "设置交易密码");
        intent.putExtra("action", 0);
        // Request 107: onActivityResult closes this screen when this page returns any data.
        startActivityForResult(intent, 107);
    }

    @Override
    public void showError(String msg) {
        // Hides the progress indicator before the message so a failed load or interest query does
        // not leave it spinning.
        handProgressbar(false);
        showToast(msg);
    }

    /**
     * A null detail only clears the progress indicator and stores null; the views keep their
     * earlier contents.
     */
    public void bindProjectDetail(ProjectUDetail detail) {
        handProgressbar(false);
        this.projectDetail = detail;
        if (detail != null) {
            this.presellRate = detail.presellRate;
            this.presellAddRate = detail.presellAddRate;
            this.totalRate = detail.presellRate+detail.presellAddRate;
            mToolbarTitle.setText(detail.presellName);

            // The base rate is drawn at size 52 and any add-on rate at size 34 after a "+", then
            // "%" follows; rates 8 and 1.5 show the formatted 8, then "+", the formatted 1.5 and
            // "%".
            String title1 = StringUtils.formatMoney(detail.presellRate);
            detaiName.setText(StringUtils.sizeColorSpan(title1, 52, ContextCompat.getColor(this, R.color.white)));
            if (detail.presellAddRate > 0) {
                String addP = StringUtils.formatMoney(detail.presellAddRate);
                SpannableString ss = StringUtils.sizeColorSpan(addP, 34, ContextCompat.getColor(this, R.color.white));
                detaiName.append("+");
                detaiName.append(ss);
            }
            detaiName.append("%");

            // Unit 1 is days, 2 months, 3 quarters, and every other value shows as years.
            String time = (detail.presellCycleUnit == 1 ? "天" :
                    (detail.presellCycleUnit == 2 ? "个月" : (detail.presellCycleUnit == 3 ? "季" : "年")));

            SpannableString inveDate = StringUtils.sizeColorSpan(time, 21, ContextCompat.getColor(this, R.color.white));
            // For example, cycle 6 with unit 2 reads 6个月, with the unit drawn smaller at size 21.
            limit.setText("" + detail.presellCycle);
            limit.append(inveDate);
            // The star rating, the risk text and the risk categories are fixed values and are not
            // read from the detail.
            rb.setRating(4.5f);
            tv_risk.setText(String.format(getString(R.string.u_star), "4.0"));
            risk_category.setText("谨慎型、 稳健型、 积极型");
            banlance.setText(String.format(getString(R.string.item_U), detail.presellMatchAmuontInt));
            lowlimit.setText(String.format(getString(R.string.itemSingleMinInvestment),
                    StringUtils.formatMoney(detail.presellSingleMinInvestment)));
            capital.setText(detail.unmatchAmount);
            bear.setText(R.string.jixi_6);

            // Repay methods 1 to 4 map to jixi_2 through jixi_5; any other value leaves the
            // previous text in place.
            if (detail.presellRepayMethod == 1) {
                repayment.setText(R.string.jixi_2);
            } else if (detail.presellRepayMethod == 2) {
                repayment.setText(R.string.jixi_3);
            } else if (detail.presellRepayMethod == 3) {
                repayment.setText(R.string.jixi_4);
            } else if (detail.presellRepayMethod == 4) {
                repayment.setText(R.string.jixi_5);
            }
        }
    }

    /**
     * Filled by a successful request-102 result; a non-null ratePlus switches calculateInterest
     * from the local formula to the server.
     */
    private InverstPlus ratePlus, redPlus;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 with OK and data stores the add-ons, 107 with data closes the screen, 104 always
        // closes it, and 106 reloads the data and closes the screen when "action" is 1.
        if (requestCode == 102 && resultCode == RESULT_OK && data != null) {
            ratePlus = data.getParcelableExtra("rate_plus");
            redPlus = data.getParcelableExtra("red_plus");
        } else if (requestCode == 107 && data != null) {
            finish();
        }else if (requestCode == 104){
            finish();
        }else if (requestCode == 106){
            setUpData();
           if (data !=null && data.getIntExtra("action",0)==1) finish();
        }
    }

    /**
     * An empty input shows 0.00元. Without ratePlus the interest is computed locally; with it, the
     * model fetches the amount from the server using ratePlus.id.
     */
    private void calculateInterest(String inputAmount) {
        if (TextUtils.isEmpty(inputAmount) || TextUtils.equals("", inputAmount)) {
            interestLabel.setText("0.00元");
        } else if (ratePlus == null) {
            // Input that starts with "." or arrives before the project is bound leaves the label
            // unchanged.
            if (inputAmount.startsWith(".")) return;
            if (projectDetail == null) return;
            double interest = accumulatedInterest;
            // The annual percentage becomes a per-period rate: it is divided by 100, then by 360
            // for days, 12 for months, 4 for quarters, or 1 for years.
            double rate = ((presellRate+presellAddRate) / 100);
            int scale = 1;//默认按年
            if (projectDetail.presellCycleUnit == 1) scale = 360;
            else if (projectDetail.presellCycleUnit == 2) scale = 12;
            else if (projectDetail.presellCycleUnit == 3) scale = 4;

            rate = rate / scale;
            // Method 4 charges interest on a principal that falls by amount/cycle each period. For
            // 1200 over 3 months at 12% a year, the monthly rate is 0.01 and the balances are
            // 1200, 800 and 400, giving 24.
            if (projectDetail.presellRepayMethod == 4) {
                for (int i = 0; i < projectDetail.presellCycle; i++) {
                    double v = Double.valueOf(inputAmount) -
                            Double.valueOf(inputAmount) / projectDetail.presellCycle * i;
                    interest += (v * rate);
                }
                interestLabel.setText(StringUtils.formatMoney(interest) + "元");
                accumulatedInterest = 0;
            } else {
                // Every other method charges the full amount for every period; the same example
                // gives 1200 × 0.01 × 3 = 36.
                interest = rate * Double.valueOf(inputAmount) * projectDetail.presellCycle;
                interestLabel.setText(StringUtils.formatMoney(interest) + "元");
            }
        } else {
            // The progress indicator stays shown until the server call completes or fails.
            handProgressbar(true);
            ((TabProModel)mModel).fetchPlusList(proId, inputAmount, ratePlus.id, 2).subscribe(new Observer() {
                @Override
                public void onCompleted() {
                    handProgressbar(false);
                }

                @Override
                public void onError(Throwable e) {
                    handProgressbar(false);
                    showToast(e == null ? "data error" : e.getMessage());
                }

                @Override
                public void onNext(Object o) {
                    parseInterestResult((JsonElement) o);
                }

                public void parseInterestResult(JsonElement result) {
                    try {
                        JSONObject plusObject = new JSONObject(result.toString());
                        // err_code 1 means "data" holds the interest; any other code shows the
                        // server's "msg". A malformed body shows the parse error.
                        if (plusObject.getInt("err_code") == 1) {
                            double curb = plusObject.getDouble("data");
                            interestLabel.setText(StringUtils.formatMoney(curb) + "元");
                            return;
                        }
                        showToast(plusObject.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(e == null ? "data error" : e.getMessage());
                    }
                }
            });
        }
    }

    private Animation showAnim, hideAnim;

    private void loadAnimations() {
        showAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
        hideAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
    }
    private ArrayList<Map<String, String>> keyboardValues;
    private GridView keyboardGrid;
    private LabelTextView interestLabel;
    private EditText amountEdit;
    /**
     * Every setText below fires the amount field's TextWatcher, so each key press recalculates the
     * interest, and the cursor is moved back to the end.
     */
    private AdapterView.OnItemClickListener keyboardItemListener =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions 0 to 10, except 9, append their key's name.
                    if (position < 11 && position != 9) {
                        String oldNum = amountEdit.getText().toString().trim();
                        String newNumber = oldNum + keyboardValues.get(position).get("name");
                        amountEdit.setText(newNumber);
                        Editable ea = amountEdit.getText();
                        amountEdit.setSelection(ea.length());

                    }
                    if (position == 9){
                        String d = amountEdit.getText().toString().trim();
                        // Position 9's value is appended only while the text contains no ".", so
                        // repeated presses add it once.
                        if (!d.contains(".")){
                            String newoldNum = d + keyboardValues.get(position).get("name");
                            amountEdit.setText(newoldNum);
                            Editable ea = amountEdit.getText();
                            amountEdit.setSelection(ea.length());
                        }
                    }



                    // Position 11 removes the last character and does nothing when the field is
                    // empty.
                    if (position == 11) {
                        String oldNum = amountEdit.getText().toString().trim();
                        if (oldNum.length() > 0) {
                            String newNumber = oldNum.substring(0, oldNum.length() - 1);
                            amountEdit.setText(newNumber);
                            Editable ea = amountEdit.getText();
                            amountEdit.setSelection(ea.length());
                        }
                    }
                }
            };

    @SuppressLint("NewApi")
    private void initKeyboard() {
        amountEdit =  virtualKeyboardView.getEt_touzi();
        interestLabel = virtualKeyboardView.getLabelTextView();
        keyboardGrid = virtualKeyboardView.getGridView();
        keyboardGrid.setOnItemClickListener(keyboardItemListener);
        virtualKeyboardView.getLayoutBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击退出后，清空投资金额
                amountEdit.setText("");
                virtualKeyboardView.startAnimation(hideAnim);
                virtualKeyboardView.setVisibility(View.GONE);
            }
        });
        virtualKeyboardView.getTv_black().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                amountEdit.setText("");
                virtualKeyboardView.startAnimation(hideAnim);
                virtualKeyboardView.setVisibility(View.GONE);
            }
        });

        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The interest is computed from the editable's contents after formatInput has run
                // on them.
                StringUtils.formatInput(s.toString(),s, amountEdit);
                ProjectUDetailActivity.this.calculateInterest(s.toString());
            }
        });
        //设置不调用系统键盘
        if (android.os.Build.VERSION.SDK_INT <= 10) {
            amountEdit.setInputType(InputType.TYPE_NULL);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setSoftInputShownOnFocus;
                setSoftInputShownOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setSoftInputShownOnFocus.setAccessible(true);
                setSoftInputShownOnFocus.invoke(amountEdit, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The calculator icon slides the keypad in and makes it focusable.
        counter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                virtualKeyboardView.setFocusable(true);
                virtualKeyboardView.setFocusableInTouchMode(true);
                virtualKeyboardView.startAnimation(showAnim);
                virtualKeyboardView.setVisibility(View.VISIBLE);
            }
        });
    }
    @BindView(R.id.counter)
    ImageView counter;
    /**
     * Cancelling both subscriptions stops their callbacks from reaching a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (detailSubscription != null) {
            detailSubscription.unsubscribe();
            detailSubscription = null;
        }
        if (userSubscription != null) {
            userSubscription.unsubscribe();
            userSubscription = null;
        }
            // The LoginEvent subscription registered in setUpView is removed with this screen.
            RxBus.getInstance().unregister(this);

    }

    @BindView(R.id.tv_agreement)
    TextView tv_agreement;

    /**
     * Opens the risk notice page titled 风险提示书 at Env.registerAgreementUrl.
     */
    private View.OnClickListener riskNoticeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(ProjectUDetailActivity.this, SafetyGuarantActivity.class);
            intent.putExtra("url", Env.registerAgreementUrl);
            intent.putExtra("title", "风险提示书");
            startActivity(intent);
        }
    };

    /**
     * Opens the 优+ plan authorization page at Env.youAgreementUrl.
     */
    private View.OnClickListener entrustClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(ProjectUDetailActivity.this, SafetyGuarantActivity.class);
            intent.putExtra("url", Env.youAgreementUrl);
            intent.putExtra("title", "优+计划授权委托书");
            startActivity(intent);
        }
    };

    /**
     * Both titles must appear verbatim in text_pro_checkbox_two; otherwise indexOf returns -1 and
     * setSpan throws.
     */
    private String entrustTitle = "《优+计划授权委托书》";

    private String riskNoticeTitle = "《风险提示书》";

    /**
     * Only the first occurrence of each title becomes clickable, and LinkMovementMethod is what
     * lets the spans receive taps.
     */
    private void setAgreementSpans(String agreement) {
        SpannableString ss = new SpannableString(agreement);
        ss.setSpan(new Clickable(entrustClickListener), agreement.indexOf(entrustTitle),
                agreement.indexOf(entrustTitle) + entrustTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new Clickable(riskNoticeClickListener), agreement.indexOf(riskNoticeTitle),
                agreement.indexOf(riskNoticeTitle) + riskNoticeTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agreement.setText(ss);
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Forwards span taps to the given listener and draws the linked text in txt_selected with no
     * underline.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener listener;

        public Clickable(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(getResources().getColor(R.color.txt_selected));
        }
    }

}
