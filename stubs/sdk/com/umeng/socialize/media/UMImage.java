// Stand-in for UMImage of the umeng social share SDK (com.umeng.socialize), which no registry
// serves: an image from the app's resources, shared as its android.resource:// uri.
package com.umeng.socialize.media;

import android.content.Context;
import android.net.Uri;

public class UMImage {
    private final Uri uri;

    public UMImage(Context context, int resId) {
        uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
    }

    public Uri asUri() {
        return uri;
    }
}
