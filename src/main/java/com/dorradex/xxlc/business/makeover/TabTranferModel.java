/*
 * Wraps the transfer, order, make-over list and investment endpoints as RxJava Observables. Each
 * method gets a service from the shared ApiFactory instance, calls the matching endpoint and sets
 * where work and results run. The work is subscribed on a new thread, and results are observed on
 * the Android main thread. Only fetchMakeOverList uses TabRichApi; the rest go through TabProApi.
 * No fields are kept, and createService is called again on every method call.
 */
package com.dorradex.xxlc.business.makeover;

import com.belrovio.http.ApiFactory;
import com.google.gson.JsonElement;
import com.dorradex.xxlc.bean.ApiResult;
import com.dorradex.xxlc.bean.Inverst;
import com.dorradex.xxlc.bean.MakeOverList;
import com.dorradex.xxlc.bean.TransferDetail;
import com.dorradex.xxlc.common.api.TabProApi;
import com.dorradex.xxlc.common.api.TabRichApi;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TabTranferModel implements TabTranferContract.Model {
    @Override
    public Observable<ApiResult<TransferDetail>> fetchTransferDetail(int id) {
        TabProApi tabApi = ApiFactory.getInstance().createService(TabProApi.class);
        // newThread starts a separate thread for each subscription instead of reusing a pool.
        // observeOn delivers onNext and onError on the main looper, so subscribers may touch views
        // directly.
        return tabApi.fetchTransferDetail(id).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonElement> submitOrderWithPage(int id, String password, int useRedbag, int discountId) {
        TabProApi tabApi = ApiFactory.getInstance().createService(TabProApi.class);
        return tabApi.submitOrderWithPage(id, password, useRedbag, discountId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ApiResult<MakeOverList>> fetchMakeOverList(int page, int type, int size, int status) {
        TabRichApi tabApi = ApiFactory.getInstance().createService(TabRichApi.class);
        // The four ints are forwarded in the order received, so callers must supply page, type,
        // size and status in exactly that order.
        return tabApi.fetchMakeOverList(page, type, size, status).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonElement> previewTransfer(String transferUid) {
        TabProApi tabApi = ApiFactory.getInstance().createService(TabProApi.class);
        // previewTransfer, confirmTransfer and terminateTransfer all take the same transfer uid.
        // They return the raw JsonElement, so parsing the response is left to the subscriber.
        return tabApi.previewTransfer(transferUid).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonElement> confirmTransfer(String transferUid) {
        TabProApi tabApi = ApiFactory.getInstance().createService(TabProApi.class);
        return tabApi.confirmTransfer(transferUid).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonElement> terminateTransfer(String transferUid) {
        TabProApi tabApi = ApiFactory.getInstance().createService(TabProApi.class);
        return tabApi.terminateTransfer(transferUid).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonElement> submitOrder(int id, String password, int discountId) {
        TabProApi tabApi = ApiFactory.getInstance().createService(TabProApi.class);
        return tabApi.submitOrder(id, password, discountId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ApiResult<Inverst>> fetchInvest(int id, int loadMode, int pageSize) {
        TabProApi tabApi = ApiFactory.getInstance().createService(TabProApi.class);
        // loadMode is forwarded unchanged; TabTranferPresenter passes its page argument here.
        return tabApi.fetchInvest(id, loadMode, pageSize).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }
}
