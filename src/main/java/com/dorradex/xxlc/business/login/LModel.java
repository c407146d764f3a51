/*
 * Maps each LContract.Model call onto one request method of UserApi, TabRichApi or TabHomeApi.
 * Arguments pass through in the same order and unchanged, except in updateField, which adds a
 * fixed third argument of 1. Model names often differ from the service method they reach:
 * verifyAction reaches modifyPassword, loadBankList reaches getRandomKey, deleteField reaches
 * updatePhoto and submitParams reaches withdrawCashByMap. No subscription happens here; LPresenter
 * subscribes to the returned Observable, and the results come back on the Android main thread.
 */
package com.dorradex.xxlc.business.login;

import com.belrovio.http.ApiFactory;
import com.google.gson.JsonElement;
import com.dorradex.xxlc.bean.ApiResult;
import com.dorradex.xxlc.bean.Bank;
import com.dorradex.xxlc.bean.GoldClaz;
import com.dorradex.xxlc.bean.GoldItem;
import com.dorradex.xxlc.bean.OperationalClaz;
import com.dorradex.xxlc.bean.SignItem;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.bean.UserAcount;
import com.dorradex.xxlc.common.api.TabHomeApi;
import com.dorradex.xxlc.common.api.TabRichApi;
import com.dorradex.xxlc.common.api.UserApi;
import com.dorradex.xxlc.paylib.utils.PayOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Model half of LContract. Each method gets a service from ApiFactory.getInstance() and returns
 * that service's Observable with subscribeOn(Schedulers.io()) and then
 * observeOn(AndroidSchedulers.mainThread()) applied. No state is held between calls, and a fresh
 * service is requested each time.
 */
public class LModel implements LContract.Model {

