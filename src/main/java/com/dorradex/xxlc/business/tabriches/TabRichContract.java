/*
 * Declares the three roles of the riches-tab screens. Model returns an Observable of ApiResult for
 * each remote call, View receives either a result or an error string, and Presenter offers one
 * void method per Model method. Names change from fetch to load in Presenter, except withdrawCash,
 * which keeps its name; the presenter returns nothing and pushes each outcome to the view instead.
 */
package com.dorradex.xxlc.business.tabriches;

import com.belrovio.core.BaseModel;
import com.belrovio.core.BasePresenter;
import com.belrovio.core.BaseView;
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

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public interface TabRichContract {
    /**
     * Every method returns Observable<ApiResult<T>>, so callers get the wrapper; TabPresenter
     * unwraps it by subscribing with ApiObserver<T>.
     */
    interface Model extends BaseModel {
        Observable<ApiResult<RechrageClaz>> fetchRechargeRecords(int userId, int pageIndex, int pageSize);

        Observable<ApiResult<RichCashClaz>> fetchRichCash(int userId, int pageIndex, int pageSize);

        Observable<ApiResult<MessageClaz>> fetchMessages(int type, int pageIndex, int pageSize);

        Observable<ApiResult<FinanceClaz>> fetchFinance(int userId, int page, int size);

        Observable<ApiResult<Inverst>> fetchInvestByParams(Map<String, String> params);

        Observable<ApiResult<ArrayList<Coupon>>> fetchCouponList();

        Observable<ApiResult<Inverst>> fetchInvest(int typeIndex, int userId, String investType, int operation, int pageSize, int pageIndex);

        Observable<ApiResult<Bank>> withdrawCash(int userId, int bankId, String cashAmount, String password);

        /**
         * Java matches arguments by position, so the first value passed is the first one
         * TabModel's override sends on, whatever each side names it.
         */
        Observable<ApiResult<InvitePlanDetailBean>> fetchInvitePlanDetail(int userId, int planId);

        Observable<ApiResult<CouponClaz>> fetchCoupons(int status, int page, int size, int isOpen, int tubeId);

        Observable<ApiResult<JsonElement>> fetchSummaryJson(int messageId);

        Observable<ApiResult<GoldClaz.BusGold>> fetchGold(int userId);

        Observable<ApiResult<MessageClaz.Message>> fetchMessage(int messageId);

        Observable<ApiResult<JsonElement>> fetchDetailJson(int messageId);

        /**
         * The third parameter is named nNtye here and size in TabModel; the value is passed by
         * position either way.
         */
        Observable<ApiResult<AdvertisementClaz>> fetchAdvertisements(String nid, int pageIndex, int nNtye);

        Observable<ApiResult<ExchangeClaz>> fetchExchanges(int userId, int pageIndex, int pageSize, int month);
    }

    /**
     * View is generic in T, but Presenter binds it without a type argument, so under that raw type
     * showResult takes any Object.
     */
    interface View<T> extends BaseView {
        /**
         * Receives every successful payload from TabPresenter, whatever its type.
         */
        void showResult(T result);

        /**
         * Receives the failure text that ApiObserver passes to onError.
         */
        void showError(String msg);
    }

    /**
     * Subclasses get mModel and mView from BasePresenter, typed by these two arguments;
     * TabPresenter uses both without declaring them.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void loadRechargeRecords(int userId, int pageIndex, int pageSize);

        public abstract void loadRichCash(int userId, int pageIndex, int pageSize);

        public abstract void loadMessages(int type, int pageIndex, int pageSize);

        public abstract void loadFinance(int userId, int page, int size);

        public abstract void loadInvestByParams(Map<String, String> params);

        public abstract void loadCouponList();

        public abstract void loadInvest(int typeIndex, int userId, String investType, int operation, int pageSize, int pageIndex);

        public abstract void withdrawCash(int userId, int bankId, String cashAmount, String password);

        public abstract void loadInvitePlanDetail(int userId, int planId);

        public abstract void loadCoupons(int status, int page, int size, int isOpen, int tubeId);

        public abstract void loadSummaryJson(int messageId);

        public abstract void loadGold(int userId);

        public abstract void loadMessage(int messageId);

        public abstract void loadDetailJson(int messageId);

        /**
         * scroll is the third parameter's name here; TabPresenter calls it size and passes it on
         * unchanged.
         */
        public abstract void loadAdvertisements(String nid, int pageIndex, int scroll);

        public abstract void loadExchanges(int userId, int pageIndex, int pageSize, int month);
    }
}
