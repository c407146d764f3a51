/*
 * Holds one public int, useable, set by the constructor and not validated.
 */
package com.dorradex.xxlc.common.event;

public class ExchangeEvent {
    public int useable;

    public ExchangeEvent(int useable) {
        this.useable = useable;
    }
}
