/*
 * Declares the home tab's model-view-presenter contract. Model methods return RxJava Observables
 * that wrap each server response in ApiResult. A Presenter subclass subscribes to them and passes
 * the payload to the matching View show method, or a message to showError. Presenter takes its
 * Model and View types from BasePresenter.
 */
package com.dorradex.xxlc.business.tabhome;

import com.belrovio.core.BaseModel;
import com.belrovio.core.BasePresenter;
import com.belrovio.core.BaseView;
import com.google.gson.JsonElement;
import com.dorradex.xxlc.bean.AdvertisementClaz;
import com.dorradex.xxlc.bean.ApiResult;
import com.dorradex.xxlc.bean.Banner;
import com.dorradex.xxlc.bean.HomeRecommendPlanBean;
import com.dorradex.xxlc.bean.Lottery;
import com.dorradex.xxlc.bean.Project;
import com.dorradex.xxlc.bean.TabHomeSign;

import java.util.ArrayList;

import rx.Observable;

public interface TabHomeContract {
    interface Model extends BaseModel {
        Observable<ApiResult<ArrayList<Banner>>> getBanners();

        Observable<ApiResult<Project>> getProject();

        Observable<ApiResult<HomeRecommendPlanBean>> getRecommendPlans();

        Observable<ApiResult<Banner>> getBanner();


        /**
         * The value arrives as raw JSON; the presenter turns it into the int passed to
         * View.showRichValue.
         */
        Observable<ApiResult<JsonElement>> getRichValue(int user_id);

        Observable<ApiResult<TabHomeSign>> getSign(int uid);

        Observable<ApiResult<Lottery>> getLottery(int uid);


        /**
         * nid selects the article group; page and pagesize pass through to the request unchanged.
         */
        Observable<ApiResult<AdvertisementClaz>> getAdvertisements(String nid, int page, int pagesize);
    }


    interface View extends BaseView {
        void showBanners(ArrayList<Banner> bean);

        void showBanner(Banner bean);

        void showRecommendPlan(HomeRecommendPlanBean bean);

        void showProject(Project bean);

        void showAdvertisement(AdvertisementClaz bean);

        void showSign(TabHomeSign bean);

        void showRichValue(int value);

        void showError(String msg);

    }

    /**
     * Each load method starts one Model call and feeds the matching View method.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void loadBanners();

        public abstract void loadProjects();

        public abstract void loadRecommendPlans();

        public abstract void loadBanner();

        public abstract void loadSign(int uid);

        public abstract void loadNothing(int uid);

        public abstract void loadRichValue(int uid);

        public abstract void loadAdvertisements(String nid, int page, int pagesize);

    }
}
