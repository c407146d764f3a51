/*
 * Holds one public String, url, stored as given, so it may be null.
 */
package com.dorradex.xxlc.common.event;

public class UploadEvent {
    public String url;

    public UploadEvent(String url) {
        this.url = url;
    }
}
