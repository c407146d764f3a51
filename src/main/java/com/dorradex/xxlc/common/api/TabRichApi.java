package com.dorradex.xxlc.common.api;

import com.google.gson.JsonElement;
import com.dorradex.xxlc.bean.ApiResult;
import com.dorradex.xxlc.bean.Bank;
import com.dorradex.xxlc.bean.Coupon;
import com.dorradex.xxlc.bean.CouponClaz;
import com.dorradex.xxlc.bean.ExchangeClaz;
import com.dorradex.xxlc.bean.FinanceClaz;
import com.dorradex.xxlc.bean.GoldClaz;
import com.dorradex.xxlc.bean.Inverst;
import com.dorradex.xxlc.bean.InvitePlanDetailBean;
import com.dorradex.xxlc.bean.MakeOverList;
import com.dorradex.xxlc.bean.MessageClaz;
import com.dorradex.xxlc.bean.RechrageClaz;
import com.dorradex.xxlc.bean.RichCashClaz;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @description　财富界面相关api
 */


public interface TabRichApi {


    /**
     * 获取用户优选计划投资记录
     *
     * @param diffMap
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/presell/getUserPresellInvest")
    Observable<ApiResult<Inverst>> getUserPresellInvests(@FieldMap Map<String, String> diffMap);


    /**
     * 获取用户消息列表
     *
     * @param userId
     * @param pageSize
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/user/messageList")
    Observable<ApiResult<MessageClaz>> getMessageList(@Field("userId") int userId, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    /**
     * 获取金币兑换商品列表
     *
     * @return
     */
    @POST("/mobile/coupon/couponByGoldsList")
    Observable<ApiResult<ArrayList<Coupon>>> getCouponsByGolds();

    /**
     * 投资记录列表
     *
     * @param userId
     * @param sort
     * @param queryTime
     * @param pageSize
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/invest/list")
    Observable<ApiResult<Inverst>> getInvestList(@Field("userId") int userId, @Field("sort") int sort, @Field("queryTime") String queryTime, @Field("status") int orderStatus, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    /**
     * 提现
     *
     * @param userId
     * @param bankId
     * @param cashAmount
     * @param transPassword
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/account/cash")
    Observable<ApiResult<Bank>> withdrawCash(@Field("userId") int userId, @Field("id") int bankId, @Field("cashAmount") String cashAmount, @Field("password") String transPassword);


    /**
     * 金币兑换接口
     *
     * @param userId
     * @param amount
     * @param goodsType
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/gold/addCouponByGolds")
    Observable<ApiResult<GoldClaz.BusGold>> addCouponByGolds(@Field("userId") int userId, @Field("amount") String amount, @Field("goodsType") int goodsType);


    /**
     * 获取用户优选计划投资详情
     *
     * @param presellInvestId
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/presell/getPresellInvestInfoByUser")
    Observable<ApiResult<InvitePlanDetailBean>> getUserPresellInfo(@Field("id") int presellInvestId, @Field("userId") int userId);

    /**
     * 获取手续费金额
     *
     * @param userId
     * @param acType
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/account/feeAmount")
    Observable<JsonElement> getFeeAmount(@Field("userId") int userId, @Field("acType") int acType);

    /**
     * 获取优惠券列表
     *
     * @param couponType
     * @param status
     * @param userId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/coupon/list")
    Observable<ApiResult<CouponClaz>> getCouponList(@Field("couponType") int couponType, @Field("status") int status, @Field("userId") int userId, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 获取用户消息条数
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/user/messageAmount")
    Observable<ApiResult<JsonElement>> getMessageAmount(@Field("userId") int userId);

    /**
     * 阅读消息
     *
     * @param messageId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/user/singleMessage")
    Observable<ApiResult<MessageClaz.Message>> getSingleMessage(@Field("id") int messageId);

    /**
     * 一键阅读消息
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/user/readAll")
    Observable<ApiResult<JsonElement>> markAllMessagesRead(@Field("userId") int userId);

    /**
     * 获取用户金币
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/gold/goldAmount")
    Observable<ApiResult<GoldClaz.BusGold>> getGoldAmount(@Field("userId") int userId);

    /**
     * 获取资金记录（兑换记录）
     *
     * @param userId
     * @param operType
     * @param pageSize
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/account/accountLog")
    Observable<ApiResult<ExchangeClaz>> getAccountLog(@Field("userId") int userId, @Field("operType") int operType, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    /**
     * 获取提现记录
     *
     * @param userId
     * @param pageSize
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/account/cashRecord")
    Observable<ApiResult<RichCashClaz>> getCashRecords(@Field("userId") int userId, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    /**
     * 获取充值记录
     *
     * @param userId
     * @param pageSize
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/account/rechargeRecord")
    Observable<ApiResult<RechrageClaz>> getRechargeRecords(@Field("userId") int userId, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);


    /**
     * 获取理财详情
     *
     * @param userId
     * @param itemId
     * @param investId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/invest/collect/getInfo")
    Observable<ApiResult<FinanceClaz>> getCollectInfo(@Field("userId") int userId, @Field("itemId") int itemId, @Field("investId") int investId);

    /**
     * 我的债权转让列表，type 1 可转让、2 转让中、3 已转让
     */
    @FormUrlEncoded
    @POST("/mobile/transfer/userList")
    Observable<ApiResult<MakeOverList>> fetchMakeOverList(@Field("userId") int userId, @Field("type") int type, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

}
