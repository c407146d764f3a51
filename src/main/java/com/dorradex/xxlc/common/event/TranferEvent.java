/*
 * Holds one integer status value, supplied through the constructor.
 */
package com.dorradex.xxlc.common.event;

public class TranferEvent {
    public int status;
    public TranferEvent(int status){
        this.status =status;
    }
}
