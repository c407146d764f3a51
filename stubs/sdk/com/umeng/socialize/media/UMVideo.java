// Stand-in for UMVideo of the umeng social share SDK (com.umeng.socialize), which no registry
// serves: a video link to share.
package com.umeng.socialize.media;

public class UMVideo {
    private final String url;

    public UMVideo(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}
