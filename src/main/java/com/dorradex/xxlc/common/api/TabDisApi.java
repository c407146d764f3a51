package com.dorradex.xxlc.common.api;

import com.google.gson.JsonElement;
import com.dorradex.xxlc.bean.Advertisement;
import com.dorradex.xxlc.bean.ApiResult;
import com.dorradex.xxlc.bean.BannerClaz;
import com.dorradex.xxlc.bean.HelpClaz;
import com.dorradex.xxlc.bean.InviteDetail;
import com.dorradex.xxlc.bean.InviteListDetail;
import com.dorradex.xxlc.bean.WxArtical;
import com.dorradex.xxlc.bean.WxArticalClaz;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @description　发现界面相关api
 */
public interface TabDisApi {
    /**
     * 获取微信公众号置顶文章
     *
     * @param nid
     * @param isTop
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/wx/getWxTopArticle")
    Observable<ApiResult<WxArtical>> getWxTopArticle(@Field("nid") String nid, @Field("isTop") int isTop);

    /**
     * 获取微信公众号文章列表
     *
     * @param nid
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/wx/getWxList")
    Observable<ApiResult<WxArticalClaz>> getWxArticleList(@Field("nid") String nid);

    /**
     * 获取活动界面
     *
     * @param pageSize
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/selected/activityPicturePage")
    Observable<ApiResult<BannerClaz>> getActivityPictures(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    /**
     * 帮助题列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/help/getAnswer")
    Observable<ApiResult<HelpClaz>> getHelpAnswers(@Field("type") int type, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    /**
     * 融资申请
     *
     * @param name
     * @param isCarOwner
     * @param mobile
     * @param city
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/loan/loanApply")
    Observable<JsonElement> applyLoan(@Field("name") String name, @Field("isCarOwner") int isCarOwner, @Field("mobile") String mobile, @Field("city") String city);

    /**
     * 获取邀请人信息
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/userInvite/myInviteInfo")
    Observable<ApiResult<InviteDetail>> getMyInviteInfo(@Field("userId") int userId);

    /**
     * 邀请用户列表
     *
     * @param userId
     * @param pageSize
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/userInvite/inviteList")
    Observable<ApiResult<InviteListDetail>> getInviteList(@Field("userId") int userId, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    /**
     * 获取文章内容
     *
     * @param articleId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/selected/article/content")
    Observable<ApiResult<Advertisement>> getArticleContent(@Field("articleId") int articleId);
}
