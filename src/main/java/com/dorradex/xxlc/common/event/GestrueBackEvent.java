/*
 * Holds one public int, gestureType, set by the constructor and not validated.
 */
package com.dorradex.xxlc.common.event;

public class GestrueBackEvent {
    public  int gestureType;

    public GestrueBackEvent(int gestureType) {
        this.gestureType = gestureType;
    }
}
