/*
 * Collects feedback. A picture picked through ACTION_GET_CONTENT is read whole and uploaded at
 * once through the login presenter, and each url the server answers is added to pics. Submit sends
 * the trimmed contact, the trimmed text and those urls together. Both calls answer through the
 * single onResult, so the uploading flag, set just before each call, tells which reply is
 * arriving. Page views are reported to the analytics SDK on resume and pause.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.business.login.LContract;
import com.dorradex.xxlc.business.login.LModel;
import com.dorradex.xxlc.business.login.LPresenter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

/**
 * Feedback: the text (required), a contact (optional) and pictures, each uploaded as soon as it is
 * picked; the suggestion is sent with the uploaded pictures' urls.
 */
public class SugesstionActivity extends BaseActivity4App<LPresenter, LModel> implements LContract.View,
        View.OnClickListener {
    private EditText et_content;
    private EditText et_contact;
    private TextView tv_pics;

    /**
     * Urls of pictures already uploaded, in upload order; all of them go with the suggestion on
     * submit.
     */
    private ArrayList<String> pics = new ArrayList<>();
    /**
     * True while the last request sent was a picture upload, false after submit; onResult reads it
     * to tell an upload reply from the submit reply.
     */
    private boolean uploading;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_sugesstion, getString(R.string.dis_sugesstion), -1, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SugesstionActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SugesstionActivity");
    }

    @Override
    protected void setUpView() {
        et_content = (EditText) findViewById(R.id.et_content);
        et_contact = (EditText) findViewById(R.id.et_contact);
        tv_pics = (TextView) findViewById(R.id.tv_pics);
        tv_pics.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    protected void setUpData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pics:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // Request code 1 is the only one onActivityResult acts on.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_submit:
                String content = et_content.getText().toString().trim();
                // Only the text is required; an empty contact is sent as an empty string.
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入您的意见或建议");
                    return;
                }
                // Cleared before the call so that the reply is handled as the end of the
                // submission.
                uploading = false;
                handProgressbar(true);
                // With no pictures uploaded, this sends an empty array.
                mPresenter.submitWithFiles(et_contact.getText().toString().trim(), content, pics.toArray(new String[pics.size()]));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a uri, does nothing.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Try-with-resources closes the stream even when reading fails; a read failure only
            // shows a toast and uploads nothing.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                // The whole picture is read into memory. It is sent as form field "file" with the
                // fixed name suggestion.png, whatever the picked format.
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), Okio.buffer(Okio.source(in)).readByteArray());
                // Set before the call so the reply is counted as a picture and not as the end of
                // the submission.
                uploading = true;
                handProgressbar(true);
                mPresenter.uploadFile(MultipartBody.Part.createFormData("file", "suggestion.png", body));
            } catch (IOException e) {
                showToast("图片读取失败");
            }
        }
    }

    /**
     * An upload answers the picture's url; the suggestion answers nothing.
     */
    @Override
    public void onResult(Object data) {
        handProgressbar(false);
        if (uploading) {
            // The upload reply is a JSON string holding the picture's url.
            pics.add(((JsonElement) data).getAsString());
            tv_pics.setText("已添加" + pics.size() + "张图片");
        } else {
            showToast("提交成功，感谢您的反馈");
            finish();
        }
    }

    /**
     * The uploading flag is left as it was, so a later retry sets it again itself.
     */
    @Override
    public void showError(String errorMsg) {
        handProgressbar(false);
        showToast(errorMsg);
    }
}
