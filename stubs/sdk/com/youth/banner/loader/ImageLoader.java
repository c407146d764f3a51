// Stand-in for ImageLoader of the youth banner library 1.4 (com.youth.banner), which no registry
// serves: the app's hook that puts one banner image into its view.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, View imageView);
}
