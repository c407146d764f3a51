/*
 * Shows one transfer listing, lets a logged-in user start lending into it, and estimates the
 * interest for an amount typed on an on-screen keypad. setUpData asks the presenter for the
 * detail, which comes back through showData into showTransferDetail to fill the views and the rate
 * fields; the user's account is fetched alongside it. The lend button runs a chain of account
 * checks before opening the invest screen, and its result reloads the data. Each change to the
 * amount field recalculates the estimate, either locally by repayment method or through the model.
 * onDestroy releases the stored subscriptions and the RxBus registration.
 */
package com.dorradex.xxlc.business.makeover;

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
import android.widget.RadioButton;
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
import com.dorradex.xxlc.bean.TransferDetail;
import com.dorradex.xxlc.bean.UserAcount;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.business.tabproject.InvestDetailActivity;
import com.dorradex.xxlc.business.tabproject.ProjectIntrodutionActivity;
import com.dorradex.xxlc.common.api.UserApi;
import com.dorradex.xxlc.common.event.LoginEvent;
import com.dorradex.xxlc.common.event.OnClickListner;
import com.dorradex.xxlc.common.manger.JumpManger;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.widget.custom.UnDragSeekBar;
import com.dorradex.xxlc.widget.custom.VirtualKeyboardView;

import java.lang.reflect.Method;
import java.math.BigDecimal;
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
 * Bound to a presenter and model pair; the presenter calls back through showData and showError
 * from the View contract.
 */
public class TranferDetailActivity extends BaseActivity4App<TabTranferPresenter, TabTranferModel> implements TabTranferContract.View {

  @BindView(R.id.progressbar)
  UnDragSeekBar seekBar;
  @BindView(R.id.capital)
  LabelTextView capital;
  @BindView(R.id.publictime)
  LabelTextView publictime;
  @BindView(R.id.pro_banlance)
  LabelTextView proBanlance;
  @BindView(R.id.bear)
  LabelTextView bear;
  @BindView(R.id.repayment)
  LabelTextView repayment;
  @BindView(R.id.risk_category)
  LabelTextView risk_category;
  @BindView(R.id.detailName)
  TextView detaiName;
  @BindView(R.id.limit)
  TextView limit;
  @BindView(R.id.banlance)
  TextView banlance;
  @BindView(R.id.lowlimit)
  TextView lowlimit;
  @BindView(R.id.rb)
  RatingBar rb;
  @BindView(R.id.tv_risk)
  TextView tv_risk;
  @BindView(R.id.pro_protocol)
  RadioButton pro_protocol;
  @BindView(R.id.task_go)
  TextView taskGo;
  @BindView(R.id.counter)
  ImageView counter;
  @BindView(R.id.virtualKeyboardView)
  VirtualKeyboardView virtualKeyboardView;
  /**
   * Star level as text, such as "4.5"; showTransferDetail sets it to "4.0" when the detail has
   * none.
   */
  private String level;
  private UserAcount userAccount;
  /**
   * Labels of the keypad cells by grid position, read under the key "name" by itemClickListener.
   */
  private ArrayList<Map<String, String>> keyValues;
  private GridView keyboardGrid;
  private EditText investInput;
  private LabelTextView resultLabel;
  private Animation inAnimation;
  private Animation outAnimation;
  private TransferDetail transferDetail;
  /**
   * Listed by showTransferDetail from the first index onward, so a higher level and a shorter
   * cycle list more categories.
   */
  private String[] riskCategories = {"谨慎型", "稳健型", "积极型"};
  private int projectId;
  private int transferCycle;
  /**
   * transferRate plus transferAddRate, both in percent, for example 8.5 + 1.5 = 10.0.
   */
  private double totalRate;
  private double extraRate;
  private String tradePasswordUrl;
  private int investId;
  /**
   * Accumulator for repayment method 4, reset to 0 after each use so the next keystroke starts
   * from zero.
   */
  private double interestSum = 0;
  private Subscription subscription;
  private InverstPlus rateCoupon;
  private InverstPlus redCoupon;
  /**
   * Read from "isTurn"; when it is 1, every estimate is computed by the model through
   * fetchInterestFromServer.
   */
  private int turnFlag;
  private Subscription secondSubscription;
  private boolean unusedFlag;
  private int itemId;
  private double itemRate;
  private double itemAddRate;
  /**
   * When true, showTransferDetail disables the lend button after each load.
   */
  private boolean turning;//是否正在转让中

