/*
 * Implements the project tab's Model by forwarding each call to a TabProApi service obtained from
 * ApiFactory and scheduling the result. Every method subscribes on the io scheduler and observes
 * on the Android main thread, so request work runs off the UI thread while observers may touch
 * views. No state is kept between calls: each method asks ApiFactory for the service again.
 * Several methods reach a service method with a different name, so a contract call does not always
 * map to the endpoint its name suggests.
 */
package com.dorradex.xxlc.business.tabproject;

import com.belrovio.http.ApiFactory;
import com.google.gson.JsonElement;
import com.dorradex.xxlc.bean.ApiResult;
import com.dorradex.xxlc.bean.Inverst;
import com.dorradex.xxlc.bean.ProjectClaz;
import com.dorradex.xxlc.bean.ProjectCreditorClaz;
import com.dorradex.xxlc.bean.ProjectDetail;
import com.dorradex.xxlc.bean.ProjectUDetail;
import com.dorradex.xxlc.common.api.TabProApi;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TabProModel implements TabProContract.Model {
    @Override
    public Observable<ApiResult<ProjectClaz>> getProjectList(int page, int size) {
        // subscribeOn puts the request on Schedulers.io wherever it appears in the chain.
        // observeOn comes last, so results and errors reach subscribers on the main thread.
        return ApiFactory.getInstance().createService(TabProApi.class)
                .getProjectList(page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    @Override
    public Observable<ApiResult<ProjectDetail>> getProjectDetail(int id) {
        return ApiFactory.getInstance().createService(TabProApi.class)
                .getProjectDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ApiResult<ProjectUDetail>> getProjectUDetail(int id) {
        // getProjectUDetail is served by the service's getPresellDetail, not by a method of the
        // same name.
        return ApiFactory.getInstance().createService(TabProApi.class)
                .getPresellDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    @Override
    public Observable<ApiResult<Inverst>> getInvestList(String cycle, int page, int size) {
        // The names differ between layers here: getInvestList calls the service's getInvestRecords
        // with a cycle, while getInvestRecords below calls getPresellInvestList with an id.
        return ApiFactory.getInstance().createService(TabProApi.class)
                .getInvestRecords(cycle, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ApiResult<Inverst>> getInvestRecords(int id, int page, int size) {
        return ApiFactory.getInstance().createService(TabProApi.class)
                .getPresellInvestList(id, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonElement> fetchPlusList(int pid, String amount, int discount, int redPacket) {
        // fetchPlusList goes to calculateInvest, with the amount passed as a string and discount
        // and redPacket as ints.
        return ApiFactory.getInstance().createService(TabProApi.class)
                .calculateInvest(pid, amount, discount, redPacket)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonElement> submitInvestWithCoupons(int pid, int discount, String plus, HashMap<String, Integer> invest, HashMap<String, String> reqBody) {
        return ApiFactory.getInstance().createService(TabProApi.class)
                .investProject(pid, discount, plus, invest, reqBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonElement> submitInvest(int pid, int discount, String plus, HashMap<String, Integer> invest, int presellId) {
        // The contract calls the third parameter amount; here it arrives as plus and goes to
        // investPresell together with presellId.
        return ApiFactory.getInstance().createService(TabProApi.class)
                .investPresell(pid, discount, plus, invest, presellId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonElement> investTransfer(int userId, int transferId, String amount, HashMap<String, Integer> invest) {
        return ApiFactory.getInstance().createService(TabProApi.class)
                .investTransfer(userId, transferId, amount, invest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ApiResult<JsonElement>> getAgreement(String key) {
        // getAgreement is served by the service's getOrder, with the key passed unchanged.
        return ApiFactory.getInstance().createService(TabProApi.class)
                .getOrder(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ApiResult<ProjectCreditorClaz>> getTransferList(int page, int size) {
        // The active and ended transfer lists use separate service methods but share the
        // ProjectCreditorClaz payload type.
        return ApiFactory.getInstance().createService(TabProApi.class)
                .getTransferList(page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ApiResult<ProjectCreditorClaz>> getEndedTransferList(int page, int size) {
        return ApiFactory.getInstance().createService(TabProApi.class)
                .getEndedTransferList(page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
