/*
 * Declares the MVP pieces of the discovery tab. Each of the model's five server calls returns an
 * rx Observable of ApiResult, and the presenter's five load methods map one to one onto them.
 * Results go to a view that has one showData and one showError for every kind of data.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import com.belrovio.core.BaseModel;
import com.belrovio.core.BasePresenter;
import com.belrovio.core.BaseView;
import com.dorradex.xxlc.bean.ApiResult;
import com.dorradex.xxlc.bean.BannerClaz;
import com.dorradex.xxlc.bean.InviteDetail;
import com.dorradex.xxlc.bean.InviteListDetail;
import com.dorradex.xxlc.bean.WxArtical;
import com.dorradex.xxlc.bean.WxArticalClaz;

import rx.Observable;

/**
 * MVP contract of the discovery tab: articles, activities and invitations.
 */
public interface TabDisContract {

    interface Model extends BaseModel {
        Observable<ApiResult<WxArtical>> getWxTopArticle(String nid, int isTop);

        Observable<ApiResult<WxArticalClaz>> getWxArticleList(String nid);

        Observable<ApiResult<BannerClaz>> getActivityPictures(int pageSize, int pageNum);

        Observable<ApiResult<InviteDetail>> getMyInviteInfo(int userId);

        /**
         * pageSize and pageNum select one page of the invited users.
         */
        Observable<ApiResult<InviteListDetail>> getInviteList(int userId, int pageSize, int pageNum);
    }

    /**
     * The view is generic on the data type, but the presenter binds it raw, so showData receives
     * whichever result arrived and the view must tell the types apart itself.
     */
    interface View<T> extends BaseView {
        void showData(T t);

        void showError(String msg);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void loadArtical(String nid, int isTop);

        public abstract void loadArticalClasses(String nid);

        public abstract void loadBanners(int pageSize, int pageNum);

        public abstract void loadInviteDetail(int userId);

        public abstract void loadInviteList(int userId, int pageSize, int pageNum);
    }
}
