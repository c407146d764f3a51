/*
 * Downloads an update APK with the system DownloadManager and installs it only if its package name
 * and signatures match the running app. download() enqueues the request, then registers a
 * ContentObserver whose progress goes through mHandler to the download dialog, plus a receiver for
 * the completion broadcast that reads the final status. On success installApk checks the file and
 * launches the installer. In forced mode (isForce 1) a blocking ProgressDialog is also shown and
 * the activity is finished on success or failure. The observer and queryDownloadStatus read
 * downloadId and downloadManager, which download() sets, so it must run first.
 */
package com.dorradex.xxlc.util;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.dorradex.xxlc.business.tabmain.MainActivity;
import com.dorradex.xxlc.widget.dialog.DownloadDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * 应用更新下载工具
 */

public class DownloadUtils {


    /**
     * The singleton keeps the Context passed until a call with another context replaces it.
     * queryDownloadStatus casts this context to MainActivity in forced
     * mode.
     */
    @SuppressLint("StaticFieldLeak")
    private static DownloadUtils instance;

    /**
     * Set only in download(), before the receiver is registered; queryDownloadStatus relies on
     * that order.
     */
    private DownloadManager downloadManager;
    private Context mContext;
    /**
     * Id of the latest enqueued download. A second download() call overwrites it, so only the
     * newest download is tracked.
     */
    private long downloadId;

    private DownloadDialog downloadDialog;

    private DownloadChangeObserver changeObserver;
    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * this flag guards every unregister.
     */
    private boolean receiverRegistered;
    /**
     * Copy of isForce from the last download() call. A value of 1 turns on the ProgressDialog and
     * the finishing of MainActivity.
     */
    private int forceMode;

    /**
     * installApk rebuilds the saved file's path from this name.
     */
    private String fileName;

    /**
     * Contexts are compared by identity, so passing a different activity builds a new instance
     * with fresh dialog, observer and receiver state.
     */
    public static DownloadUtils getInstance(Context context) {
        if (instance == null || instance.mContext != context) {
            synchronized (DownloadUtils.class) {
                if (instance == null || instance.mContext != context) {
                    instance = new DownloadUtils(context);
                }
            }
        }
        return instance;
    }

