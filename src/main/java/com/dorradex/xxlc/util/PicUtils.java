/*
 * Loads images into an ImageView with Glide; each method chooses a placeholder drawable and
 * decides what to do when the url is missing. One method instead builds a request for the
 * ImageLoaderUtil wrapper, and loadBitmap hands a decoded Bitmap to a callback. Every Glide method
 * except loadBitmap does nothing when context is null. Among the url methods, only loadAvatar and
 * loadDefaultImage show a fallback drawable for a null or empty url; the rest leave the view as it
 * was.
 */
package com.dorradex.xxlc.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.belrovio.widget.imageloader.ImageLoader;
import com.belrovio.widget.imageloader.ImageLoaderUtil;
import com.dorradex.xxlc.R;

public class PicUtils {

    /**
     * A null or empty url starts no request, so the view keeps whatever image it already held.
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        if (context != null) {
            if (url != null && !"".equals(url)) {
                Glide.with(context)
                        .load(url)
                        .crossFade()
                        .placeholder(R.mipmap.ic_launcher)
                        .into(imageView);
            }
        }
    }

    public static void loadAvatar(Context context, ImageView imageView, String url) {
        if (context != null) {
            if (url != null && !"".equals(url)) {
                // crossFade fades from the placeholder into the loaded image once it arrives.
                Glide.with(context)
                        .load(url)
                        .crossFade()
                        .placeholder(R.mipmap.icon_avart0)
                        .into(imageView);
            } else {
                // A missing url shows the default avatar at once, with no Glide request.
                if (imageView != null) {
                    imageView.setImageResource(R.mipmap.icon_avart0);
                }
            }
        }
    }

    public static void loadDefaultImage(Context context, ImageView imageView, String url) {
        if (context != null) {
            if (url != null && !"".equals(url)) {
                Glide.with(context)
                        .load(url)
                        .crossFade()
                        .placeholder(R.mipmap.icon_defult)
                        .into(imageView);
            } else {
                // As in loadAvatar, a missing url sets icon_defult directly instead of loading
                // anything.
                if (imageView != null) {
                    imageView.setImageResource(R.mipmap.icon_defult);
                }
            }
        }
    }

    /**
     * With no placeholder, the view shows its previous content until the image arrives.
     */
    public static void loadImageWithoutPlaceholder(Context context, ImageView imageView, String url) {
        if (context != null) {
            if (url != null && !"".equals(url)) {
                Glide.with(context)
                        .load(url)
                        .crossFade()
                        .into(imageView);
            }
        }
    }

    /**
     * resourceId is passed straight to placeholder, so the caller chooses the drawable.
     */
    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String url, int resourceId) {
        if (context != null) {
            if (url != null && !"".equals(url)) {
                Glide.with(context)
                        .load(url)
                        .crossFade()
                        .placeholder(resourceId)
                        .into(imageView);
            }
        }
    }

    /**
     * 0 is never a valid Android resource id, so it is treated as no image and the call does
     * nothing.
     */
    public static void loadImageResource(Context context, ImageView imageView, int resourceId) {
        if (context != null) {
            if (resourceId != 0) {
                Glide.with(context)
                        .load(resourceId)
                        .crossFade()
                        .into(imageView);
            }
        }
    }

    /**
     * Makes the same request as loadImage: the launcher icon as placeholder, and nothing for a
     * missing url.
     */
    public static void loadImageWithLauncher(Context context, ImageView imageView, String url) {
        if (context != null) {
            if (url != null && !"".equals(url)) {
                Glide.with(context)
                        .load(url)
                        .crossFade()
                        .placeholder(R.mipmap.ic_launcher)
                        .into(imageView);
            }
        }
    }

    /**
     * Also identical to loadImage, with the launcher icon as placeholder.
     */
    public static void loadImageWithLauncherPlaceholder(Context context, ImageView imageView, String url) {
        if (context != null) {
            if (url != null && !"".equals(url)) {
                Glide.with(context)
                        .load(url)
                        .crossFade()
                        .placeholder(R.mipmap.ic_launcher)
                        .into(imageView);
            }
        }
    }

    /**
     * There is no check on context or url here; how null or empty values are handled is left to
     * ImageLoaderUtil.
     */
    public static void loadImageWithImageLoader(Context context, ImageView imageView, String url) {
        ImageLoader imageLoader =new ImageLoader.Builder()
                .setUrl(url)
                .setPlaceholderRes(R.mipmap.ic_launcher)
                .setImageView(imageView)
                .build();

        ImageLoaderUtil.getInstance().load(context,imageLoader);
    }


    /**
     * Decodes url to a Bitmap with no animation. callback is a raw SimpleTarget, and only
     * onResourceReady is passed on to it, so it never hears about failures. context is not
     * null-checked.
     */
    public static void loadBitmap(Context context, String url, SimpleTarget callback) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .dontAnimate()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (callback != null) {
                            callback.onResourceReady(bitmap, glideAnimation);
                        }
                    }
                });
    }
}
