/*
 * Holds one public int, msgRest, set by the constructor and not validated.
 */
package com.dorradex.xxlc.common.event;

public class MsgRestEvent {
    public int msgRest;

    public MsgRestEvent(int msgRest) {
        this.msgRest = msgRest;
    }
}
