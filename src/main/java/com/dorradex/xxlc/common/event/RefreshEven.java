/*
 * Holds one public boolean, refresh, set by the constructor.
 */
package com.dorradex.xxlc.common.event;

/**
 * 我的信息刷新
 */
public class RefreshEven {
    public boolean refresh;

    public RefreshEven(boolean refresh) {
        this.refresh = refresh;
    }
}
