/*
 * Loads a request's url into its imageView through Glide, showing placeholderRes until the image
 * arrives; one eagerly created shared instance serves every caller.
 */
package com.belrovio.widget.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Loads ImageLoader requests with Glide.
 */
public class ImageLoaderUtil {

    private static final ImageLoaderUtil INSTANCE = new ImageLoaderUtil();

    public static ImageLoaderUtil getInstance() {
        return INSTANCE;
    }

    public void load(Context context, ImageLoader request) {
        Glide.with(context).load(request.url).placeholder(request.placeholderRes).into(request.imageView);
    }
}
