package com.dorradex.xxlc.bean;

/**
 * ClassName: Bank
 */

public class Bank {
    public String orderNo;
    public int actualAmount;    //    实际入帐金额
    public String addip;
    public long addtime;    //    数据添加时间
    public String agreementNo;    //    签约协议号
    public String area;    //    银行开户地区(区)
    public long auditTime;    //    绑卡时间
    public String bankCode;
    public String bankLogo;    //    logo
    public String bankName;    //    银行名称
    public String cardNo;    //    卡号
    public int cashAmount;    //    取现金额
    public String city;    //    银行开户地区(市)
    /**
     * Limits pair a String number with a unit code. For example, dayLimit "100" with dayLimitUnit
     * 1 means 100 × 10,000 = 1,000,000 yuan, and with unit 0 it means 100 yuan.
     */
    public String dayLimit;    //    单日限额(例:100)
    public int dayLimitUnit;    //    单日限额单位(0元,1万,2百万,3千万)
    public int feeAmount;    //    手续费
    public int id;    //    主键
    public String mobile;
    public String monthLimit;    //    单月限额(例:100)
    public int monthLimitUnit;    //    单月限额单位(0元,1万,2百万,3千万)
    public String province;    //    银行开户地区(省)
    public String realname;
    public String remark;
    public String singleLimit;    //    单次限额(例:100)
    public int singleLimitUnit;    //    单次限额单位(0元,1万,2百万,3千万)
    public int status;
    public String subBranch;    //    银行开户地区(镇)
    public int type;
    public int userId;    //    充值的用户id

}
