/*
 * Shows the result of a risk assessment passed in through the launching intent: the category text,
 * an investment limit in units of 万元, and a description chosen by category. setUpView reads the
 * two extras and fills the category and money labels. setUpData then maps the category to one of
 * four fixed descriptions, so it relies on setUpView having run first. The retake button opens the
 * survey page in SafetyGuarantActivity and closes this screen, while the complete button only
 * closes it.
 */
package com.dorradex.xxlc.business.personcenter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;

public class RiskActivity extends BaseActivity4App {

    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_money)
    TextView tv_money;

    /**
     * Order matches the cases in setUpData: indexes 0 to 3 belong to 不适型, 谨慎型, 稳健型 and 积极型.
     */
    private String[] descriptions={"您目前不具备承担投资风险的能力，平台不建议您进行出借",
    "您对风险有一定认识，希望本金不因通货膨胀而贬值，愿意接受轻度的投资风险",
    "您偏向于更积极稳健的投资方式，有较高的风险认识和承受能力",
    "您的风险承受能力较高，投资方式大胆进取，追求收益最大化，是资深的投资者"};

    private String category;
    private int investLimit;


    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_risk,R.string.risk_title,-1,0);
    }

    @Override
    protected void setUpView() {
        category=getIntent().getStringExtra("categroy");
        // Defaults to 0 when the extra is absent, so the label then reads "0万元"; a value of 5
        // reads "5万元".
        investLimit=getIntent().getIntExtra("investLimit",0);
        tv_category.setText(category);
        tv_money.setText(investLimit+"万元");
    }

    @Override
    protected void setUpData() {
        // A null category throws NullPointerException in this switch, and a category matching no
        // case leaves the description as the layout set it.
        switch (category){
            case "不适型":
                tv_description.setText(descriptions[0]);
                break;
            case "谨慎型":
                tv_description.setText(descriptions[1]);
                break;
            case "稳健型":
                tv_description.setText(descriptions[2]);
                break;
            case "积极型":
                tv_description.setText(descriptions[3]);
                break;
        }
    }

    @OnClick({R.id.tv_rest,R.id.tv_complete})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_rest:
                // Passes the survey URL, the title and action 0 as extras for the opened page;
                // this screen finishes right after starting it.
                Intent intent=new Intent(this, SafetyGuarantActivity.class);
                intent.putExtra("url", Env.surveyQuestionListUrl);
                intent.putExtra("title","风险测评");
                intent.putExtra("action",0);
                startActivityForResult(intent,107);
                finish();
                break;
            case R.id.tv_complete:
                finish();
                break;
        }
    }
}
