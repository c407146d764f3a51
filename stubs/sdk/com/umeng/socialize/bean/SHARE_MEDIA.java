// Stand-in for SHARE_MEDIA of the umeng social share SDK (com.umeng.socialize), which no registry
// serves: the platforms the share sheet offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