    /**
     * Forwards the three strings to UserApi.login and types the reply as User. subscribeOn puts
     * the subscription on an io thread, and observeOn, applied last, delivers notifications on the
     * main thread, where Android views may be touched.
     */
    @Override
    public Observable<ApiResult<User>> login(String first, String second, String third) {
        return ApiFactory.getInstance().createService(UserApi.class).login(first, second, third)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reaches UserApi.getUserGold with the id alone and yields a GoldClaz, the same result type
     * that loadGoldPage returns.
     */
    @Override
    public Observable<ApiResult<GoldClaz>> loadGoldClaz(int id) {
        return ApiFactory.getInstance().createService(UserApi.class).getUserGold(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reaches UserApi.getUserAccount; the result type is spelled UserAcount as declared in the
     * bean package.
     */
    @Override
    public Observable<ApiResult<UserAcount>> loadUserAcount(int id) {
        return ApiFactory.getInstance().createService(UserApi.class).getUserAccount(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The request goes to UserApi.modifyPassword, with id first and then both strings in the order
     * received.
     */
    @Override
    public Observable<ApiResult<JsonElement>> verifyAction(int id, String first, String second) {
        return ApiFactory.getInstance().createService(UserApi.class).modifyPassword(id, first, second)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards id and both strings to UserApi.authRealName.
     */
    @Override
    public Observable<ApiResult<JsonElement>> performOperation(int id, String first, String second) {
        return ApiFactory.getInstance().createService(UserApi.class).authRealName( id, first, second)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reaches UserApi.getNewBankInfo and yields a Bank.
     */
    @Override
    public Observable<ApiResult<Bank>> loadBank(int id) {
        return ApiFactory.getInstance().createService(UserApi.class).getNewBankInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls UserApi.openAccount with the same five-argument shape as fetchBank, but its reply is a
     * plain JsonElement rather than a Bank.
     */
    @Override
    public Observable<ApiResult<JsonElement>> saveBankInfo(int id, String first, String second, String third, String fourth) {
        return ApiFactory.getInstance().createService(UserApi.class).openAccount(id, first, second, third, fourth)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls UserApi.confirmBankBinding and, unlike saveBankInfo, types the reply as Bank.
     */
    @Override
    public Observable<ApiResult<Bank>> fetchBank(int id, String first, String second, String third, String fourth) {
        return ApiFactory.getInstance().createService(UserApi.class).confirmBankBinding(id, first, second, third, fourth)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards the single string to UserApi.sendRegisterCode.
     */
    @Override
    public Observable<ApiResult<JsonElement>> checkPhone(String value) {
        return ApiFactory.getInstance().createService(UserApi.class).sendRegisterCode(value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reaches UserApi.getRandomKey, and the reply is a JsonElement, not a list type.
     */
    @Override
    public Observable<ApiResult<JsonElement>> loadBankList(int id) {
        return ApiFactory.getInstance().createService(UserApi.class).getRandomKey(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The literal 1 fills the third parameter of quickRecharge, so callers of updateField cannot
     * choose it. submitApplication, by contrast, passes a caller-supplied option to
     * confirmQuickRecharge.
     */
    @Override
    public Observable<ApiResult<JsonElement>> updateField(int id, String value) {
        return ApiFactory.getInstance().createService(UserApi.class).quickRecharge(id, value, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards id and both strings to UserApi.sendBankBindCode.
     */
    @Override
    public Observable<ApiResult<JsonElement>> submitOperation(int id, String first, String second) {
        return ApiFactory.getInstance().createService(UserApi.class).sendBankBindCode(id, first, second)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards all seven arguments, including the caller's option, to UserApi.confirmQuickRecharge
     * in the same order.
     */
    @Override
    public Observable<ApiResult<JsonElement>> submitApplication(int id, String first, String second, String third, String fourth, String fifth, int option) {
        return ApiFactory.getInstance().createService(UserApi.class).confirmQuickRecharge(id, first, second, third, fourth, fifth, option)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards the string to UserApi.sendForgetPasswordCode.
     */
    @Override
    public Observable<ApiResult<JsonElement>> sendSmsCode(String value) {
        return ApiFactory.getInstance().createService(UserApi.class).sendForgetPasswordCode(value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards the three strings to UserApi.resetPassword in the order received.
     */
    @Override
    public Observable<ApiResult<JsonElement>> resetPassword(String first, String second, String third) {
        return ApiFactory.getInstance().createService(UserApi.class).resetPassword(first, second, third)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Hands the caller's HashMap reference to UserApi.register as is.
     */
    @Override
    public Observable<ApiResult<JsonElement>> submitMap(HashMap<String, String> params) {
        return ApiFactory.getInstance().createService(UserApi.class).register(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes the multipart part straight to UserApi.uploadFile.
     */
    @Override
    public Observable<ApiResult<JsonElement>> uploadFile(MultipartBody.Part part) {
        return ApiFactory.getInstance().createService(UserApi.class).uploadFile(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reaches UserApi.updatePhoto with id and value.
     */
    @Override
    public Observable<ApiResult<JsonElement>> deleteField(int id, String value) {
        return ApiFactory.getInstance().createService(UserApi.class).updatePhoto(id, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The only call in this class that uses TabRichApi; it reaches getMessageAmount with the id.
     */
    @Override
    public Observable<ApiResult<JsonElement>> loadSignInfo(int id) {
        return ApiFactory.getInstance().createService(TabRichApi.class).getMessageAmount(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The only call in this class that uses TabHomeApi; it reaches getSignInfo and yields a
     * SignItem.
     */
    @Override
    public Observable<ApiResult<SignItem>> loadSignItem(int id) {
        return ApiFactory.getInstance().createService(TabHomeApi.class).getSignInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reaches UserApi.getGoldLog with all three ints in order and yields GoldClaz.
     */
    @Override
    public Observable<ApiResult<GoldClaz>> loadGoldPage(int id, int second, int third) {
        return ApiFactory.getInstance().createService(UserApi.class).getGoldLog(id, second, third)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The boxed Integer parameters let a caller pass null through to getGoldCoupons; what happens
     * with null is decided by that service.
     */
    @Override
    public Observable<ApiResult<ArrayList<GoldItem>>> loadGoldItems(Integer first, Integer second) {
        return ApiFactory.getInstance().createService(UserApi.class).getGoldCoupons(first, second)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards id and the double amount to UserApi.recharge, and the reply is typed as the paylib
     * PayOrder.
     */
    @Override
    public Observable<ApiResult<PayOrder>> createPayOrder(int id, double amount) {
        return ApiFactory.getInstance().createService(UserApi.class).recharge(id, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes the two strings and the same array reference to UserApi.submitSuggestion.
     */
    @Override
    public Observable<ApiResult<JsonElement>> submitWithFiles(String first, String second, String[] values) {
        return ApiFactory.getInstance().createService(UserApi.class).submitSuggestion(first, second, values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards both ints to UserApi.getContractUrl.
     */
    @Override
    public Observable<ApiResult<JsonElement>> submitIntPair(int first, int second) {
        return ApiFactory.getInstance().createService(UserApi.class).getContractUrl(first, second)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments and reaches UserApi.recordStat, typing the reply as OperationalClaz.
     */
    @Override
    public Observable<ApiResult<OperationalClaz>> loadOperationalClaz() {
        return ApiFactory.getInstance().createService(UserApi.class).recordStat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Accepts any Map, not only the HashMap that submitMap requires, and forwards it to
     * UserApi.withdrawCashByMap.
     */
    @Override
    public Observable<ApiResult<JsonElement>> submitParams(Map<String, String> params) {
        return ApiFactory.getInstance().createService(UserApi.class).withdrawCashByMap(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
