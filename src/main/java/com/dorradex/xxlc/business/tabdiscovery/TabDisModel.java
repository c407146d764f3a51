/*
 * Implements each server call of the discovery tab by asking ApiFactory for a TabDisApi service
 * and calling the matching method. Every Observable is set to do its work on an io thread and to
 * deliver on the Android main thread, so the presenter's observers can touch views directly.
 * Nothing happens until the presenter subscribes.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import com.belrovio.http.ApiFactory;
import com.dorradex.xxlc.bean.ApiResult;
import com.dorradex.xxlc.bean.BannerClaz;
import com.dorradex.xxlc.bean.InviteDetail;
import com.dorradex.xxlc.bean.InviteListDetail;
import com.dorradex.xxlc.bean.WxArtical;
import com.dorradex.xxlc.bean.WxArticalClaz;
import com.dorradex.xxlc.common.api.TabDisApi;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each call goes to TabDisApi on an io thread and answers on the main thread.
 */
public class TabDisModel implements TabDisContract.Model {

    @Override
    public Observable<ApiResult<WxArtical>> getWxTopArticle(String nid, int isTop) {
        // subscribeOn puts the request on the io scheduler; observeOn brings the reply back to the
        // main thread for the view.
        return api().getWxTopArticle(nid, isTop)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ApiResult<WxArticalClaz>> getWxArticleList(String nid) {
        return api().getWxArticleList(nid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ApiResult<BannerClaz>> getActivityPictures(int pageSize, int pageNum) {
        return api().getActivityPictures(pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ApiResult<InviteDetail>> getMyInviteInfo(int userId) {
        return api().getMyInviteInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ApiResult<InviteListDetail>> getInviteList(int userId, int pageSize, int pageNum) {
        return api().getInviteList(userId, pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Called on every request, so each call asks ApiFactory for the service again.
     */
    private TabDisApi api() {
        return ApiFactory.getInstance().createService(TabDisApi.class);
    }
}
