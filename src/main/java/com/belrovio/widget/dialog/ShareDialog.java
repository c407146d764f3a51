/*
 * Shows a share sheet at the bottom of the screen whose buttons send the media set on it to one
 * social platform through the ShareAction API. The status argument given to newInstance picks the
 * plain share layout or the invite layout, which adds a QR button. Callers set media with the
 * chaining setters and a ShareListener before a click. A platform click asks for storage
 * permission, then shares each non-null media and reports results through shareCallback. Every
 * click closes the sheet.
 */
package com.belrovio.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.R;
import com.belrovio.util.PermissionUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

public class ShareDialog extends BaseDialogFragment implements View.OnClickListener {

    LinearLayout wechatButton;
    LinearLayout wxCircleButton;
    LinearLayout qqButton;
    LinearLayout qzoneButton;
    LinearLayout sinaButton;
    LinearLayout qrButton;
    TextView titleView;
    TextView cancel;
    ImageView close;
    /**
     * Receives result codes: 1 done, 0 cancelled, -1 failed with a message, 2 QR chosen; it may
     * stay null, and then results are dropped.
     */
    ShareListener shareListener;
    private UMWeb webMedia;
    private UMImage imageMedia;
    private UMusic musicMedia;
    private UMVideo videoMedia;
    private int status;//状态 0为分享布局，其他为邀请布局


    public static ShareDialog newInstance(int status) {
        ShareDialog dialog = new ShareDialog();
        Bundle b = new Bundle();
        // Status travels in the arguments bundle, so getLayoutResId can also read it from a
        // recreated fragment.
        b.putInt("status", status);
        dialog.setArguments(b);
        return dialog;
    }

    @Override
    protected int getThemeResId() {
        return Theme.dialogStyle;
    }

    @Override
    protected int getLayoutResId() {
        // Status is read here because the base class calls this hook before initViews, which
        // depends on it to decide whether the QR button exists.
        status = getArguments().getInt("status");
        return status == 0 ? R.layout.dialog_share : R.layout.dialog_share_invite;
    }

    @Override
    protected void initViews() {

        close = (ImageView) rootView.findViewById(R.id.close);
        titleView = (TextView) rootView.findViewById(R.id.share_title);
        cancel = (TextView) rootView.findViewById(R.id.cancel_action);
        wechatButton = (LinearLayout) rootView.findViewById(R.id.wechat);
        wxCircleButton = (LinearLayout) rootView.findViewById(R.id.wxcircle);
        qqButton = (LinearLayout) rootView.findViewById(R.id.qq);
        qzoneButton = (LinearLayout) rootView.findViewById(R.id.qzone);
        sinaButton = (LinearLayout) rootView.findViewById(R.id.sina);

        // Only the invite layout has the QR button; in the share layout qrButton stays null.
        if (status != 0) {
            qrButton = (LinearLayout) rootView.findViewById(R.id.qr);

            qrButton.setOnClickListener(this);
        }

        cancel.setOnClickListener(this);
        wechatButton.setOnClickListener(this);
        wxCircleButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        qzoneButton.setOnClickListener(this);
        sinaButton.setOnClickListener(this);
        close.setOnClickListener(this);
    }


    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View view) {
        // Cancel and close fall through to dismiss alone; a platform button starts share2, whose
        // permission answer arrives after the sheet is gone.
        if (view.getId() != R.id.cancel_action) {
            if (view.getId() == R.id.wechat) {
                share2(SHARE_MEDIA.WEIXIN);
            } else if (view.getId() == R.id.wxcircle) {
                share2(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else if (view.getId() == R.id.qq) {
                share2(SHARE_MEDIA.QQ);
            } else if (view.getId() == R.id.qzone) {
                share2(SHARE_MEDIA.QZONE);
            } else if (view.getId() == R.id.sina) {
                share2(SHARE_MEDIA.SINA);
            } else if (view.getId() == R.id.qr) {
                if (shareListener != null) {
                    // The QR choice carries no platform or message, only code 2.
                    shareListener.onShareResult(2, null, null);
                }
            }
        }

        dismiss();
    }


    /**
     * Setters return this for chaining; media must be set before the user taps a platform.
     */
    public ShareDialog setWebMedia(UMWeb media) {
        this.webMedia = media;

        return this;
    }

    public ShareDialog setImageMedia(UMImage media) {
        this.imageMedia = media;

        return this;
    }

    public ShareDialog setMusicMedia(UMusic media) {
        this.musicMedia = media;

        return this;
    }

    public ShareDialog setVideoMedia(UMVideo media) {
        this.videoMedia = media;

        return this;
    }

    /**
     * Turns SDK callbacks into ShareListener codes, reading shareListener each time, so a listener
     * set later is still used.
     */
    private UMShareListener shareCallback = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (shareListener != null) {
                shareListener.onShareResult(1, share_media, null);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (shareListener != null) {
                // A missing throwable still yields the fixed text, while a throwable's own message
                // may itself be null.
                shareListener.onShareResult(-1, share_media, throwable == null ? "unkonw error" : throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (shareListener != null) {
                shareListener.onShareResult(0, share_media, null);
            }
        }
    };

    private void share2(final SHARE_MEDIA platform) {
        // The sheet is gone when a grant answers, so the share goes out from the activity it had.
        final Activity activity = getActivity();
        // Sharing waits for READ_EXTERNAL_STORAGE; on denial nothing is shared and the listener
        // hears nothing.
        PermissionUtil.getInstance().requestPermissions(activity, new PermissionUtil.PermissionChecker() {
            @Override
            public void onPermissionGranted(String s, int i) {
                // Each non-null media is sent as its own ShareAction, so setting web and image
                // media sends two shares to the same platform, each reporting through
                // shareCallback.
                if (webMedia != null) {
                    new ShareAction(activity)
                            .withMedia(webMedia)
                            .setPlatform(platform)
                            .setCallback(shareCallback)
                            .share();
                }

                if (imageMedia != null) {
                    new ShareAction(activity)
                            .withMedia(imageMedia)
                            .setPlatform(platform)
                            .setCallback(shareCallback)
                            .share();
                }

                if (musicMedia != null) {
                    new ShareAction(activity)
                            .withMedia(musicMedia)
                            .setPlatform(platform)
                            .setCallback(shareCallback)
                            .share();
                }

                if (videoMedia != null) {
                    new ShareAction(activity)
                            .withMedia(videoMedia)
                            .setPlatform(platform)
                            .setCallback(shareCallback)
                            .share();
                }
            }

            @Override
            public void onPermissionDenied(String s, int i) {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    public void setShareListener(ShareListener shareListener) {
        // May be called before or after showing, since the callbacks look the listener up when
        // they fire.
        this.shareListener = shareListener;
    }


    public interface ShareListener {
        void onShareResult(int code, SHARE_MEDIA share_media, String errormsg);
    }
}
