/*
 * Builds each auto-bidding request from the UserApi service made by the ApiFactory singleton:
 * switch on, switch off, fetch settings and save settings. Every observable does its subscription
 * work on the io scheduler and delivers results on the Android main thread, so the presenter's
 * callbacks may update views directly. No request state is kept; each call creates a fresh service
 * and observable.
 */
package com.dorradex.xxlc.business.bidding;

import com.belrovio.http.ApiFactory;
import com.google.gson.JsonElement;
import com.dorradex.xxlc.bean.ApiResult;
import com.dorradex.xxlc.bean.AutoInvest;
import com.dorradex.xxlc.common.api.UserApi;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BiddingModel implements BiddingContract.Model {
    @Override
    public Observable<ApiResult<JsonElement>> requestEnableAutoBidding(int userId) {
        return ApiFactory.getInstance()
                .createService(UserApi.class)
                .switchAutoInvestOn(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ApiResult<JsonElement>> requestQuitAutoBidding(int userId) {
        return ApiFactory.getInstance()
                .createService(UserApi.class)
                .switchAutoInvestOff(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ApiResult<AutoInvest>> requestAutoInvest(int userId) {
        return ApiFactory.getInstance()
                .createService(UserApi.class)
                .getAutoInvest(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ApiResult<JsonElement>> requestAutoBidding(int userId, int term, int rate, String amount, String stayAmount, int autoInvestStatus) {
        return ApiFactory.getInstance()
                .createService(UserApi.class)
                .setAutoInvest(userId,term,rate,amount,stayAmount,autoInvestStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