  @Override
  public void showData(Object data) {
    // The presenter delivers a TransferDetail here.
    showTransferDetail((TransferDetail) data);
  }

  @Override
  protected void initEnv() {
    super.initEnv();
    projectId = getIntent().getIntExtra("pro_id", 0);
    turnFlag = getIntent().getIntExtra("isTurn", 0);
    /**
     * 这是详情需要的东东
     */
    itemId = getIntent().getIntExtra("itemId", 0);
    // Each intent extra falls back to 0 or false when it is missing.
    turning = getIntent().getBooleanExtra("isTurning", false);

  }

  @Override
  protected void setUpContentView() {
    setContentView(R.layout.activity_project_detail, "", -1, 0);
  }

  @Override
  protected void setUpView() {
    pro_protocol.
        setText(getResources().getString(R.string.transfer_protocol2));

    // Read before initKeyboard so the grid listener has the labels as soon as it is attached.
    keyValues = virtualKeyboardView.getValueList();
    initAnimations();
    // Placeholder rating until the detail arrives.
    rb.setRating((float) 4.0);
    initKeyboard();
    //监听登录
    Action1 action1 = new Action1() {
      @Override
      public void call(Object o) {
        handleLoginEvent((LoginEvent) o);
      }

      // Only action 0 reloads the detail and the account; other login actions are ignored.
      public void handleLoginEvent(LoginEvent loginEvent) {
        if (loginEvent.action == 0) {
          setUpData();
        }
      }
    };
    // Registered against this activity; onDestroy unregisters it.
    RxBus.getInstance().register(this, LoginEvent.class, action1);
  }

  //统计录入
  @Override
  protected void onResume() {
    super.onResume();
    // Page tracking name, paired with onPageEnd in onPause.
    MobclickAgent.onPageStart("TranferDetailActivity");
  }

