// Stand-in for ShareAction of the umeng social share SDK (com.umeng.socialize), which no registry
// serves. share() hands the media to the system share sheet (Intent.ACTION_SEND started from the
// activity) and reports onStart, then onResult, or onError when no activity can take it.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private String title;
    private String text;
    private Uri image;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        title = web.getTitle();
        String description = web.getDescription() == null ? "" : web.getDescription().trim();
        text = description.isEmpty() ? web.toUrl() : description + "\n" + web.toUrl();
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image.asUri();
        return this;
    }

    public ShareAction withMedia(UMusic music) {
        text = music.toUrl();
        return this;
    }

    public ShareAction withMedia(UMVideo video) {
        text = video.toUrl();
        return this;
    }

    /**
     * In this stub the platform only labels the callbacks; the SDK sends the share to that
     * platform's own app.
     */
    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (image != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, image);
        } else {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        try {
            if (activity == null) {
                throw new ActivityNotFoundException("no activity to share from");
            }
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
            return;
        }
        // In this stub onResult follows as soon as the share sheet starts, whatever the user does
        // next. The SDK reports onResult when the platform confirms the share, and onCancel when
        // the user backs out.
        if (callback != null) {
            callback.onResult(platform);
        }
    }
}
