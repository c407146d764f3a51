/*
 * Holds one public double, amount, set by the constructor.
 */
package com.dorradex.xxlc.common.event;

public class TaskEvent {
    public double amount;

    public TaskEvent(double amount) {
        this.amount = amount;
    }
}
