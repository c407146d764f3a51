package com.dorradex.xxlc.common.api;

import com.google.gson.JsonElement;
import com.dorradex.xxlc.bean.AdvertisementClaz;
import com.dorradex.xxlc.bean.ApiResult;
import com.dorradex.xxlc.bean.Banner;
import com.dorradex.xxlc.bean.HomeRecommendPlanBean;
import com.dorradex.xxlc.bean.Lottery;
import com.dorradex.xxlc.bean.Project;
import com.dorradex.xxlc.bean.SignItem;
import com.dorradex.xxlc.bean.TabHomeSign;
import com.dorradex.xxlc.bean.TabIcon;
import com.dorradex.xxlc.bean.TaskClaz;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @description　首页相关的api
 */
public interface TabHomeApi {

    /**
     * 首页精选产品
     *
     * @return
     */
    @POST("/mobile/selected/item")
    Observable<ApiResult<Project>> getSelectedItems();

    /**
     * 获取首页推荐计划
     *
     * @return
     */
    @POST("/mobile/selected/item/getFieldForOne")
    Observable<ApiResult<HomeRecommendPlanBean>> getRecommendPlanForOne();

    /**
     * 获取首页广告条图片
     *
     * @return
     */
    @POST("/mobile/selected/selectedPicture")
    Observable<ApiResult<ArrayList<Banner>>> getSelectedPictures();

    /**
     * 刷新用户token
     *
     * @return
     */
    @POST("/mobile/user/refreshToken")
    Observable<ApiResult<JsonElement>> refreshUserToken();

    /**
     * 获取启动界面
     *
     * @return
     */
    @POST("/mobile/selected/launchPicture")
    Observable<ApiResult<ArrayList<Banner>>> getLaunchPictures();

    /**
     * 获取弹出图片
     *
     * @return
     */
    @POST("/mobile/selected/popPicture")
    Observable<ApiResult<Banner>> getPopPicture();

    /**
     * 首页界面中间的按钮
     *
     * @param os
     * @param groupType
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/selected/buttons")
    Observable<ApiResult<ArrayList<TabIcon>>> getHomeButtons(@Field("os") int os, @Field("groupType") int groupType);

    /**
     * 获取签到界面信息
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/user/getInfoByUserIdAndTime")
    Observable<ApiResult<SignItem>> getSignInfo(@Field("userId") int userId);

    /**
     * 获取任务记录
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/user/record")
    Observable<ApiResult<TaskClaz>> getTaskRecord(@Field("userId") int userId);

    /**
     * 获取用户积分
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/user/integral")
    Observable<ApiResult<JsonElement>> getUserIntegral(@Field("userId") int userId);

    /**
     * 用户签到
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/user/sign")
    Observable<ApiResult<TabHomeSign>> signIn(@Field("userId") int userId);

    /**
     * 进行积分抽奖
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/lottery/integrallottery")
    Observable<ApiResult<Lottery>> drawIntegralLottery(@Field("userId") int userId);

    /**
     * 分组获取文章列表
     *
     * @param nid
     * @param pageNum
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/selected/article/getListByNid")
    Observable<ApiResult<AdvertisementClaz>> getArticlesByNid(@Field("nid") String nid, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

}
