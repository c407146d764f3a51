package com.dorradex.xxlc.bean;

/**
 * ClassName: DoRecharge
 */

public class DoRecharge {
    /**
     * Every field is a String, including money_order and valid_order. The snake_case names are
     * kept verbatim, so renaming one changes its key under name-based serialization.
     */
    public String acct_name;    //    收款方户名
    public String back_url;    //    回调通知地址
    public String bank_code;    //    银行编码
    public String busi_partner;    //    商户类型
    public String card_no;    //    卡号
    public String dt_order;    //    交易时间
    public String flag_modify;    //    支付方式（默认）
    public String id_no;    //    身份证号
    public String id_type;    //    证件类型
    public String info_order;    //    订单信息
    public String key;    //    软文码
    public String money_order;    //    转账金额
    public String name_goods;    //    商品名称
    public String no_agree;    //    签约协议号
    public String no_order;    //    订单编号
    public String notify_url;    //    异步地址
    public String oid_partner;
    public String pay_type;    //    转账类型
    public String risk_item;    //    风险控制参数
    public String sign;    //    签名
    public String sign_type;    //    签名方式
    public String timestamp;    //    时间
    public String url_order;    //    订单地址
    public String url_return;    //    回调url
    public String user_id;    //    商户编号
    public String userreq_ip;    //    用户ip
    public String valid_order;    //    订单有效分钟数
    public String version;    //    版本号

}
