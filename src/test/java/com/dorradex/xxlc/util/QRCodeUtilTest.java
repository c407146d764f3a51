/*
 * Checks QRCodeUtil by drawing a 300 by 300 code for a link and decoding it back with ZXing, and
 * checks that empty text gives no bitmap at all.
 */
package com.dorradex.xxlc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QRCodeUtilTest {

    @Test
    public void drawnCodeDecodesBackToTheLink() throws Exception {
        String link = "http://127.0.0.1/invite?code=13800000000";
        Bitmap bitmap = QRCodeUtil.createQrCodeBitmap(link, 300, 300);
        int[] pixels = new int[300 * 300];
        // The pixels are read row by row with a stride of 300, as ARGB ints, which is the layout
        // RGBLuminanceSource takes.
        bitmap.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, pixels)));
        assertEquals(link, new QRCodeReader().decode(binary).getText());
    }

    @Test
    public void emptyTextDrawsNothing() {
        // Empty text gives null, not a blank bitmap.
        assertNull(QRCodeUtil.createQrCodeBitmap("", 300, 300));
    }
}
