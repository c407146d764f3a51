/*
 * Draws a bitmap stretched to the drawable's bounds and rounds only the corners selected by a bit
 * mask. onBoundsChange rescales the bitmap shader to fill the bounds. draw paints a rounded
 * rectangle with that shader, then squares off each unselected corner by painting a radius-sized
 * rectangle over it. Alpha and colour filter are applied to the single shared paint.
 */
package com.dorradex.xxlc.widget.custom;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Drawable which makes the corners of a {@link Bitmap} rounded. It is also possible to disable a
 * rounded corner(s).
 */
public class FlexibleRoundedDrawable extends Drawable {

    /**
     * The corner flags are separate bits combined with OR. CORNER_TOP_LEFT | CORNER_TOP_RIGHT
     * gives 3, which rounds only the top corners.
     */
    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 1 << 1;
    public static final int CORNER_BOTTOM_LEFT = 1 << 2;
    public static final int CORNER_BOTTOM_RIGHT = 1 << 3;
    public static final int CORNER_ALL = CORNER_TOP_LEFT | CORNER_TOP_RIGHT | CORNER_BOTTOM_LEFT
            | CORNER_BOTTOM_RIGHT;

    protected final float cornerRadius;
    protected final BitmapShader shader;
    private int cornerFlags;

    protected final RectF bitmapRect;
    protected final RectF viewBounds = new RectF();

    protected final Paint paint;

    public FlexibleRoundedDrawable(Bitmap bitmap, int radius, int flags) {
        cornerRadius = radius;
        cornerFlags = flags;

        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The bounds are stored at the origin, not at bounds.left and bounds.top, so drawing
        // starts at the canvas origin.
        viewBounds.set(0, 0, bounds.width(), bounds.height());

        // Resize the original bitmap to fit the new bound
        Matrix shaderMatrix = new Matrix();
        // FILL scales each axis on its own: a 100x50 bitmap in 200x200 bounds is scaled by 2
        // across and 4 down.
        shaderMatrix.setRectToRect(bitmapRect, viewBounds, Matrix.ScaleToFit.FILL);
        shader.setLocalMatrix(shaderMatrix);
    }

    @Override
    public void draw(Canvas canvas) {
        // Draw rounded rect for all corners at first
        canvas.drawRoundRect(viewBounds, cornerRadius, cornerRadius, paint);

        // Then draw corners which needs to be non-rounded
        int nonRoundedCorners = CORNER_ALL ^ cornerFlags;

        // Draw top left
        if ((nonRoundedCorners & CORNER_TOP_LEFT) != 0) {
            // The shader maps the same bitmap pixels, so each corner square shows the image
            // content that belongs there.
            canvas.drawRect(0, 0, cornerRadius, cornerRadius, paint);
        }
        // Draw top right
        if ((nonRoundedCorners & CORNER_TOP_RIGHT) != 0) {
            canvas.drawRect(viewBounds.right - cornerRadius, 0, viewBounds.right, cornerRadius,
                    paint);
        }
        // Draw bottom left
        if ((nonRoundedCorners & CORNER_BOTTOM_LEFT) != 0) {
            canvas.drawRect(0, viewBounds.bottom - cornerRadius, cornerRadius, viewBounds.bottom,
                    paint);
        }
        // Draw bottom right
        if ((nonRoundedCorners & CORNER_BOTTOM_RIGHT) != 0) {
            canvas.drawRect(viewBounds.right - cornerRadius, viewBounds.bottom - cornerRadius,
                    viewBounds.right, viewBounds.bottom, paint);
        }

    }

    @Override
    public int getOpacity() {
        // Translucent because the rounded corners leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

}
