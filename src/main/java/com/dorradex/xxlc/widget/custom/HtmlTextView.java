/*
 * Shows an HTML string as styled text with clickable links, using Html.fromHtml and an image
 * getter chosen by a flag. UrlImageGetter returns an empty placeholder drawable at once and loads
 * the bitmap through PicUtils with a Glide target. When the bitmap arrives it is scaled to the
 * screen width and stored in the placeholder, and the text is set again so the new bounds are laid
 * out. LocalImageGetter returns null for every image source.
 */
package com.dorradex.xxlc.widget.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.TextView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dorradex.xxlc.util.PicUtils;

import java.io.InputStream;
import java.util.Scanner;

import org.xml.sax.XMLReader;

public class HtmlTextView extends TextView {
    public static final boolean DEBUG = false;
    public static final String TAG = "HtmlTextView";

    public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public HtmlTextView(Context context) {
        super(context);
    }

    private static String readStream(InputStream is) {
        // The "\\A" delimiter matches only the start of input, so the whole stream is read as one
        // token. An empty stream returns "".
        Scanner s = new Scanner(is).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

    /**
     * Sets the specified html text on this text view and enables link handling.
     *
     * @param rawHtml         html source
     * @param mapRemoteFormat whether images are resolved by the local image getter instead of
     *                        being loaded from their urls
     */
    public void setHtmlText(String rawHtml, boolean mapRemoteFormat) {

        Html.ImageGetter imgGetter = mapRemoteFormat ?
                new LocalImageGetter(getContext()) : new UrlImageGetter(this, getContext());


        setGravity(Gravity.TOP | Gravity.LEFT);
        setMovementMethod(ScrollingMovementMethod.getInstance());
        // The later call replaces the earlier one, so LinkMovementMethod is the one in effect.
        setMovementMethod(LinkMovementMethod.getInstance());
        // No tag handler is passed, so tags Html does not support are left to its default
        // handling.
        setText(Html.fromHtml(rawHtml, imgGetter, null));
    }

    public class UrlImageGetter implements Html.ImageGetter {
        Context context;
        TextView textView;
        /**
         * Width of the display in pixels, the target width for every loaded image.
         */
        int width;

        public UrlImageGetter(TextView t, Context context) {
            this.context = context;
            this.textView = t;
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            width = dm.widthPixels;
        }

        @Override
        public Drawable getDrawable(String source) {
            // Returned before loading finishes; until its bounds are set, it takes no space in the
            // text.
            final UrlDrawable urlDrawable = new UrlDrawable();
            PicUtils.loadBitmap(getContext(), source, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(final Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {

                    // 计算缩放比例
                    float scale = (float) UrlImageGetter.this.width / bitmap.getWidth();
                    Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);

                    Bitmap newBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                    urlDrawable.bitmap = newBmp;
                    urlDrawable.setBounds(0, 0, newBmp.getWidth(), newBmp.getHeight());
                    // Force a redraw by setting it to the textView.
                    // This is to handle images which get fetched after
                    // the text has been rendered once.
                    textView.invalidate();
                    // Setting the same text again makes the view lay out the image span with the
                    // drawable's new bounds.
                    textView.setText(textView.getText());
                }
            });

            return urlDrawable;
        }

        /**
         * Draws the stored bitmap at the drawable's origin and draws nothing until the bitmap has
         * loaded.
         */
        public class UrlDrawable extends BitmapDrawable {
            protected Bitmap bitmap;

            @Override
            public void draw(Canvas canvas) {
                // override the draw to facilitate refresh function later
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, 0, 0, getPaint());
                }
            }
        }
    }

    private class LocalImageGetter implements Html.ImageGetter {


        public LocalImageGetter(Context context) {


        }


        @Override
        public Drawable getDrawable(String source) {
            return null;
        }
    }


    private class HtmlTagHandler implements Html.TagHandler {

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        }
    }


}
