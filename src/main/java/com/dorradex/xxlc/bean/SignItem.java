/*
 * Plain holder whose two constructors fill separate fields, one setting day, type and hasSign and
 * the other leftRes, leftStr, txtStr and isDone; every other field keeps its default.
 */
package com.dorradex.xxlc.bean;

public class SignItem {
    public boolean hasSign, isDone;
    public int day, type, maxMonth, maxSignDays, todaySign;
    public int fiveSign, tenSign, twentySign;
    public int leftRes;
    public String leftStr, txtStr;
    public String sign;

    public SignItem(int day, int type, boolean hasSign) {
        this.day = day;
        this.hasSign = hasSign;
        this.type = type;
    }

    public SignItem(int leftRes, String leftStr, String txtStr, boolean isDone) {
        this.leftRes = leftRes;
        this.leftStr = leftStr;
        this.txtStr = txtStr;
        this.isDone = isDone;
    }

}