  //统计录入
  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("TranferDetailActivity");
  }

  @Override
  protected void setUpData() {
    // Resets the label, because showTransferDetail may have changed it to the ended text on an
    // earlier load.
    taskGo.setText("授权出借");
    seekBar.setCanDrag(false);
    // Asynchronous; the result arrives in showData or showError.
    mPresenter.loadDetail(projectId);
    // mUser is also read later by fetchTradePasswordUrl.
    mUser = UserManager.getInstance().getUser();
    if (mUser != null) {
      // Kept in a field so onDestroy can unsubscribe; the request runs on a new thread and its
      // callbacks run on the main thread. With no user, userAccount keeps its previous value.
      subscription = ApiFactory.getInstance().createService(UserApi.class)
          .getUserAccount(mUser.userId)
          .subscribeOn(Schedulers.newThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ApiObserver() {

            @Override
            public void onSuccess(Object data) {
              storeUserAccount((UserAcount) data);
            }

            public void storeUserAccount(UserAcount account) {
              userAccount = account;
            }

            @Override
            public void onError(String error) {
              showToast(error);
            }
          });
    }
  }

  @OnClick({R.id.pro_detail, R.id.pro_touzi, R.id.pro_protocol,R.id.task_go,R.id.bear_all})
  public void onClick(View v) {
    Intent intent;
    switch (v.getId()) {
      case R.id.pro_detail:
        intent = new Intent(this, ProjectIntrodutionActivity.class);
        // itemId is sent here as a string extra, while the invest screen below receives it as an
        // int.
        intent.putExtra("item_id", itemId + "");
        startActivity(intent);
        break;
      case R.id.pro_touzi:
        intent = new Intent(this, TransferInverstListActicity.class);
        intent.putExtra("id", projectId);
        startActivity(intent);
        break;
      case R.id.pro_protocol:
        intent = new Intent(this, SafetyGuarantActivity.class);
        intent.putExtra("url", Env.TRANSFER_PROTOCOL_URL);
        intent.putExtra("title", getString(R.string.transfer_protocol2));
        startActivity(intent);
        break;
      case R.id.task_go:
        //判断登陆
        if (JumpManger.checkLoggedIn(getSupportFragmentManager())) {
          //判断是否开通第三方
          if (JumpManger.checkOpenAccount(this, getSupportFragmentManager())) {
            //判断是否签约
            if (JumpManger.checkBankCard(this, getSupportFragmentManager())) {
              //判断是否设置交易密码
              if (JumpManger.checkTradePassword(this, getSupportFragmentManager(), new OnClickListner() {
                @Override
                public void onClick(int dialogId, View view) {
                  // Invoked through the listener for any dialogId.
                  fetchTradePasswordUrl();
                }
              })){
                //判断是否是新手标
                if (JumpManger.checkRiskSurvey(this, getSupportFragmentManager())) {
                  //所有都成功，跳入下一步
                  intent = new Intent(this, InvestDetailActivity.class);
                  // projectId is sent both as "pro_id" and as "transferId", and "isTurn" 1 marks
                  // the purchase as a transfer.
                  intent.putExtra("pro_id", projectId);
                  intent.putExtra("itemId", itemId);
                  intent.putExtra("rate", totalRate);
                  intent.putExtra("transferId", projectId);
                  intent.putExtra("claz", transferDetail);
                  intent.putExtra("isTurn", 1);
                  // Request code 106 makes onActivityResult reload the data, and may close this
                  // screen.
                  startActivityForResult(intent, 106);
                }
              }
            }
          }
        }
        break;
    }
  }

  private void fetchTradePasswordUrl() {
    // Does nothing when no user is logged in; the request itself uses mUser from setUpData.
    if (UserManager.getInstance().getUser() != null) {
      ApiFactory.getInstance().createService(UserApi.class)
          .setTradePassword(mUser.userId)
          .subscribeOn(Schedulers.newThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
              onTradeUrlReceived((String) data);
            }

            public void onTradeUrlReceived(String url) {
              // Stored in the field that openTradePasswordSetting reads.
              tradePasswordUrl = url;
              openTradePasswordSetting();
            }

            // Errors are ignored, so the settings screen is not opened.
            @Override
            public void onError(String error) {
            }
          });
    }
  }

  private void openTradePasswordSetting() {
    Intent intent = new Intent(this, SafetyGuarantActivity.class);
    intent.putExtra("url", tradePasswordUrl);
    intent.putExtra("title", "设置交易密码");
    intent.putExtra("action", 0);
    // onActivityResult finishes this activity when request 107 returns any data.
    startActivityForResult(intent, 107);
  }

  @Override
  public void showError(String msg) {
    handProgressbar(false);
    showToast(msg);
  }

  public void showTransferDetail(TransferDetail transferDetail) {
    handProgressbar(false);
    // Re-enabled on every load; the status and turning checks below can disable it again.
    taskGo.setEnabled(true);
    taskGo.setClickable(true);
    this.transferDetail = transferDetail;
    if (transferDetail != null) {
      // The rate strings are parsed with Double.valueOf.
      itemRate = Double.valueOf(transferDetail.transferRate);//转让项目总利率
      itemAddRate = Double.valueOf(transferDetail.transferAddRate);//转让加息利率
      totalRate = Double.valueOf(transferDetail.transferRate) + Double.valueOf(transferDetail.transferAddRate);
      transferCycle = transferDetail.transferCycle;
      investId = transferDetail.investId;
      level = transferDetail.level;
      if (level == null) {
        level = "4.0";
        rb.setRating((float) 4.0);
      } else {
        // A level with a non-zero fractional part shows half a star more: "4.3" keeps "4." and
        // appends 5, giving a rating of 4.5. "4.0" has fraction 0 and shows 4.0.
        if (level.contains(".") && Integer.valueOf(level.substring(level.indexOf(".") + 1)) > 0) {
          rb.setRating(Float.valueOf(level.substring(0, level.indexOf(".") + 1) + 5));
        } else {
          rb.setRating(Float.valueOf(level));
        }
      }
      tv_risk.setText(String.format(getString(R.string.star), level == null ? "4.0" : level));
      // Rules are tried from strictest to loosest: level "3.9" with cycle 18 fails the first and
      // passes the second, listing the last two categories. A cycle of 1 or a level under 3.6
      // matches none, and the label keeps its text.
      if (Float.valueOf(level) >= 4 && transferCycle <= 12 && transferCycle > 1) {
        risk_category.setText(riskCategories[0] + "、" + riskCategories[1] + "、" + riskCategories[2]);
      } else if (Float.valueOf(level) >= 3.8f && transferCycle <= 24 && transferCycle > 1) {
        risk_category.setText(riskCategories[1] + "、" + riskCategories[2]);
      } else if (Float.valueOf(level) >= 3.6f && transferCycle <= 36 && transferCycle > 1) {
        risk_category.setText(riskCategories[2]);
      }
      mToolbarTitle.setText(transferDetail.transferName);
      // Base rate in a size-52 span; the add-rate follows after "+" in a size-34 span only when it
      // is above zero, and "%" always ends the text.
      String annulRate = StringUtils.formatMoney(Double.valueOf(transferDetail.transferRate));
      detaiName.setText(StringUtils.sizeColorSpan(annulRate, 52, ContextCompat.getColor(this, R.color.white)));
      if (Double.valueOf(transferDetail.transferAddRate) > 0.0) {
        SpannableString extr = StringUtils.sizeColorSpan(StringUtils.formatMoney(Double.valueOf(transferDetail.transferAddRate)), 34, ContextCompat.getColor(this, R.color.white));
        detaiName.append("+");
        detaiName.append(extr);
      }
      detaiName.append("%");
      if (transferDetail.transferCycleUnit == 1 || transferDetail.transferCycleUnit == 2 || transferDetail.transferCycleUnit == 3) {
      }
      limit.setText("剩余期限" + transferDetail.transferTime);
      banlance.setText(String.format(getString(R.string.item_turn), StringUtils.formatMoney(Double.valueOf(transferDetail.transferPrincipalAmount))));
      lowlimit.setText(String.format(getString(R.string.itemSingleMinInvestment), StringUtils.formatMoney(transferDetail.itemSingleMinInvestment)));
      proBanlance.setText(String.format(getString(R.string.pro_creditors), StringUtils.formatMoney(Double.valueOf(transferDetail.transferRest))));
      capital.setLabelTextLeft("最长转让时间");
      capital.setText("5天");
      publictime.setLabelTextLeft("下次回款时间");
      // confirmCollectTime is in milliseconds; dividing by 1000 gives the seconds that
      // formatTimeSeconds takes.
      publictime.setText(DateUtil.formatTimeSeconds((long) (transferDetail.confirmCollectTime / 1000L), "yyyy.MM.dd"));
      // Status 2 disables and relabels the button; setUpData restores the label on the next load.
      if (transferDetail.transferStatus == 2) {
        taskGo.setText("转让结束");
        taskGo.setEnabled(false);
        taskGo.setClickable(false);
      }
      // Only disables the button; the label stays as set above.
      if (turning) {
        taskGo.setEnabled(false);
        taskGo.setClickable(false);
      }
      proBanlance.setLabelTextLeft("投资进度:" + StringUtils.formatMoney(Double.valueOf(transferDetail.transferScale)) + "%");
      // A fractional scale such as "50.5" shows as 50 on the bar.
      seekBar.setProgress(Double.valueOf(transferDetail.transferScale).intValue());
      bear.setText(R.string.jixi_7);
      // Repayment methods 1 to 4 map to fixed strings; any other value leaves the previous text.
      if (transferDetail.itemRepayMethod == 1) {
        repayment.setText(R.string.jixi_2);
      } else if (transferDetail.itemRepayMethod == 2) {
        repayment.setText(R.string.jixi_3);
      } else if (transferDetail.itemRepayMethod == 3) {
        repayment.setText(R.string.jixi_4);
      } else if (transferDetail.itemRepayMethod == 4) {
        repayment.setText(R.string.jixi_5);
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    //选择红包和利息券
    if (requestCode == 102 && resultCode == RESULT_OK && data != null) {
      // Coupons are replaced only on RESULT_OK with data; a non-null rateCoupon routes later
      // estimates through submitOrderWithPage.
      rateCoupon = data.getParcelableExtra("rate_plus");
      redCoupon = data.getParcelableExtra("red_plus");
    } else if (requestCode == 107 && data != null) {
      finish();
    } else if (requestCode == 104) {
      finish();
    } else if (requestCode == 106) {
      // Always reloads after the invest screen returns, and also finishes when it reports action
      // 1.
      setUpData();
      if (data != null && data.getIntExtra("action", 0) == 1) {
        finish();
      }
    }
  }


  /**
   * Called after every change to the amount text. Empty text shows "0.00元"; otherwise the estimate
   * comes from the model when turnFlag is 1 or a rate coupon is chosen, and is computed locally in
   * the other cases.
   */
  private void updateInterest(String item) {
    if (TextUtils.isEmpty(item) || TextUtils.equals("", item)) {
      resultLabel.setText("0.00元");
      return;
    }
    if (turnFlag == 1) {
      fetchInterestFromServer(item);
    } else {
      if (rateCoupon == null) {
        // A leading "." or a detail that has not loaded yet leaves the label unchanged.
        if (!item.startsWith(".") && transferDetail != null) {
          // Periods per year by cycle unit: 1 gives 360, 2 gives 12, 3 gives 4, and any other unit
          // gives 1.
          double daysPerYear = transferDetail.transferCycleUnit == 1 ? 360 : transferDetail.transferCycleUnit == 2 ? 12 : transferDetail.transferCycleUnit == 3 ? 4 : 1;
          // 年利率/每年的期数*钱数*期限
          double daliyRate = (totalRate / 100) / daysPerYear;//每期利率
          switch (transferDetail.itemRepayMethod) {
            case 1:
            case 3:
              // Simple interest, rate × amount × cycle: 0.01 × 1000 × 6 = 60.
              resultLabel.setText(StringUtils.formatMoney(daliyRate * Double.valueOf(item) * transferDetail.transferCycle) + "元");
              break;
            case 2://等额本息
              // Equal instalments: the monthly rate is the total percent / 100 / 12 at 10
              // decimals, whatever the cycle unit.
              BigDecimal monthlyRate = BigDecimal.valueOf(Double.valueOf(transferDetail.transferRate)
                  + Double.valueOf(transferDetail.transferAddRate)).multiply(BigDecimal.valueOf(0.01)).divide(
                  new BigDecimal(12), 10, BigDecimal.ROUND_HALF_EVEN);
              // Payment = P·r·(1+r)^n / ((1+r)^n − 1), rounded to cents. For P 1000, r 0.01 and n
              // 12 this is about 88.85, so interest = 88.85 × 12 − 1000 = 66.20.
              BigDecimal everyMonthPay = BigDecimal.valueOf(Double.valueOf(item)).multiply(
                  monthlyRate.multiply(monthlyRate.add(BigDecimal.ONE).pow(transferDetail.transferCycle))
                      .divide(monthlyRate.add(BigDecimal.ONE).pow(transferDetail.transferCycle)
                          .subtract(BigDecimal.ONE), 10, BigDecimal.ROUND_HALF_EVEN)
              ).setScale(2, BigDecimal.ROUND_HALF_EVEN);
              BigDecimal interest = everyMonthPay.multiply(BigDecimal.valueOf(transferDetail.transferCycle))
                  .subtract(BigDecimal.valueOf(Double.valueOf(item)));
              resultLabel.setText(StringUtils.formatMoney(interest.doubleValue()) + "元");
              break;
            case 4:
              // Equal principal: each period earns interest on the principal still unpaid. For P
              // 1000, n 4 and rate 0.01 the sum is 10 + 7.5 + 5 + 2.5 = 25.
              for (int i = 0; i < transferDetail.transferCycle; i++) {
                interestSum += (Double.valueOf(item) -
                    (Double.valueOf(item) / transferDetail.transferCycle * i)) * daliyRate;
              }
              resultLabel.setText(StringUtils.formatMoney(interestSum) + "元");
              interestSum = 0;
              break;
          }
        }
      } else {
        // Sends the coupon id with flag 1, and shows progress until the call completes or fails.
        handProgressbar(true);
        mModel.submitOrderWithPage(projectId, item, rateCoupon.id, 1).subscribe(new Observer<Object>() {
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
            handleInterestResponse((JsonElement) o);
          }

          public void handleInterestResponse(JsonElement result) {
            // err_code 1 means success, with the interest in "data"; any other code shows "msg",
            // and a parse failure shows the exception message.
            JSONObject dataJson = null;
            try {
              dataJson = new JSONObject(result.toString());
              if (dataJson.getInt("err_code") == 1) {
                double interest = dataJson.getDouble("data");
                resultLabel.setText(StringUtils.formatMoney(interest) + "元");
              } else {
                showToast(dataJson.getString("msg"));
              }
            } catch (JSONException e) {
              e.printStackTrace();
              showToast(e == null ? "data error" : e.getMessage());
            }
          }
        });
      }
    }
  }


  /**
   * Same response handling as the coupon route, but without the coupon and without a progress
   * indicator.
   */
  private void fetchInterestFromServer(String item) {
    mModel.submitOrder(projectId, item, 0).subscribe(new Observer<Object>() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        showToast(e == null ? "data error" : e.getMessage());

      }

      @Override
      public void onNext(Object o) {
        handleInterestResponse((JsonElement) o);
      }

      public void handleInterestResponse(JsonElement result) {
        JSONObject dataJson = null;
        try {
          dataJson = new JSONObject(result.toString());
          if (dataJson.getInt("err_code") == 1) {
            double interest = dataJson.getDouble("data");
            resultLabel.setText(StringUtils.formatMoney(interest) + "元");
          } else {
            showToast(dataJson.getString("msg"));
          }
        } catch (JSONException e) {
          e.printStackTrace();
          showToast(e == null ? "data error" : e.getMessage());
        }
      }
    });
  }

  private void initAnimations() {
    // Slide the keypad in when it opens and out when it closes.
    inAnimation = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
    outAnimation = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
  }

  private void initKeyboard() {
    // The keypad's parts are fetched once and reused by the listeners below.
    investInput = virtualKeyboardView.getEt_touzi();
    resultLabel = virtualKeyboardView.getLabelTextView();
    keyboardGrid = virtualKeyboardView.getGridView();
    keyboardGrid.setOnItemClickListener(itemClickListener);
    // Clearing the input also resets the estimate to "0.00元" through the text watcher.
    virtualKeyboardView.getLayoutBack().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        investInput.setText("");
        virtualKeyboardView.startAnimation(outAnimation);
        virtualKeyboardView.setVisibility(View.GONE);
      }
    });
    virtualKeyboardView.getTv_black().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        investInput.setText("");
        virtualKeyboardView.startAnimation(outAnimation);
        virtualKeyboardView.setVisibility(View.GONE);
      }
    });


    investInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // updateInterest reads s again after formatInput, so it uses whatever text formatInput
        // leaves.
        StringUtils.formatInput(s.toString(), s, investInput);
        updateInterest(s.toString());
      }
    });
    // Stops the system keyboard from appearing: input type is disabled on API 10 and below; newer
    // versions hide soft input and call setShowSoftInputOnFocus(false) by reflection. A reflection
    // failure is only logged.
    if (Build.VERSION.SDK_INT <= 10) {
      investInput.setInputType(InputType.TYPE_NULL);
    } else {
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
      try {
        Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
        setShowSoftInputOnFocus.setAccessible(true);
        setShowSoftInputOnFocus.invoke(investInput, false);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // Opens the keypad with the slide-in animation.
    counter.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        virtualKeyboardView.setFocusable(true);
        virtualKeyboardView.setFocusableInTouchMode(true);
        virtualKeyboardView.startAnimation(inAnimation);
        virtualKeyboardView.setVisibility(View.VISIBLE);
      }
    });
  }

  /**
   * Positions 0–8 and 10 append their label, 9 appends a point only if none is present ("12."
   * stays "12."), and 11 deletes the last character. Each setText runs the watcher, so the
   * estimate updates, and the cursor moves to the end.
   */
  private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      if (position < 11 && position != 9) {    //点击数字按钮
        String amount = investInput.getText().toString().trim();
        amount = amount + keyValues.get(position).get("name");
        investInput.setText(amount);
        Editable ea = investInput.getText();
        investInput.setSelection(ea.length());
      } else {    //小数点键和退格键
        if (position == 9) {      //点击小数点按钮
          String amount = investInput.getText().toString().trim();
          if (!amount.contains(".")) {
            amount = amount + keyValues.get(position).get("name");
            investInput.setText(amount);
            Editable ea = investInput.getText();
            investInput.setSelection(ea.length());
          }
        }
        if (position == 11) {      //点击退格键
          String amount = investInput.getText().toString().trim();
          if (amount.length() > 0) {
            amount = amount.substring(0, amount.length() - 1);
            investInput.setText(amount);
            Editable ea = investInput.getText();
            investInput.setSelection(ea.length());
          }
        }
      }
    }
  };

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (subscription != null) {
      subscription.unsubscribe();
      subscription = null;
    }
    if (secondSubscription != null) {
      secondSubscription.unsubscribe();
      secondSubscription = null;
    }
    RxBus.getInstance().unregister(this);
  }
}
