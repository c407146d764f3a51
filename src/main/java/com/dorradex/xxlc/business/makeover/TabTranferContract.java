/*
 * Defines the contract between the transfer list screen and its presenter and model: the View
 * receives data or an error message, the Presenter starts loads, and the Model exposes each server
 * call as an RxJava Observable.
 */
package com.dorradex.xxlc.business.makeover;

import com.belrovio.core.BaseModel;
import com.belrovio.core.BasePresenter;
import com.belrovio.core.BaseView;
import com.google.gson.JsonElement;
import com.dorradex.xxlc.bean.ApiResult;
import com.dorradex.xxlc.bean.Inverst;
import com.dorradex.xxlc.bean.MakeOverList;
import com.dorradex.xxlc.bean.TransferDetail;

public interface TabTranferContract {

    interface View<T> extends BaseView {

        void showData(T t);
        void showError(String msg);
    }


    abstract class Presenter extends BasePresenter<Model, View> {

        abstract void loadDetail(int id);

        /**
         * Public, unlike the other two loads; MakeOverFragment calls it on each refresh with type
         * set to its tab index plus one.
         */
        public abstract void loadMakeOverList(int userId, int type, int page, int pagesize);

        abstract void loadInvest(int userId, int page, int pagesize);
    }


    interface Model extends BaseModel {

        rx.Observable<JsonElement> submitOrder(int id, String startTime, int pageSize);

        rx.Observable<JsonElement> submitOrderWithPage(int id, String startTime, int type, int pageSize);


        rx.Observable<ApiResult<TransferDetail>> fetchTransferDetail(int id);


        /**
         * The three transfer calls take the selected ids already serialised as one JSON string and
         * return an untyped JsonElement that callers parse for err_code.
         */
        rx.Observable<JsonElement> previewTransfer(String param);

        rx.Observable<JsonElement> confirmTransfer(String param);


        rx.Observable<JsonElement> terminateTransfer(String param);

        rx.Observable<ApiResult<MakeOverList>> fetchMakeOverList(int userId, int type, int page, int size);

        rx.Observable<ApiResult<Inverst>> fetchInvest(int userId, int page, int size);


    }
}
