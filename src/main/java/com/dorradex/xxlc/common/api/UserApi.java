package com.dorradex.xxlc.common.api;

import com.google.gson.JsonElement;
import com.dorradex.xxlc.bean.ApiResult;
import com.dorradex.xxlc.bean.AutoInvest;
import com.dorradex.xxlc.bean.Bank;
import com.dorradex.xxlc.bean.GoldClaz;
import com.dorradex.xxlc.bean.GoldItem;
import com.dorradex.xxlc.bean.OperationalClaz;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.bean.UserAcount;
import com.dorradex.xxlc.paylib.utils.PayOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * @description　用户相关接口
 */

public interface UserApi {


    /**
     * 获取金币兑换红包列表
     *
     * @param guessStatus
     * @param hotStatus
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/gold/couponByGoldsList")
    Observable<ApiResult<ArrayList<GoldItem>>> getGoldCoupons(@Field("guessStatus") Integer guessStatus, @Field("hotStatus") Integer hotStatus);

    /**
     * 提交意见
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/suggestion")
    Observable<ApiResult<JsonElement>> submitSuggestion(@Field("contact") String contact, @Field("content") String content, @Field("pics") String[] pics);


    /**
     * 上传文件
     *
     * @param image
     * @return
     */
    @Multipart
    @POST("/mobile/file/upload")
    Observable<ApiResult<JsonElement>> uploadFile(@Part MultipartBody.Part image);


    /**
     * 活期充值
     *
     * @param userId
     * @param amount
     * @param rechargeType
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/account/quickRecharge")
    Observable<ApiResult<JsonElement>> quickRecharge(@Field("userId") int userId, @Field("payAmount") String amount, @Field("acType") int rechargeType);


    /**
     * 确认快捷充值
     *
     * @param userId
     * @param payAmount
     * @param identifyingCode
     * @param originOrderNo
     * @param transPwd
     * @param randomKey
     * @param acType
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/account/quickConfirm")
    Observable<ApiResult<JsonElement>> confirmQuickRecharge(@Field("userId") int userId, @Field("payAmount") String payAmount, @Field("identifying_code") String identifyingCode, @Field("origin_order_no") String originOrderNo, @Field("trans_pwd") String transPwd, @Field("random_key") String randomKey, @Field("acType") int acType);


    /**
     * 确认绑定银行卡
     *
     * @param userId
     * @param cardNo
     * @param preMobile
     * @param originOrderNo
     * @param identifyingCode
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/account/msgBindConfirm")
    Observable<ApiResult<Bank>> confirmBankBinding(@Field("userId") int userId, @Field("cardNo") String cardNo, @Field("pre_mobile") String preMobile, @Field("origin_order_no") String originOrderNo, @Field("identifying_code") String identifyingCode);


    /**
     * @description　正式注册
     */
    @FormUrlEncoded
    @POST("/mobile/user/doRegister")
    Observable<ApiResult<JsonElement>> register(@FieldMap HashMap<String, String> map);


