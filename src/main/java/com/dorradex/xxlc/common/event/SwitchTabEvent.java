/*
 * The default of 2 is always overwritten, because the only constructor assigns tabIndex.
 */
package com.dorradex.xxlc.common.event;

/**
 * 切换tab事件
 */
public class SwitchTabEvent {
    public int tabIndex =2;

    public SwitchTabEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
