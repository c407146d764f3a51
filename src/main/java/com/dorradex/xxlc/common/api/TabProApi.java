package com.dorradex.xxlc.common.api;

import com.google.gson.JsonElement;
import com.dorradex.xxlc.bean.ApiResult;
import com.dorradex.xxlc.bean.Inverst;
import com.dorradex.xxlc.bean.InverstPlusClaz;
import com.dorradex.xxlc.bean.ProjectClaz;
import com.dorradex.xxlc.bean.ProjectCreditorClaz;
import com.dorradex.xxlc.bean.ProjectDetail;
import com.dorradex.xxlc.bean.ProjectExcellentPlanBean;
import com.dorradex.xxlc.bean.ProjectPlanCompleteBean;
import com.dorradex.xxlc.bean.ProjectUDetail;
import com.dorradex.xxlc.bean.TransferDetail;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @description　产品界面相关api
 */


public interface TabProApi {


    /**
     * 获取优选计划投资记录
     *
     * @param presellId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/presell/getInvestList")
    Observable<ApiResult<Inverst>> getPresellInvestList(@Field("presellId") int presellId, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 获取优选计划列表
     *
     * @return
     */
    @POST("/mobile/presell/getPresellList")
    Observable<ApiResult<List<ProjectExcellentPlanBean>>> getPresellList();


    /**
     * 购买优选计划
     *
     * @param userId
     * @param presellId
     * @param amount
     * @param intInfo
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/presell/doPresellInvest")
    Observable<JsonElement> investPresell(@Field("userId") int userId, @Field("presellId")
            int presellId, @Field("presellInvestAmount") String amount
            , @FieldMap HashMap<String, Integer> intInfo, @Field("presellInvestSource") int source);


    /**
     * 购买产品
     *
     * @param userId
     * @param amount
     * @param intInfo
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/invest/doInvest")
    Observable<JsonElement> investProject(@Field("userId") int userId, @Field("itemId")
    int itemId, @Field("amount") String amount, @FieldMap HashMap<String, Integer> intInfo,
                                          @FieldMap HashMap<String, String> stringMap);

    /**
     * 购买债权转让
     */
    @FormUrlEncoded
    @POST("/mobile/transfer/doInvest")
    Observable<JsonElement> investTransfer(@Field("userId") int userId, @Field("transferId") int transferId,
                                           @Field("amount") String amount, @FieldMap HashMap<String, Integer> intInfo);

    /**
     * 获取优惠卷列表
     *
     * @param userId
     * @param money
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/coupon/getAvailable")
    Observable<ApiResult<InverstPlusClaz>> getAvailableCoupons(@Field("userId") int userId, @Field("amount")
    String money, @Field("itemId") String itemId, @Field("type") int type);

    /**
     * 计算预期收益
     *
     * @param projectId
     * @param amount
     * @param couponId
     * @param projectType
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/item/calculate")
    Observable<JsonElement> calculateInvest(@Field("id") int projectId, @Field("amount")
    String amount, @Field("ticketId") int couponId, @Field("type") int projectType);


    /**
     * 产品列表
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/item/list")
    Observable<ApiResult<ProjectClaz>> getProjectList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);


    /**
     * 可投方案列表
     *
     * @param pageSize
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/presell/getMatchedItemList")
    Observable<ApiResult<ProjectPlanCompleteBean>> getMatchedProjects(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum);


    /**
     * 普通产品信息
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/item/getDetail")
    Observable<ApiResult<ProjectDetail>> getProjectDetail(@Field("id") int id);


    /**
     * 优选计划信息
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/presell/getSinglePresell")
    Observable<ApiResult<ProjectUDetail>> getPresellDetail(@Field("id") int id);


    /**
     * 查询订单信息
     *
     * @param orderNo
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/order/getOrder")
    Observable<ApiResult<JsonElement>> getOrder(@Field("orderNo") String orderNo);

    /**
     * 获取产品投资记录
     *
     * @param itemId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/invest/getRecords")
    Observable<ApiResult<Inverst>> getInvestRecords(@Field("itemId") String itemId, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 债权转让列表（转让中）
     */
    @FormUrlEncoded
    @POST("/mobile/transfer/list")
    Observable<ApiResult<ProjectCreditorClaz>> getTransferList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 债权转让列表（转让结束）
     */
    @FormUrlEncoded
    @POST("/mobile/transfer/endList")
    Observable<ApiResult<ProjectCreditorClaz>> getEndedTransferList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 债权转让详情
     */
    @FormUrlEncoded
    @POST("/mobile/transfer/getDetail")
    Observable<ApiResult<TransferDetail>> fetchTransferDetail(@Field("id") int id);

    /**
     * 计算债权预期收益
     */
    @FormUrlEncoded
    @POST("/mobile/transfer/calculate")
    Observable<JsonElement> submitOrder(@Field("id") int id, @Field("amount") String amount, @Field("ticketId") int ticketId);

    /**
     * 计算债权预期收益（加息券）
     */
    @FormUrlEncoded
    @POST("/mobile/transfer/calculate")
    Observable<JsonElement> submitOrderWithPage(@Field("id") int id, @Field("amount") String amount, @Field("ticketId") int ticketId, @Field("type") int type);

    /**
     * 转让确认（预览），investIds 为投资id的JSON数组
     */
    @FormUrlEncoded
    @POST("/mobile/transfer/preview")
    Observable<JsonElement> previewTransfer(@Field("investIds") String investIds);

    /**
     * 发起转让
     */
    @FormUrlEncoded
    @POST("/mobile/transfer/doTransfer")
    Observable<JsonElement> confirmTransfer(@Field("investIds") String investIds);

    /**
     * 提前结束转让，transferIds 为转让id的JSON数组
     */
    @FormUrlEncoded
    @POST("/mobile/transfer/endTransfer")
    Observable<JsonElement> terminateTransfer(@Field("transferIds") String transferIds);

    /**
     * 债权投资记录
     */
    @FormUrlEncoded
    @POST("/mobile/transfer/getRecords")
    Observable<ApiResult<Inverst>> fetchInvest(@Field("transferId") int transferId, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);
}
