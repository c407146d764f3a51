/*
 * Plain public-field holder for one lottery prize entry, with no logic; every field is read and
 * written directly.
 */
package com.dorradex.xxlc.bean;

public class Lottery{
    public int id;
    public String activeName;
    public String origNum;
    public int amount;
    public int rewardLimit;
    public String goodsName;
    public String requireAmount;
    public long expiredTime;
    public int goodsRate;
    public int number;
    public int wardType;
    public int isRealObject;
    public int isLast;
    public String investAmount;
}
