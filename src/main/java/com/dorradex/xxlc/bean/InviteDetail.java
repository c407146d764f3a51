/*
 * Plain holder for four public summary values, with no Parcel support.
 */
package com.dorradex.xxlc.bean;

public class InviteDetail {

    public int inviteNum;
    public String income;
    public int investNum;
    public int unInvestNum;

}
