package com.dorradex.xxlc.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * A new picture from the camera or the gallery, cropped to a square by the system's crop screen:
 * takePhoto/pickPhoto start the first screen, handleActivityResult (from the activity's
 * onActivityResult) hands its picture to the crop screen and, once the crop is written to
 * cropPath, calls the listener.
 */
public class PhotoUtil {
    public static final int REQUEST_CAMERA = 201;
    public static final int REQUEST_GALLERY = 202;
    public static final int REQUEST_CROP = 203;

    public interface UploadListener {
        /** The crop is written to cropPath. */
        void onComplete();
    }

    /** The camera, writing its picture to capturePath. */
    public static void takePhoto(Activity activity, String capturePath) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(activity, capturePath));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public static void pickPhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public static void handleActivityResult(Activity activity, String capturePath, String cropPath, int requestCode,
                                            int resultCode, Intent data, UploadListener listener) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            crop(activity, uriOf(activity, capturePath), cropPath);
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            crop(activity, data.getData(), cropPath);
        } else if (requestCode == REQUEST_CROP && listener != null) {
            listener.onComplete();
        }
    }

    private static void crop(Activity activity, Uri source, String cropPath) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        Uri output = uriOf(activity, cropPath);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, output));
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /** The file as other apps may open it: through the app's FileProvider from Android 7 on. */
    private static Uri uriOf(Context context, String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
        }
        return Uri.fromFile(new File(path));
    }
}
