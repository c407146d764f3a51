package com.dorradex.xxlc.bean;

/**
 * @ClassName Coupon
 * @Description 优惠券实体类
 */

public class Coupon {

    public String addip;//    创建时添加的IP地址
    public long addtime;//    创建时的时间
    /**
     * Money fields are Strings. Parse them before comparing, since text order puts "10.00" before
     * "9.00".
     */
    public String amount;//    抵扣金额,以万元为单位(例：0.50 表示五百元)
    public String couponName;//    优惠券名称
    public int couponType;//    0 普通红包 1 美金红包
    public long expiredTime;//    优惠券过期时间
    public int golds;//    美金抵用量
    public int id;//    自增主键
    public int investId;//    投资id（预留字段）
    public String maxAmount;//    最高投资金额,以万元为单位(例：0.50 表示五百元),当为0时说明没有最高投资金额限制,可以用于所有标的
    public int maxDay;//    最高可用日期，例如：设置为7，优惠券用户领取后的7天内有用
    public String requireAmount;//    最少投资金额,以万元为单位(例：0.50 表示五百元)
    public int requireItemCycle;//    可用的标的最低周期 专用 "美金红包"的字段
    public int status;//    优惠券状态(0:未使用,1:预约中,2:锁定,3:已使用,4:已取消)
    public String term;//    期数/天数(例:1)
    public String useTime;//    优惠券使用时间
    public int userId;//    用户id
    public String way;//    0期 1天
}
