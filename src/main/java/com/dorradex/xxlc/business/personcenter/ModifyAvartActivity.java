/*
 * Lets the user change their avatar, either by choosing a preset from a three-column grid or by
 * taking or picking a photo that ends up as a local crop file. Camera and gallery clicks first
 * request a permission and then hand off to PhotoUtil. The outcome returns through
 * onActivityResult, which records whether the crop file exists. The menu action then uploads that
 * file or sends the chosen preset URL through the presenter, whose reply reaches updateAvatar via
 * onResult. On success the user's picture URL is cached, an UploadEvent is posted, and the screen
 * closes once the notice is dismissed.
 */
package com.dorradex.xxlc.business.personcenter;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.util.LogUtil;
import com.belrovio.util.PermissionUtil;
import com.belrovio.util.StorageUtil;
import com.belrovio.widget.event.RxBus;
import com.google.gson.JsonElement;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.business.login.LContract;
import com.dorradex.xxlc.business.login.LModel;
import com.dorradex.xxlc.business.login.LPresenter;
import com.dorradex.xxlc.common.event.UploadEvent;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.util.AppUtil;
import com.dorradex.xxlc.util.PhotoUtil;

import java.io.File;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ModifyAvartActivity extends BaseActivity4App<LPresenter, LModel> implements LContract.View {

    @BindView(R.id.selectRecycleView)
    RecyclerView selectRecycleView;
    private ModifyAdapter adapter;
    /**
     * Snapshot of the adapter selection, taken when the menu action runs. updateAvatar reuses it
     * when the reply carries no URL.
     */
    private String selectedAvatarUrl;
    /**
     * Capture and crop paths share one timestamp prefix from setUpData, so each opening of the
     * screen gets its own pair of files.
     */
    private String captureImagePath;
    private String cropImagePath;
    /**
     * Set only from the crop file's presence after a photo result. When true, a cropped photo
     * takes priority over any preset selection.
     */
    private boolean hasCroppedImage = false;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_modify_avart, R.string.modify_avart_title, R.menu.menu_complete, 0);
    }

    @Override
    protected void setUpView() {
        // Three columns, so the six presets fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        selectRecycleView.setLayoutManager(gridLayoutManager);
        selectRecycleView.setHasFixedSize(true);
    }

    @Override
    protected void setUpData() {
        adapter = new ModifyAdapter(this);
        selectRecycleView.setAdapter(adapter);
        long timestamp = new Date().getTime();
        captureImagePath = new File(StorageUtil.getStorageDir(this), timestamp + "captrue.jpg").getPath();
        cropImagePath = new File(StorageUtil.getStorageDir(this), timestamp + "crop.jpg").getPath();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired in onResume and onPause so analytics time only the visible
        // period.
        MobclickAgent.onPageStart("ModifyAvartActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ModifyAvartActivity");
    }

    @OnClick({R.id.camera, R.id.pictrue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.camera:
                // The photo is taken only once camera permission is granted; a denial does
                // nothing.
                PermissionUtil.getInstance().requestPermissions(this, new PermissionUtil.PermissionChecker() {
                    @Override
                    public void onPermissionGranted(String permission, int requestCode) {
                        PhotoUtil.takePhoto(ModifyAvartActivity.this, captureImagePath);
                    }

                    @Override
                    public void onPermissionDenied(String permission, int requestCode) {

                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.pictrue:
                // Gallery picking is gated on storage permission in the same way.
                PermissionUtil.getInstance().requestPermissions(this, new PermissionUtil.PermissionChecker() {
                    @Override
                    public void onPermissionGranted(String permission, int requestCode) {
                        PhotoUtil.pickPhoto(ModifyAvartActivity.this);
                    }

                    @Override
                    public void onPermissionDenied(String permission, int requestCode) {

                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both file paths go to PhotoUtil with the raw result. The callback checks the crop file
        // on disk instead of relying on the result code.
        PhotoUtil.handleActivityResult(this, captureImagePath, cropImagePath, requestCode, resultCode, data, new PhotoUtil.UploadListener() {
            @Override
            public void onComplete() {
                LogUtil.logError(new File(cropImagePath).exists() + "PhotoUtil");
                hasCroppedImage = new File(cropImagePath).exists();
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        // Read at tap time so the last preset chosen is the one sent.
        selectedAvatarUrl = adapter.getSelectedUrl();
        RequestBody requestBody = null;
        MultipartBody.Part part = null;
        // cropImagePath is always set in setUpData, so a body is built from it even if no crop
        // file exists yet. hasCroppedImage decides whether it is sent.
        if (cropImagePath != null && cropImagePath != "") {
            requestBody = RequestBody.create(MediaType
                    .parse("multipart/form-data"), new File(cropImagePath));
        }

        if (requestBody != null) {
            part = MultipartBody.Part.createFormData("file", "avart.png", requestBody);
        } else {
            // Returning false leaves the menu click unhandled.
            return false;
        }

        // With neither a crop nor a preset, the user is prompted and no request is made.
        if (!hasCroppedImage && "".equals(selectedAvatarUrl)) {
            showToast("请选择头像图片");
            return false;
        }
        // The progress indicator stays up until updateAvatar or showError hides it.
        handProgressbar(true);

        // If both a crop and a preset exist, only the upload runs.
        if (hasCroppedImage) {
            mPresenter.uploadFile(part);
        }

        // Preset path: the chosen URL is sent with the user id, and the reply arrives at onResult.
        if (!hasCroppedImage && !"".equals(selectedAvatarUrl))
            mPresenter.deleteField(mUser.userId, selectedAvatarUrl);
        return super.onMenuItemClick(menuItem);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets PermissionUtil invoke the granted or denied callbacks registered in
        // onClick.
        PermissionUtil.getInstance().onRequestPermissionsResult(this, permissions, grantResults);
    }

    @Override
    public void onResult(Object baseResult) {
        // The cast assumes every presenter result for this view is a JsonElement.
        updateAvatar((JsonElement) baseResult);
    }

    @Override
    public void showError(String errorMsg) {
        handProgressbar(false);
        showToast(errorMsg);
    }

    public void updateAvatar(JsonElement result) {
        // A null or JSON-null reply is treated as the preset case, so the picture becomes the
        // preset URL chosen at tap time.
        if (result == null || "null".equals(result.toString())) {
            handProgressbar(false);
            mUser.pictureUrl = selectedAvatarUrl;
        } else {
            // Otherwise the reply string is the new URL. Resetting the flag means a later save
            // sends the preset path unless a new crop arrives.
            handProgressbar(false);
            hasCroppedImage = false;
            mUser.pictureUrl = result.getAsString();
        }
        // Caching, the event and finish all wait for the notice to be dismissed, so the screen
        // stays open until then.
        AppUtil.showNotification(getSupportFragmentManager(), "修改头像成功", new DialogInterface
                .OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                UserManager.getInstance().saveUser(mUser);//修改头像成功后修改缓存用户头像
                // Listeners on the bus receive the new URL before this screen closes.
                RxBus.getInstance().post(new UploadEvent(mUser.pictureUrl));
                finish();
            }
        });
    }
}