    private DownloadUtils(Context context) {
        mContext = context;
        if (downloadDialog == null) {
            // The user cannot dismiss this dialog. Code dismisses it on completion, on failure or
            // at 100 percent progress.
            downloadDialog = new DownloadDialog(mContext, "示例应用正在更新");
            downloadDialog.setCancelable(false);
            downloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {

                }
            });
        }

    }



    /**
     * 下载
     */
    public void download(String appUrl, String fileName, int isForce) {
        this.forceMode = isForce;

        // 监测系统下载器是否被禁用
        PackageManager packageManager = mContext.getPackageManager();
        // Reads the enabled state of the system downloads provider. The three disabled states
        // route to the settings prompt, and no download starts.
        int state = packageManager.getApplicationEnabledSetting("com.android.providers.downloads");
        if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            // 下载管理器不可用
            new AlertDialog.Builder(mContext).setTitle("温馨提示")
                    .setMessage("系统下载管理器被禁止，需手动打开")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            try {
                                // Opens that provider's app details page so the user can re-enable
                                // it. If no activity handles that, the general application list
                                // opens instead.
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.parse("package:com.android.providers.downloads"));
                                mContext.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                                mContext.startActivity(intent);
                            }
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        } else {
            // 使用系统下载管理器下载
            this.fileName = fileName;
            DownloadManager.Request request;
            if (Rom.isVivo()) { // 检查是否是Vivo手机
                request = new DownloadManager.Request(Uri.parse(appUrl.replace("https://", "http://").trim()));
            } else {
                request = new DownloadManager.Request(Uri.parse(appUrl.trim()));
            }
            request.setAllowedOverRoaming(false); // 漫游网络是否可以下载
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            mContext.getPackageName();
            request.setTitle("示例应用");
            request.setDescription("正在下载中...");
            request.setVisibleInDownloadsUi(true); // 在下载管理器中显示
            // The APK lands in the public Downloads directory under fileName, and installApk looks
            // for it at the same place.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, this.fileName);
            // 设置可用的网络类型
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);

            if (isForce == 1) {
                showProgress(true, "正在下载中...");
            }

            downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);

            // enqueue returns the id that both the observer and the completion query filter on.
            downloadId = downloadManager.enqueue(request);

            // Any earlier observer is removed first, so only one observer sends progress to the
            // dialog.
            if (changeObserver != null) {
                mContext.getContentResolver().unregisterContentObserver(changeObserver);
            }
            // With a null handler, onChange is not delivered on the main thread, so the observer
            // forwards progress through mHandler instead of touching the dialog.
            changeObserver = new DownloadChangeObserver(null);
            // notifyForDescendants is true, so a change to any row under my_downloads fires
            // onChange, which then queries only downloadId.
            mContext.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, changeObserver);
            // The download dialog is shown for every download, forced or not.
            downloadDialog.show();
            // Unregistering first keeps a repeated download() call from registering the same
            // receiver twice.
            unregisterDownloadReceiver();
            mContext.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            receiverRegistered = true;

        }
    }

    /**
     * 注册广播：监听下载完成事件
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        // The broadcast's extras are not read; the status always comes from querying downloadId.
        @Override
        public void onReceive(Context context, Intent intent) {
            queryDownloadStatus();
        }
    };

    private void unregisterDownloadReceiver() {
        if (receiverRegistered) {
            mContext.unregisterReceiver(downloadReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Acts on running, successful and failed rows only. Pending or paused rows and an empty cursor
     * change nothing, and the cursor is closed in every case.
     */
    private void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);

        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_RUNNING: // 正在下载
                    if (forceMode == 1) {
                        showProgress(true, "正在下载中...");
                    }
                    break;
                case DownloadManager.STATUS_SUCCESSFUL: // 下载成功

                    // Observer and receiver are removed before installing, so later callbacks
                    // cannot rerun this path. In forced mode mContext must be a MainActivity, or
                    // the cast below throws ClassCastException.
                    downloadDialog.dismiss();
                    mContext.getContentResolver().unregisterContentObserver(changeObserver);
                    unregisterDownloadReceiver();
                    installApk();

                    if (forceMode == 1) {
                        showProgress(false, "下载成功");
                        ((MainActivity) mContext).finish();
                    }
                    break;
                case DownloadManager.STATUS_FAILED: // 下载失败
                    // Failure tears down the same observer and receiver as success but installs
                    // nothing.
                    Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();

                    downloadDialog.dismiss();
                    mContext.getContentResolver().unregisterContentObserver(changeObserver);
                    unregisterDownloadReceiver();

                    if (forceMode == 1) {
                        showProgress(false, "下载失败");
                        ((MainActivity) mContext).finish();
                    }

                    break;
            }
        }
        cursor.close();
    }

    /**
     * Bound to the Looper of the thread that constructs the instance, so dialog updates run there.
     * A message with what 1 carries the progress percentage as an Integer.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    int downloadProgress = (int) msg.obj;
                    // At 100 percent the dialog closes and the observer is removed. The completion
                    // receiver stays registered to read the final status and install.
                    downloadDialog.setProgress(downloadProgress);
                    // 下载完成
                    if (downloadProgress == 100) {
                        downloadDialog.dismiss();
                        mContext.getContentResolver().unregisterContentObserver(changeObserver);
                    }
                    break;
            }
            // Returning false also lets Handler.handleMessage run, which does nothing by default.
            return false;
        }
    });

    /**
     * 安装APK
     */
    private void installApk() {
        // Same path that download() saved to: the public Downloads directory plus fileName.
        File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);

        // A file that fails the package and signature check is never opened, and the user sees the
        // same toast as for a failed download.
        if (!isSignedAsThisApp(apkFile)) {
            Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", apkFile);
            // 在AndroidManifest中的android:authorities值
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }

        mContext.startActivity(intent);
    }

    /**
     * 校验安装包与当前应用的包名及签名一致
     */
    private boolean isSignedAsThisApp(File apkFile) {
        PackageManager pm = mContext.getPackageManager();
        // Rejects an archive that cannot be parsed, that carries no signatures or that has another
        // package name.
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !mContext.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Signatures are compared as sets, ignoring order and duplicates: {A, B} matches {B,
            // A}, but {A} does not match {A, B}.
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Each change on the downloads provider reruns a query for downloadId and posts the
     * percentage.
     */
    public class DownloadChangeObserver extends ContentObserver {

        public DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
            DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                int totalColumn = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int currentColumn = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                int totalSize = cursor.getInt(totalColumn);
                int currentSize = cursor.getInt(currentColumn);
                // 5,242,880 of 10,485,760 bytes gives round(0.5 × 100) = 50. While the total is
                // still unknown the column holds -1, which yields a negative value.
                int progress = Math.round(currentSize / (float) totalSize * 100);
                Message msg = mHandler.obtainMessage(1);
                msg.obj = progress;
                mHandler.sendMessage(msg);
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Created once per instance, so later calls with other text keep the first message.
     */
    private ProgressDialog dialog;

    /**
     * 显示/隐藏progressbar
     */
    public void showProgress(boolean show, String message) {
        // Hiding only dismisses an existing dialog and ignores the message argument; hiding before
        // any show does nothing.
        if (show) {
            if (dialog == null) {
                dialog = new ProgressDialog(mContext);
                dialog.setMessage(message);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
            }
            dialog.show();
        }else if (!show && dialog != null){
            dialog.dismiss();
        }
    }
}
