/*
 * Turns a string into a black-and-white QR code with ZXing, either returned as a Bitmap or written
 * to a JPEG file with an optional logo drawn over its centre. Both public methods encode with
 * QRCodeWriter, copy the BitMatrix row by row into an ARGB pixel array and build the Bitmap from
 * it. saveQrCodeToFile also asks for error-correction level H and passes the image through
 * overlayCenteredBitmap before compressing. Encoding failures are caught and printed, leaving
 * false or null as the result.
 */
package com.dorradex.xxlc.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * 生成二维码工具类
 */
public class QRCodeUtil {


    /**
     * 根据所给字符串生成二维码并保存
     *
     * @param qrStr
     * @param width
     * @param height
     * @param logoBitmap 二维码中间的logo图片
     * @param filePath
     * @return
     */
    public static boolean saveQrCodeToFile(String qrStr, int width, int height, Bitmap logoBitmap, String filePath) {
        boolean flag = false;
        try {
            // A null or empty string returns false before any encoding, so no file is created or
            // touched.
            if (qrStr == null || "".equals(qrStr)) {
                return false;
            }
            //定义必要的二维码参数（编码方式、容错率）
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H keeps the code readable with about 30% of its modules lost, which leaves
            // room for a logo covering the centre.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            QRCodeWriter writer = new QRCodeWriter();
            // width and height are the output size in pixels; the loops below read only width by
            // height cells from the matrix.
            BitMatrix matrix = writer.encode(
                    qrStr,                      //二维码内容
                    BarcodeFormat.QR_CODE,      //二维码格式
                    width,                         //宽度
                    height,                        //高度
                    hints);                     //二维码的设置、容错

            //保存二维码
            int[] pixels = new int[width * height];
            // Copies in row-major order: the module at (x=j, y=i) goes to index i*width+j, set
            // modules become opaque black and the rest opaque white. With width 3, the module at
            // x=2, y=1 lands at index 5.
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    if (matrix.get(j, i)) {
                        pixels[i * width + j] = 0xff000000;
                    } else {
                        pixels[i * width + j] = 0xffffffff;
                    }
                }
            }

            Bitmap qrcodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            qrcodeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            // The logo is drawn only when one is given; with logoBitmap null, the plain code is
            // saved.
            if (logoBitmap != null) {
                qrcodeBitmap = overlayCenteredBitmap(qrcodeBitmap, logoBitmap);
            }
            if (qrcodeBitmap != null) {
                // Opening the stream creates or truncates the file at filePath, and the finally
                // block closes it even if compress throws.
                FileOutputStream fos = new FileOutputStream(filePath);
                boolean compressed;
                try {
                    compressed = qrcodeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } finally {
                    fos.close();
                }
                // The method returns true only if the code reached the file; a false from compress
                // reaches the caller as false.
                flag = compressed;
            }
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 根据所给字符串生成二维码
     *
     * @param qrStr
     * @param width
     * @param height
     * @return
     */
    public static Bitmap createQrCodeBitmap(String qrStr, int width, int height) {
        Bitmap qrcodeBitmap = null;
        try {
            // TextUtils.isEmpty treats null and "" alike, so both return null without encoding.
            if (TextUtils.isEmpty(qrStr))
                return null;
            //定义必要的二维码参数（编码方式）
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            // Only the character set is given here, so ZXing applies its default error-correction
            // level rather than H.
            hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");

            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(
                    qrStr,                      //二维码内容
                    BarcodeFormat.QR_CODE,      //二维码格式
                    width,                         //宽度
                    height,                        //高度
                    hst);                     //二维码的设置

            //保存二维码
            int[] pixels = new int[width * height];
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    if (matrix.get(j, i)) {
                        pixels[i * width + j] = 0xff000000;
                    } else {
                        pixels[i * width + j] = 0xffffffff;
                    }
                }
            }

            qrcodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            qrcodeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return qrcodeBitmap;
    }

    /**
     * 将logo放置到二维码中间
     *
     * @param backBitmap
     * @param frontBitmap
     * @return
     */
    private static Bitmap overlayCenteredBitmap(Bitmap backBitmap, Bitmap frontBitmap) {
        // With no code image there is nothing to draw on, so the result is null; with no logo, the
        // code image is returned unchanged.
        if (backBitmap == null)
            return null;

        if (frontBitmap == null)
            return backBitmap;

        int backBitmapWidth = backBitmap.getWidth();
        int backBitmapHeight = backBitmap.getHeight();
        int frontBitmapWidth = frontBitmap.getWidth();
        int frontBitmapHeight = frontBitmap.getHeight();

        // A code image of zero size gives null, and a logo of zero size returns the code image as
        // it is.
        if (backBitmapWidth == 0 || backBitmapHeight == 0)
            return null;
        if (frontBitmapWidth == 0 || frontBitmapHeight == 0)
            return backBitmap;

        // The factor that makes the logo one fifth as wide as the code. For a 500 px code and a
        // 200 px logo, ratio = (500/5)/200 = 0.5, so the logo is drawn 100 px wide.
        float ratio = (backBitmapWidth * 1.0F / 5) / frontBitmapWidth;

        // Drawing happens on a new bitmap, so the code bitmap passed in is left untouched.
        Bitmap resultBitmap = Bitmap.createBitmap(backBitmapWidth, backBitmapHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(resultBitmap);
            canvas.drawBitmap(backBitmap, 0, 0, null);
            // Scaling about the centre of the code, with the logo's own centre placed there, keeps
            // the shrunk logo centred. With 500 and 200, the logo's left edge at 150 maps to
            // 250+(150-250)*0.5=200 and its right edge at 350 maps to 300.
            canvas.scale(ratio, ratio, backBitmapWidth / 2, backBitmapHeight / 2);
            canvas.drawBitmap(frontBitmap, (backBitmapWidth - frontBitmapWidth) / 2, (backBitmapHeight - frontBitmapHeight) / 2, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
            return resultBitmap;
        } catch (Exception e) {
            e.getStackTrace();
        }
        return null;
    }
}
