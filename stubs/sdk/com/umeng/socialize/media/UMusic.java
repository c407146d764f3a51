// Stand-in for UMusic of the umeng social share SDK (com.umeng.socialize), which no registry
// serves: a music link to share.
package com.umeng.socialize.media;

public class UMusic {
    private final String url;

    public UMusic(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}
