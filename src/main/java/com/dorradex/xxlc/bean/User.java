/*
 * Plain holder of public fields with no methods; unlike the Parcelable beans beside it, it has no
 * parcel support, and each field stays 0 or null until set.
 */
package com.dorradex.xxlc.bean;

public class User {
    public int userId;
    public String username;
    public int autoInvestStatus;
    public String mobile;
    public int vip;
    public String realname;
    public String identifyCard;
    public int realnameStatus;
    public int bankStatus;
    public String surveyType;
    public int surveyStatus;
    public String cardNo;
    public String bankName;
    public String bankMobile;
    public String cardId;
    public int openAccountStatus;
    public String pictureUrl;
    public String bankLogo;
    public String token;
    public int isTradPassword;
}
