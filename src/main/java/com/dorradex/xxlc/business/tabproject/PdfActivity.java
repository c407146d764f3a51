/*
 * Downloads and displays a contract PDF for one investment. setUpData asks the presenter for the
 * contract with the user id and investId; onResult passes the reply to loadContractUrl, which
 * requests storage permission before startDownload queues the file with DownloadManager. A
 * broadcast receiver calls onDownloadComplete, which shows the file in pdfView on success or the
 * empty state on failure, and tv_rest repeats the presenter request. onDestroy deletes the file
 * and unregisters the receiver.
 */
package com.dorradex.xxlc.business.tabproject;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrovio.util.PermissionUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.gson.JsonElement;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.business.login.LContract;
import com.dorradex.xxlc.business.login.LModel;
import com.dorradex.xxlc.business.login.LPresenter;

import java.io.File;

public class PdfActivity extends BaseActivity4App<LPresenter , LModel> implements OnPageChangeListener, LContract.View{
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.fl_pdf)
    FrameLayout fl_pdf;
    @BindView(R.id.tv_rest)
    TextView rest;
    /**
     * Replaced by the URL from loadContractUrl before any download starts.
     */
    String pdfUrl = "http://sdklink.yunhetong.com/sdk/contract/download?token=YOUR_TOKEN&contractId=1707251009260000";
    File file;
    private int investId;
    private String downloadDir = Environment.DIRECTORY_DOWNLOADS;
    private String name = "qcl.pdf";
    /**
     * Id returned by enqueue, used by onDownloadComplete to look up this download's status.
     */
    private long downloadId;
    private DownloadManager downloadManager;
    private BroadcastReceiver downloadReceiver;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_pdf , R.string.detail_protocol, -1, 0);

        ButterKnife.bind(this);
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PdfActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PdfActivity");
    }

    @Override
    protected void setUpData() {
        // Defaults to 0 when the extra is absent; mPresenter and mUser are inherited from
        // BaseActivity4App.
        investId = getIntent().getIntExtra("investId", 0);
        //展示加载
        handProgressbar(true);
        //加载数据
        mPresenter.submitIntPair(mUser.userId,investId);

    }

    private void startDownload() {
        // A retry through tv_rest reaches here again, so the old receiver is unregistered first to
        // keep only one registered.
        if (downloadReceiver != null) unregisterReceiver(downloadReceiver);
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onDownloadComplete();
            }
        };
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pdfUrl));
        request.setDestinationInExternalPublicDir(downloadDir, name);
        // Hidden notification; completion is observed only through the ACTION_DOWNLOAD_COMPLETE
        // receiver registered below.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);
        // The completion broadcast is system-wide, which is why the handler queries by downloadId
        // instead of trusting the intent.
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void onDownloadComplete() {
        DownloadManager.Query query = new DownloadManager.Query();//查询下载信息
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // An empty cursor or any status other than successful or failed leaves the screen
        // unchanged; the cursor is closed either way.
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            Log.e("status" , "" + status);
            switch (status) {
                // On success showPdf opens the file with turnTo false, keeping downloadDir and the
                // title, then the progress bar hides and the PDF frame replaces the empty view.
                case DownloadManager.STATUS_SUCCESSFUL:
                    //下载成功
                    showPdf(downloadDir,false);
                    handProgressbar(false);
                    ll_empty.setVisibility(View.GONE);
                    fl_pdf.setVisibility(View.VISIBLE);
                    break;
                case DownloadManager.STATUS_FAILED:
                    //下载失败
                    Toast.makeText(this , "下载失败" , Toast.LENGTH_SHORT).show();
                    showEmptyState();
                    break;
            }
        }
        cursor.close();
    }

    @OnClick(R.id.tv_rest)
    public void onClick() {
        // Retry: shows progress and repeats the presenter request, which runs the whole permission
        // and download chain again.
        handProgressbar(true);
        mPresenter.submitIntPair(mUser.userId,investId);
    }

    /**
     * With turnTo true, dir replaces downloadDir and becomes the title; the only call passes
     * false. The file path is the same public directory and name the download request wrote to,
     * and a load exception falls back to the empty state.
     */
    private void showPdf(String dir,boolean turnTo) {
        if (turnTo) {
            downloadDir = dir;
            setTitle(dir);
        }
        file = new File(Environment.getExternalStoragePublicDirectory(downloadDir) , name);
        try {
            pdfView.fromFile(file)
                    .enableSwipe(true)
                    .defaultPage(1)
                    .onPageChange(this)
                    .load();

        } catch (Exception e) {
            e.printStackTrace();
            showEmptyState();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to PermissionUtil, the helper through which loadContractUrl
        // requested storage access.
        PermissionUtil.getInstance().onRequestPermissionsResult(this, permissions, grantResults);
    }


    @Override
    public void onPageChanged(int page, int pageCount) {
        // Shows progress as page/count, e.g. page 3 of 10 gives "3/10".
        text.setText(page + "/" + pageCount);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the downloaded copy; unregistering the receiver keeps it from outliving the
        // activity.
        if (file != null && file.exists())
            file.delete();
        if (downloadReceiver != null) unregisterReceiver(downloadReceiver);
    }

    /**
     * 加载数据失败回调
     * @param tip 返回信息
     */
    @Override
    public void showError(String tip) {
        showToast(tip);
        showEmptyState();
    }

    /**
     * 加载数据成功回调
     */
    @Override
    public void onResult(Object o) {
        JsonElement jsonElement = (JsonElement) o;
        loadContractUrl(jsonElement);
    }

    public void loadContractUrl(JsonElement jsonElement) {
        // A missing reply or a JSON null, whose toString is "null", means there is no contract, so
        // the empty state shows.
        if (jsonElement == null || "null".equals(jsonElement.toString())) {
            showEmptyState();
            return;
        }
        pdfUrl = jsonElement.getAsString();
        // The download starts only once WRITE_EXTERNAL_STORAGE is granted; denial shows a toast
        // and the empty state.
        PermissionUtil.getInstance().requestPermissions(this, new PermissionUtil.PermissionChecker() {
            @Override
            public void onPermissionGranted(String permission, int requestCode) {
                startDownload();
            }

            @Override
            public void onPermissionDenied(String permission, int requestCode) {
                showToast("存储权限被禁止,请在应用权限管理中设置");
                showEmptyState();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    private void showEmptyState(){
        // Shared by every failure path: hides progress and the PDF frame and shows ll_empty.
        handProgressbar(false);
        fl_pdf.setVisibility(View.GONE);
        ll_empty.setVisibility(View.VISIBLE);
    }
}
