package com.dorradex.xxlc.bean;

/**
 * @ClassName AutoInvest
 * @Description 自动投资
 */

public class AutoInvest {
    /**
     * Plain holder, not Parcelable. Amount, rate and term are whole ints.
     */
    public int amount;//    円为单位
    public String itemType;// 	表示借款类型
    public int rate;//    年化
    public int status;//    自动投标标志,1:自动投标处于启动状态；0:自动投标处于取消状态；99自动投标异常
    public int stayAmount;//    为负数表示未注册自动投标
    public int term;//    时限
    public int userId;//    用户id


}
