/*
 * Turns views and bitmaps into image files. saveViewAsImage draws a ViewGroup into a bitmap.
 * saveBitmap writes a bitmap as PNG into StorageUtil's save directory, announces it to the media
 * scanner and toasts the result. compressBitmap shrinks a bitmap by re-encoding it as JPEG at
 * falling quality.
 */
package com.dorradex.xxlc.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.belrovio.util.StorageUtil;
import com.dorradex.xxlc.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {


    /**
     * 保存屏幕为图片
     */
    public static void saveViewAsImage(Context context, ViewGroup parent, String filename) {
        // Height is the sum of the children's heights and width is the parent's, so children of
        // 300 and 500 px give 800 px. If either is 0, Bitmap.createBitmap throws
        // IllegalArgumentException.
        int h = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            h += parent.getChildAt(i).getHeight();
        }
        // RGB_565 stores no alpha channel and uses 2 bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(parent.getWidth(), h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        parent.draw(canvas);
        saveBitmap(context, bitmap, filename);
    }


    /**
     * Quality steps 100, 100, 90, 80… while the JPEG is over 100 KB in whole-KB terms. Anything up
     * to 103,423 bytes (101 × 1024 − 1) passes. Returns the bitmap decoded from the compressed JPEG.
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // quality >= 0 bounds the loop: after the pass at quality 0 it becomes -10 and the loop
        // ends, keeping whatever size that pass produced.
        while (baos.toByteArray().length / 1024 > 100 && quality >= 0) { //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//这里压缩quality%，把压缩后的数据存放到baos中
            quality -= 10;//每次都减少10
        }
        // The result is a new bitmap decoded from the JPEG bytes, and the input bitmap is not
        // recycled.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
    }

    /**
     * The bitmap is recycled in the finally block whatever happens, so callers must not use it
     * after this call. An empty or null filename falls back to a yyyy-MM-dd_HH-mm-ss timestamp
     * plus ".png".
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String filename) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);

        String filePath = StorageUtil.getSaveDir().getPath();

        String fileName = filename;

        if (TextUtils.isEmpty(filename)) {
            fileName = dateFormat.format(new Date()) + ".png";
        }

        File file = new File(filePath, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            if (null != fos) {
                // Always PNG at quality 100, which PNG ignores since it is lossless, whatever
                // extension filename carries.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // Only an IOException deletes the partial file. When the file cannot be opened there
            // is nothing to delete, and the exists check below then reports failure.
            file.delete();
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        // Success is judged by the file existing. The scanner broadcast adds the saved image to
        // the media store.
        if (file.exists()) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);
            ToastUtil.showToast(context, context.getString(R.string.save_pic_complete));
        } else {
            ToastUtil.showToast(context, context.getString(R.string.save_pic_faild));
        }

    }
}
