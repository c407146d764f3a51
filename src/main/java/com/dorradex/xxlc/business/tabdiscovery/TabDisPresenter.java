/*
 * Starts the discovery tab's loads by subscribing a fresh ApiObserver to the model's matching
 * Observable. Any success goes to the view's single showData and any failure to showError. Because
 * every load shares that path, a view that loads several kinds of data receives them all in
 * showData and must tell them apart.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import com.dorradex.xxlc.base.ApiObserver;

/**
 * Every load hands its result to mView.showData and its failure to mView.showError, while the
 * view is alive.
 */
public class TabDisPresenter extends TabDisContract.Presenter {

    @Override
    public void loadArtical(String nid, int isTop) {
        mModel.getWxTopArticle(nid, isTop).subscribe(observer());
    }

    @Override
    public void loadArticalClasses(String nid) {
        mModel.getWxArticleList(nid).subscribe(observer());
    }

    @Override
    public void loadBanners(int pageSize, int pageNum) {
        mModel.getActivityPictures(pageSize, pageNum).subscribe(observer());
    }

    @Override
    public void loadInviteDetail(int userId) {
        mModel.getMyInviteInfo(userId).subscribe(observer());
    }

    @Override
    public void loadInviteList(int userId, int pageSize, int pageNum) {
        mModel.getInviteList(userId, pageSize, pageNum).subscribe(observer());
    }

    /**
     * A new observer for each request, so concurrent loads don't share state.
     */
    private ApiObserver observer() {
        return new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                mView.showData(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            // The observer checks this first; once the view is gone or its activity is finishing,
            // a late reply is not delivered.
            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        };
    }
}
