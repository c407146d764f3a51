/*
 * An immutable image request. Builder collects the url, placeholder resource and target view, and
 * build copies them into the request's package-private fields.
 */
package com.belrovio.widget.imageloader;

import android.widget.ImageView;

/**
 * One image request for ImageLoaderUtil: the url, the placeholder shown meanwhile, the target view.
 */
public class ImageLoader {

    /**
     * Fields left unset on the builder stay null, or 0 for the placeholder; build does no checks.
     */
    final String url;
    final int placeholderRes;
    final ImageView imageView;

    private ImageLoader(Builder builder) {
        url = builder.url;
        placeholderRes = builder.placeholderRes;
        imageView = builder.imageView;
    }

    public static class Builder {
        private String url;
        private int placeholderRes;
        private ImageView imageView;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPlaceholderRes(int placeholderRes) {
            this.placeholderRes = placeholderRes;
            return this;
        }

        public Builder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        /**
         * Each call makes a new request from the builder's current values, so later setter calls
         * do not change requests already built.
         */
        public ImageLoader build() {
            return new ImageLoader(this);
        }
    }
}
