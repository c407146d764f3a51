/*
 * Adapts the banner library's ImageLoader to PicUtils. A String path is loaded as an image address
 * without a placeholder, and any other value is cast to an Integer resource id.
 */
package com.dorradex.xxlc.business.tabhome;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dorradex.xxlc.util.PicUtils;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, View imageView) {
        // Casts to ImageView, so the banner must supply ImageView items.
        loadImage(context, path, (ImageView) imageView);
    }

    public void loadImage(Context context, Object path, ImageView imageView) {
        if (path instanceof String) {
            PicUtils.loadImageWithoutPlaceholder(context,imageView,(String) path);
        } else {
            PicUtils.loadImageResource(context, imageView, (Integer) path);
        }
    }

}
