/*
 * Drives the home tab by subscribing to each Model observable with an ApiObserver and forwarding
 * the payload to the View. Results arrive on the main thread because the Model observes there.
 * Every observer sends failures to showError as a message string. Four of the observers also
 * override isAlive with a check on the view. mModel must be set before any load method runs, since
 * each one dereferences it at once.
 */
package com.dorradex.xxlc.business.tabhome;

import com.google.gson.JsonElement;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.bean.AdvertisementClaz;
import com.dorradex.xxlc.bean.Banner;
import com.dorradex.xxlc.bean.HomeRecommendPlanBean;
import com.dorradex.xxlc.bean.Project;
import com.dorradex.xxlc.bean.TabHomeSign;

import java.util.ArrayList;

public class TabHomePresenter extends TabHomeContract.Presenter {


    @Override
    public void loadBanners() {
        // The banner list goes unchanged to showBanners; the local helper only forwards to mView.
        mModel.getBanners()
                .subscribe(new ApiObserver<ArrayList<Banner>>() {
                    @Override
                    public void onSuccess(ArrayList<Banner> bean) {
                        showBanners(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        // Only the message reaches the view, not the failed request type.
                        mView.showError(msg);
                    }

                    public void showBanners(ArrayList<Banner> bean) {
                        mView.showBanners(bean);
                    }
                });
    }

    @Override
    public void loadProjects() {
        // The Project result is forwarded unchanged to showProject.
        mModel.getProject()
                .subscribe(new ApiObserver<Project>() {
                    @Override
                    public void onSuccess(Project bean) {
                        showProject(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    public void showProject(Project bean) {
                        mView.showProject(bean);
                    }
                });
    }

    @Override
    public void loadRecommendPlans() {
        // The recommended plan is forwarded unchanged to showRecommendPlan.
        mModel.getRecommendPlans()
                .subscribe(new ApiObserver<HomeRecommendPlanBean>() {
                    @Override
                    public void onSuccess(HomeRecommendPlanBean bean) {
                        showRecommendPlan(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    public void showRecommendPlan(HomeRecommendPlanBean bean) {
                        mView.showRecommendPlan(bean);
                    }
                });
    }

    @Override
    public void loadAdvertisements(String nid, int page, int pagesize) {
        // nid, page and pagesize pass unchanged to the model.
        mModel.getAdvertisements(nid, page, pagesize)
                .subscribe(new ApiObserver<AdvertisementClaz>() {
                    @Override
                    public void onSuccess(AdvertisementClaz bean) {
                        showAdvertisement(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    protected boolean isAlive() {
                        // isAlive answers false once mView is null or its activity is finished;
                        // ApiObserver decides what to do with that answer.
                        return mView != null && !mView.isActivityFinished();
                    }


                    public void showAdvertisement(AdvertisementClaz bean) {
                        mView.showAdvertisement(bean);
                    }
                });
    }

    @Override
    public void loadSign(int uid) {
        // Subscribing starts the sign request for uid, and the TabHomeSign result goes to
        // showSign.
        mModel.getSign(uid)
                .subscribe(new ApiObserver<TabHomeSign>() {
                    @Override
                    public void onSuccess(TabHomeSign bean) {
                        showSign(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    protected boolean isAlive() {
                        return mView != null && !mView.isActivityFinished();
                    }

                    public void showSign(TabHomeSign bean) {
                        mView.showSign(bean);
                    }
                });
    }

    @Override
    public void loadNothing(int uid) {
    }

    @Override
    public void loadBanner() {
        // A single pop-up banner goes to showBanner, separate from the list that loadBanners
        // fetches.
        mModel.getBanner()
                .subscribe(new ApiObserver<Banner>() {
                    @Override
                    public void onSuccess(Banner bean) {
                        showBanner(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    protected boolean isAlive() {
                        return mView != null && !mView.isActivityFinished();
                    }


                    public void showBanner(Banner bean) {
                        mView.showBanner(bean);
                    }
                });
    }

    @Override
    public void loadRichValue(int user_id) {
        mModel.getRichValue(user_id)
                .subscribe(new ApiObserver<JsonElement>() {
                    @Override
                    public void onSuccess(JsonElement bean) {
                        showRichValue(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    protected boolean isAlive() {
                        return mView != null && !mView.isActivityFinished();
                    }
                    public void showRichValue(JsonElement bean) {
                        // getAsString reads the JSON value as text, Integer.valueOf parses it, and
                        // the result is unboxed to int; for example, "7" becomes 7. Text that is
                        // not a whole number throws NumberFormatException inside onSuccess.
                        mView.showRichValue(Integer.valueOf(bean.getAsString()));
                    }
                });
    }
}
