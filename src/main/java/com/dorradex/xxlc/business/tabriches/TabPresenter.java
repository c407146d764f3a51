/*
 * Drives the riches-tab screens by turning view requests into model calls and pushing the outcomes
 * back to the view. Each public method asks mModel, inherited from BasePresenter, for an
 * Observable and subscribes to it with a fresh anonymous ApiObserver. On success that observer
 * passes the payload through a small deliver method to mView.showResult; on failure it passes the
 * message string to mView.showError. Every observer's isAlive reports false once mView is null or
 * its activity has finished. The presenter keeps no fields of its own, and all payload types
 * arrive through the same showResult, so the view has to tell them apart by runtime type.
 */
package com.dorradex.xxlc.business.tabriches;

import com.google.gson.JsonElement;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.bean.AdvertisementClaz;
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

public class TabPresenter extends TabRichContract.Presenter {

    /**
     * The five coupon filters reach the model unchanged.
     */
    @Override
    public void loadCoupons(int status, int page, int size, int isOpen, int tubeId) {
        mModel.fetchCoupons(status, page, size, isOpen, tubeId)
                .subscribe(new ApiObserver<CouponClaz>() {
                    // onSuccess receives CouponClaz rather than ApiResult<CouponClaz>, so
                    // ApiObserver unwraps the ApiResult before this point.
                    @Override
                    public void onSuccess(CouponClaz claz) {
                        deliverCoupons(claz);
                    }

                    // Declared inside the anonymous class, so only this observer can call it; it
                    // is the single hand-off from this request to the view.
                    public void deliverCoupons(CouponClaz claz) {
                        // showResult accepts a CouponClaz even though View is generic, because
                        // Presenter names View with no type argument.
                        mView.showResult(claz);
                    }

                    // msg comes from ApiObserver and goes to the view without change.
                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    protected boolean isAlive() {
                        // mView is tested for null first, and || short-circuits, so
                        // isActivityFinished is never called on a null view.
                        return !(mView == null || mView.isActivityFinished());
                    }
                });
    }

