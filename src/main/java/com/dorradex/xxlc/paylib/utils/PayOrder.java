package com.dorradex.xxlc.paylib.utils;

import java.io.Serializable;

/**
 * The order the server sends for a recharge (UserApi.recharge), handed as JSON to the pay
 * plug-in. The field names follow the recharge order in bean.DoRecharge.
 */
public class PayOrder implements Serializable {
    public String no_order;    //    订单编号
    public String dt_order;    //    交易时间
    public String money_order;    //    充值金额
    public String user_id;    //    用户编号
}
