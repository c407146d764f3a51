/*
 * Builds each home tab request from a service that ApiFactory creates on every call. Every method
 * subscribes upstream on the IO scheduler and delivers on the Android main thread. The network
 * work therefore runs off the UI thread, while presenter callbacks can touch views directly. The
 * methods only assemble the chain; the presenter's subscribe starts it.
 */
package com.dorradex.xxlc.business.tabhome;

import com.belrovio.http.ApiFactory;
import com.google.gson.JsonElement;
import com.dorradex.xxlc.bean.AdvertisementClaz;
import com.dorradex.xxlc.bean.ApiResult;
import com.dorradex.xxlc.bean.Banner;
import com.dorradex.xxlc.bean.HomeRecommendPlanBean;
import com.dorradex.xxlc.bean.Lottery;
import com.dorradex.xxlc.bean.Project;
import com.dorradex.xxlc.bean.TabHomeSign;
import com.dorradex.xxlc.common.api.TabHomeApi;
import com.dorradex.xxlc.common.api.TabRichApi;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TabHomeModel implements TabHomeContract.Model {

    @Override
    public Observable<ApiResult<ArrayList<Banner>>> getBanners() {
        // The Model method names differ from the API names they call; getBanners is backed by
        // getSelectedPictures.
        return ApiFactory.getInstance().createService(TabHomeApi.class).getSelectedPictures()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ApiResult<Project>> getProject() {
        // getProject is backed by getSelectedItems.
        return ApiFactory.getInstance().createService(TabHomeApi.class).getSelectedItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ApiResult<HomeRecommendPlanBean>> getRecommendPlans() {
        // getRecommendPlans is backed by getRecommendPlanForOne.
        return ApiFactory.getInstance().createService(TabHomeApi.class).getRecommendPlanForOne()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ApiResult<AdvertisementClaz>> getAdvertisements(String nid, int page, int pagesize) {
        // nid, page and pagesize go to getArticlesByNid unchanged.
        return ApiFactory.getInstance().createService(TabHomeApi.class).getArticlesByNid(nid, page, pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<ApiResult<TabHomeSign>> getSign(int uid) {
        // getSign is backed by signIn for the given uid.
        return ApiFactory.getInstance().createService(TabHomeApi.class).signIn(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ApiResult<Lottery>> getLottery(int uid) {
        // getLottery is backed by drawIntegralLottery for the given uid.
        return ApiFactory.getInstance().createService(TabHomeApi.class).drawIntegralLottery(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ApiResult<Banner>> getBanner() {
        // Returns a single Banner from getPopPicture, unlike the list that getBanners returns.
        return ApiFactory.getInstance().createService(TabHomeApi.class).getPopPicture()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ApiResult<JsonElement>> getRichValue(int uid) {
        // The only method that uses TabRichApi; its JSON result is parsed into an int by the
        // presenter.
        return ApiFactory.getInstance().createService(TabRichApi.class).getMessageAmount(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
