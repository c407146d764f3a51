/*
 * Wraps the remote calls behind the riches tab as the Model side of TabRichContract. Each method
 * asks the ApiFactory singleton for a service, calls one endpoint with its arguments unchanged,
 * and returns the Observable of ApiResult that the endpoint yields. The class has no fields, so
 * the methods share no state here and may be called in any order. fetchAdvertisements is the one
 * method that builds a TabHomeApi service; every other method uses TabRichApi.
 */
package com.dorradex.xxlc.business.tabriches;

import com.belrovio.http.ApiFactory;
import com.google.gson.JsonElement;
import com.dorradex.xxlc.bean.AdvertisementClaz;
import com.dorradex.xxlc.bean.ApiResult;
import com.dorradex.xxlc.bean.Bank;
import com.dorradex.xxlc.bean.Coupon;
import com.dorradex.xxlc.bean.CouponClaz;
import com.dorradex.xxlc.bean.ExchangeClaz;
import com.dorradex.xxlc.bean.FinanceClaz;
import com.dorradex.xxlc.bean.GoldClaz;
import com.dorradex.xxlc.bean.Inverst;
import com.dorradex.xxlc.bean.InvitePlanDetailBean;
import com.dorradex.xxlc.bean.MessageClaz;
import com.dorradex.xxlc.bean.RechrageClaz;
import com.dorradex.xxlc.bean.RichCashClaz;
import com.dorradex.xxlc.common.api.TabHomeApi;
import com.dorradex.xxlc.common.api.TabRichApi;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every method builds a new service from ApiFactory and appends the same two calls,
 * Schedulers.io() then AndroidSchedulers.mainThread(), in that order. TabPresenter consumes every
 * returned Observable in the same way, so a new method should keep the pair.
 */
public class TabModel implements TabRichContract.Model {

    /**
     * status, isOpen and tubeId are plain ints with no range check here; all five values go to
     * getCouponList in the order received.
     */
    @Override
    public Observable<ApiResult<CouponClaz>> fetchCoupons(int status,int page,int size,int isOpen, int tubeId) {
        // subscribeOn(Schedulers.io()) runs the network call off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) hands each emission back to the main thread,
        // so subscribers can touch views directly.
        return ApiFactory.getInstance().createService(TabRichApi.class)
                .getCouponList(status, page, size,isOpen, tubeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * No default or bounds are applied, so a zero or negative pageSize reaches getRechargeRecords
     * as given.
     */
    @Override
    public Observable<ApiResult<RechrageClaz>> fetchRechargeRecords(int userId, int pageIndex, int pageSize) {
        return ApiFactory.getInstance().createService(TabRichApi.class)
                .getRechargeRecords(userId, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The endpoint is getCashRecords, not a name matching this method, so trace it under that name
     * in TabRichApi.
     */
    @Override
    public Observable<ApiResult<RichCashClaz>> fetchRichCash(int userId, int pageIndex, int pageSize) {
        return ApiFactory.getInstance().createService(TabRichApi.class)
                .getCashRecords(userId, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * month is the fourth argument to getAccountLog, after the paging values; the endpoint name
     * again differs from the method name.
     */
    @Override
    public Observable<ApiResult<ExchangeClaz>> fetchExchanges(int userId, int pageIndex, int pageSize, int month) {
        return ApiFactory.getInstance().createService(TabRichApi.class)
                .getAccountLog(userId, pageIndex, pageSize, month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments, so this layer adds no user id to the request; the payload is a bare
     * ArrayList of Coupon rather than a wrapper class.
     */
    @Override
    public Observable<ApiResult<ArrayList<Coupon>>> fetchCouponList() {
        return ApiFactory.getInstance().createService(TabRichApi.class)
                .getCouponsByGolds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload is the nested GoldClaz.BusGold type, not GoldClaz itself.
     */
    @Override
    public Observable<ApiResult<GoldClaz.BusGold>> fetchGold(int userId) {
        return ApiFactory.getInstance().createService(TabRichApi.class)
                .getGoldAmount(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes the amount and password as given. It is not a read, so do not repeat it just to
     * refresh data.
     */
    @Override
    public Observable<ApiResult<Bank>> withdrawCash(int userId, int bankId, String cashAmount, String password) {
        // cashAmount stays a String all the way through, so no number parsing or rounding happens
        // in this layer.
        return ApiFactory.getInstance().createService(TabRichApi.class)
                .withdrawCash(userId, bankId, cashAmount, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * All six values go to getInvestList in the order they arrive; investType is the only String
     * and is not checked for null here.
     */
    @Override
    public Observable<ApiResult<Inverst>> fetchInvest(int typeIndex, int userId, String investType, int operation, int pageSize, int pageIndex) {
        return ApiFactory.getInstance().createService(TabRichApi.class)
                .getInvestList(typeIndex, userId, investType, operation, pageSize, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The first argument is a type code, not a user id, and fills getMessageList's first
     * parameter.
     */
    @Override
    public Observable<ApiResult<MessageClaz>> fetchMessages(int type, int pageIndex, int pageSize) {
        return ApiFactory.getInstance().createService(TabRichApi.class)
                .getMessageList(type, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches one message by id and yields the nested MessageClaz.Message type.
     */
    @Override
    public Observable<ApiResult<MessageClaz.Message>> fetchMessage(int messageId) {
        return ApiFactory.getInstance().createService(TabRichApi.class)
                .getSingleMessage(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Invokes markAllMessagesRead with messageId, so subscribing to the result sends that request;
     * the body comes back as an untyped JsonElement.
     */
    @Override
    public Observable<ApiResult<JsonElement>> fetchDetailJson(int messageId) {
        return ApiFactory.getInstance().createService(TabRichApi.class)
                .markAllMessagesRead(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Invokes getMessageAmount with the given id and also leaves the body as a raw JsonElement.
     */
    @Override
    public Observable<ApiResult<JsonElement>> fetchSummaryJson(int messageId) {
        return ApiFactory.getInstance().createService(TabRichApi.class)
                .getMessageAmount(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getCollectInfo with userId, page and size in that order.
     */
    @Override
    public Observable<ApiResult<FinanceClaz>> fetchFinance(int userId, int page, int size) {
        return ApiFactory.getInstance().createService(TabRichApi.class)
                .getCollectInfo(userId, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * nid is passed as given to getArticlesByNid, with no null or empty check in this method.
     */
    @Override
    public Observable<ApiResult<AdvertisementClaz>> fetchAdvertisements(String nid, int index, int size) {
        return ApiFactory.getInstance().createService(TabHomeApi.class)
                .getArticlesByNid(nid, index, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The caller's Map is handed to getUserPresellInvests as is, so the caller chooses every key
     * and value.
     */
    @Override
    public Observable<ApiResult<Inverst>> fetchInvestByParams(Map<String, String> params) {
        return ApiFactory.getInstance().createService(TabRichApi.class)
                .getUserPresellInvests(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * planID goes first and userId second to getUserPresellInfo.
     */
    @Override
    public Observable<ApiResult<InvitePlanDetailBean>> fetchInvitePlanDetail(int planID, int userId) {
        return ApiFactory.getInstance().createService(TabRichApi.class)
                .getUserPresellInfo(planID, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