    /**
     * userId, pageIndex and pageSize reach the model in the same order.
     */
    @Override
    public void loadRechargeRecords(int userId, int pageIndex, int pageSize) {
        mModel.fetchRechargeRecords(userId, pageIndex, pageSize)
                .subscribe(new ApiObserver<RechrageClaz>() {
                    @Override
                    public void onSuccess(RechrageClaz claz) {
                        // The unwrapped RechrageClaz payload goes straight to the view.
                        deliverRechargeRecords(claz);
                    }

                    public void deliverRechargeRecords(RechrageClaz claz) {
                        mView.showResult(claz);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    protected boolean isAlive() {
                        // Same liveness test as every other observer in this class; a new load
                        // method should copy it unchanged.
                        return !(mView == null || mView.isActivityFinished());
                    }
                });
    }

    /**
     * Paging values pass through to fetchRichCash with no defaults added.
     */
    @Override
    public void loadRichCash(int userId, int pageIndex, int pageSize) {
        mModel.fetchRichCash(userId, pageIndex, pageSize)
                .subscribe(new ApiObserver<RichCashClaz>() {
                    @Override
                    public void onSuccess(RichCashClaz claz) {
                        // Payload type is RichCashClaz, unwrapped from ApiResult by ApiObserver.
                        deliverRichCash(claz);
                    }

                    public void deliverRichCash(RichCashClaz claz) {
                        mView.showResult(claz);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    protected boolean isAlive() {
                        return !(mView == null || mView.isActivityFinished());
                    }
                });
    }

    /**
     * month is forwarded as the fourth argument, after the paging values.
     */
    @Override
    public void loadExchanges(int userId, int pageIndex, int pageSize, int month) {
        mModel.fetchExchanges(userId, pageIndex, pageSize, month)
                .subscribe(new ApiObserver<ExchangeClaz>() {
                    @Override
                    public void onSuccess(ExchangeClaz claz) {
                        // The ExchangeClaz payload is delivered without filtering or sorting.
                        deliverExchanges(claz);
                    }

                    public void deliverExchanges(ExchangeClaz claz) {
                        mView.showResult(claz);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    protected boolean isAlive() {
                        return !(mView == null || mView.isActivityFinished());
                    }
                });
    }

    /**
     * No arguments, so the request carries nothing from the presenter.
     */
    @Override
    public void loadCouponList() {
        mModel.fetchCouponList()
                .subscribe(new ApiObserver<ArrayList<Coupon>>() {
                    @Override
                    public void onSuccess(ArrayList<Coupon> claz) {
                        deliverCouponList(claz);
                    }

                    public void deliverCouponList(ArrayList<Coupon> arrayList) {
                        // The list object itself reaches showResult, with no copy made.
                        mView.showResult(arrayList);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    protected boolean isAlive() {
                        return !(mView == null || mView.isActivityFinished());
                    }
                });
    }

    /**
     * Only userId is sent; the view receives the nested GoldClaz.BusGold payload.
     */
    @Override
    public void loadGold(int userId) {
        mModel.fetchGold(userId)
                .subscribe(new ApiObserver<GoldClaz.BusGold>() {
                    @Override
                    public void onSuccess(GoldClaz.BusGold gold) {
                        deliverGold(gold);
                    }

                    public void deliverGold(GoldClaz.BusGold gold) {
                        mView.showResult(gold);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    protected boolean isAlive() {
                        return !(mView == null || mView.isActivityFinished());
                    }
                });
    }

    /**
     * A repeated call makes another withdrawal request, and showResult receives the returned Bank.
     */
    @Override
    public void withdrawCash(int userId, int bankId, String cashAmount, String password) {
        // cashAmount and password are forwarded exactly as received.
        mModel.withdrawCash(userId, bankId, cashAmount, password)
                .subscribe(new ApiObserver<Bank>() {
                    @Override
                    public void onSuccess(Bank bank) {
                        // The Bank returned by the model is what the view receives; a failure
                        // reaches showError just as the read calls' failures do.
                        deliverBank(bank);
                    }

                    public void deliverBank(Bank bank) {
                        mView.showResult(bank);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    protected boolean isAlive() {
                        return !(mView == null || mView.isActivityFinished());
                    }
                });
    }

    /**
     * The six values keep their order when passed to fetchInvest.
     */
    @Override
    public void loadInvest(int typeIndex, int userId, String investType, int operation, int pageSize,
                           int pageIndex) {
        mModel.fetchInvest(typeIndex, userId, investType, operation, pageSize, pageIndex)
                .subscribe(new ApiObserver<Inverst>() {
                    @Override
                    public void onSuccess(Inverst inverst) {
                        // The same Inverst type is also delivered by loadInvestByParams, so the
                        // view cannot tell the two sources apart by type alone.
                        deliverInvest(inverst);
                    }

                    public void deliverInvest(Inverst inverst) {
                        mView.showResult(inverst);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    protected boolean isAlive() {
                        return !(mView == null || mView.isActivityFinished());
                    }
                });
    }

    /**
     * userId fills the first argument of fetchMessages, whose parameter is named type there.
     */
    @Override
    public void loadMessages(int userId, int pageIndex, int pageSize) {
        mModel.fetchMessages(userId, pageIndex, pageSize)
                .subscribe(new ApiObserver<MessageClaz>() {
                    @Override
                    public void onSuccess(MessageClaz claz) {
                        deliverMessages(claz);
                    }

                    public void deliverMessages(MessageClaz claz) {
                        mView.showResult(claz);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    protected boolean isAlive() {
                        return !(mView == null || mView.isActivityFinished());
                    }
                });
    }

    @Override
    public void loadMessage(int messageId) {
        mModel.fetchMessage(messageId)
                .subscribe(new ApiObserver<MessageClaz.Message>() {
                    @Override
                    public void onSuccess(MessageClaz.Message message) {
                        deliverMessage(message);
                    }

                    public void deliverMessage(MessageClaz.Message message) {
                        mView.showResult(message);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    protected boolean isAlive() {
                        return !(mView == null || mView.isActivityFinished());
                    }
                });
    }

    @Override
    public void loadDetailJson(int messageId) {
        // fetchDetailJson ends in the markAllMessagesRead endpoint, so calling this sends that
        // request; success delivers the raw JsonElement.
        mModel.fetchDetailJson(messageId)
                .subscribe(new ApiObserver<JsonElement>() {
                    @Override
                    public void onSuccess(JsonElement element) {
                        deliverJson(element);
                    }

                    // deliverJson is declared separately in each of the two JSON observers; they
                    // share no code.
                    public void deliverJson(JsonElement element) {
                        mView.showResult(element);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    protected boolean isAlive() {
                        return !(mView == null || mView.isActivityFinished());
                    }
                });
    }

    @Override
    public void loadSummaryJson(int userId) {
        // userId fills fetchSummaryJson's single parameter, named messageId there, and passes
        // through unchanged.
        mModel.fetchSummaryJson(userId)
                .subscribe(new ApiObserver<JsonElement>() {
                    @Override
                    public void onSuccess(JsonElement element) {
                        // Both JSON loads deliver a JsonElement, so results of this call and
                        // loadDetailJson look alike to showResult.
                        deliverJson(element);
                    }

                    public void deliverJson(JsonElement element) {
                        mView.showResult(element);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    protected boolean isAlive() {
                        return !(mView == null || mView.isActivityFinished());
                    }
                });
    }

    /**
     * pageIndex and pageSize map to the model's page and size parameters by position.
     */
    @Override
    public void loadFinance(int userId, int pageIndex, int pageSize) {
        mModel.fetchFinance(userId, pageIndex, pageSize)
                .subscribe(new ApiObserver<FinanceClaz>() {
                    @Override
                    public void onSuccess(FinanceClaz claz) {
                        deliverFinance(claz);
                    }

                    public void deliverFinance(FinanceClaz claz) {
                        mView.showResult(claz);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    protected boolean isAlive() {
                        return !(mView == null || mView.isActivityFinished());
                    }
                });
    }

    @Override
    public void loadAdvertisements(String nid, int index, int size) {
        // index and size reach fetchAdvertisements, which sends them to TabHomeApi rather than
        // TabRichApi.
        mModel.fetchAdvertisements(nid, index, size)
                .subscribe(new ApiObserver<AdvertisementClaz>() {
                    @Override
                    public void onSuccess(AdvertisementClaz claz) {
                        deliverAdvertisements(claz);
                    }

                    public void deliverAdvertisements(AdvertisementClaz claz) {
                        mView.showResult(claz);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    protected boolean isAlive() {
                        return !(mView == null || mView.isActivityFinished());
                    }
                });
    }

    @Override
    public void loadInvestByParams(Map<String, String> params) {
        // The same Map instance travels to the model; the presenter adds no keys.
        mModel.fetchInvestByParams(params)
                .subscribe(new ApiObserver<Inverst>() {
                    @Override
                    public void onSuccess(Inverst inverst) {
                        deliverInvest(inverst);
                    }

                    public void deliverInvest(Inverst inverst) {
                        mView.showResult(inverst);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    protected boolean isAlive() {
                        return !(mView == null || mView.isActivityFinished());
                    }
                });
    }

    @Override
    public void loadInvitePlanDetail(int planID, int userId) {
        // planID goes first and userId second, the order TabModel.fetchInvitePlanDetail passes
        // them to getUserPresellInfo.
        mModel.fetchInvitePlanDetail(planID, userId)
                .subscribe(new ApiObserver<InvitePlanDetailBean>() {
                    @Override
                    public void onSuccess(InvitePlanDetailBean bean) {
                        deliverInvitePlanDetail(bean);
                    }

                    public void deliverInvitePlanDetail(InvitePlanDetailBean bean) {
                        mView.showResult(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    protected boolean isAlive() {
                        // Here too, a null mView stops the check before isActivityFinished is
                        // reached.
                        return !(mView == null || mView.isActivityFinished());
                    }
                });
    }
}