    /**
     * 获取协议地址
     *
     * @param userId
     * @param investId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/contract/getContractUrl")
    Observable<ApiResult<JsonElement>> getContractUrl(@Field("userId") int userId, @Field("investId") int investId);


    /**
     * 普通充值
     *
     * @param userId
     * @param amount
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/account/doRecharge")
    Observable<ApiResult<PayOrder>> recharge(@Field("userId") int userId, @Field("amount") double amount);

    /**
     * 修改密码
     *
     * @param userId
     * @param oldpassword
     * @param newPassword
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/user/modifyPassword")
    Observable<ApiResult<JsonElement>> modifyPassword(@Field("userId") int userId, @Field("oldPassword") String oldpassword, @Field("newPassword") String newPassword);

    /**
     * 实名认证
     *
     * @param userId
     * @param idCard
     * @param name
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/user/authRealName")
    Observable<ApiResult<JsonElement>> authRealName(@Field("userId") int userId, @Field("idcard") String idCard, @Field("realname") String name);

    /**
     * 添加银行卡，发送短信
     *
     * @param userId
     * @param number
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/account/msgBindBank")
    Observable<ApiResult<JsonElement>> sendBankBindCode(@Field("userId") int userId, @Field("cardNo") String number, @Field("pre_mobile") String mobile);

    /**
     * 打开自动投标
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/item/switchOn")
    Observable<ApiResult<JsonElement>> switchAutoInvestOn(@Field("userId") int userId);

    /**
     * 关闭自动投标
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/item/switchOff")
    Observable<ApiResult<JsonElement>> switchAutoInvestOff(@Field("userId") int userId);

    /**
     * 获取自动投标
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/item/getAutoInvest")
    Observable<ApiResult<AutoInvest>> getAutoInvest(@Field("userId") int userId);

    /**
     * 设置自动投标
     *
     * @param userId
     * @param period
     * @param rate
     * @param amount
     * @param stayAmount
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/item/autoInvest")
    Observable<ApiResult<JsonElement>> setAutoInvest(@Field("userId") int userId, @Field("period") int period, @Field("rate") int rate, @Field("amount") String amount, @Field("stayAmount") String stayAmount, @Field("status") int status);


    /**
     * 开通账户
     *
     * @param userId
     * @param number
     * @param mobile
     * @param originOrderNo
     * @param identifyingCode
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/account/openAccount")
    Observable<ApiResult<JsonElement>> openAccount(@Field("userId") int userId, @Field("cardNo") String number, @Field("pre_mobile") String mobile, @Field("origin_order_no") String originOrderNo, @Field("identifying_code") String identifyingCode);

    /**
     * 获取随机key
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/account/getRandomkey")
    Observable<ApiResult<JsonElement>> getRandomKey(@Field("userId") int userId);

    /**
     * 获取个人金币
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/gold/userGold")
    Observable<ApiResult<GoldClaz>> getUserGold(@Field("userId") int userId);


    /**
     * 获取个人资金
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/account/userAccount")
    Observable<ApiResult<UserAcount>> getUserAccount(@Field("userId") int userId);

    /**
     * 获取用户vip序列
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/user/userVip")
    Observable<ApiResult<JsonElement>> getUserVip(@Field("userId") int userId);


    /**
     * 获取用户状态
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/user/status")
    Observable<ApiResult<JsonElement>> getUserStatus(@Field("userId") int userId);


    /**
     * 设置交易密码
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/tradPassword/setTradPassword")
    Observable<ApiResult<String>> setTradePassword(@Field("userId") int userId);

    /**
     * 修改交易密码
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/tradPassword/modifyTradPassword")
    Observable<ApiResult<String>> modifyTradePassword(@Field("userId") int userId);


    /**
     * 获取注册验证码
     *
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/user/sendRegcode")
    Observable<ApiResult<JsonElement>> sendRegisterCode(@Field("mobile") String mobile);


    /**
     * 获取忘记密码的验证码
     *
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/user/forgetSend")
    Observable<ApiResult<JsonElement>> sendForgetPasswordCode(@Field("mobile") String mobile);


    /**
     * 获取银行卡信息
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/account/newBankInfo")
    Observable<ApiResult<Bank>> getNewBankInfo(@Field("userId") int userId);


    /**
     * 获取金币记录
     *
     * @param userId
     * @param pageSize
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/gold/goldLog")
    Observable<ApiResult<GoldClaz>> getGoldLog(@Field("userId") int userId, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);


    /**
     * 更新头像
     *
     * @param userId
     * @param pictureUrl
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/user/modifyPhoto")
    Observable<ApiResult<JsonElement>> updatePhoto(@Field("userId") int userId, @Field("pictureUrl") String pictureUrl);


    /**
     * 用户登录
     *
     * @param mobile
     * @param password
     * @param clientId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/user/doLogin")
    Observable<ApiResult<User>> login(@Field("username") String mobile, @Field("password") String password, @Field("clientId") String clientId);

    /**
     * 重置密码
     *
     * @param mobile
     * @param validPhoneCode
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/user/doForget")
    Observable<ApiResult<JsonElement>> resetPassword(@Field("mobile") String mobile, @Field("validPhoneCode") String validPhoneCode, @Field("password") String password);


    /**
     * 获取个人信息
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/user/realnameInfo")
    Observable<ApiResult<User>> getRealnameInfo(@Field("userId") int userId);


    /**
     * 获取分享信息
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/user/share")
    Observable<ApiResult<JsonElement>> getShareInfo(@Field("userId") int userId);


    /**
     * 将金币兑换优惠卷
     *
     * @param userId
     * @param amount
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/coupon/addCouponByGolds")
    Observable<ApiResult<JsonElement>> addCouponByGolds(@Field("userId") int userId, @Field("amount") String amount);


    /**
     * 数据统计
     *
     * @return
     */
    @POST("/mobile/sys/recordStat")
    Observable<ApiResult<OperationalClaz>> recordStat();

    /**
     * 获取版本信息
     *
     * @return
     */
    @POST("mobile/version?type=1")
    Observable<ApiResult<JsonElement>> getAppVersion();


    /**
     * 提现
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/account/cash")
    Observable<ApiResult<JsonElement>> withdrawCashByMap(@FieldMap Map<String, String> map);
}
