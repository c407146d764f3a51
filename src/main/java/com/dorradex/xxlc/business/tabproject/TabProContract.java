/*
 * Declares the three roles of the project tab's model-view-presenter setup. Model returns rx
 * Observables for server calls, and View receives either a loaded result or an error message.
 * Presenter is tied to both through BasePresenter and exposes load methods that a concrete class
 * implements. The Presenter methods are package-private, so only classes in this package can
 * implement or call them.
 */
package com.dorradex.xxlc.business.tabproject;

import com.belrovio.core.BaseModel;
import com.belrovio.core.BasePresenter;
import com.belrovio.core.BaseView;
import com.google.gson.JsonElement;
import com.dorradex.xxlc.bean.ApiResult;
import com.dorradex.xxlc.bean.Inverst;
import com.dorradex.xxlc.bean.ProjectClaz;
import com.dorradex.xxlc.bean.ProjectCreditorClaz;
import com.dorradex.xxlc.bean.ProjectDetail;
import com.dorradex.xxlc.bean.ProjectUDetail;

import java.util.HashMap;

import rx.Observable;

public interface TabProContract {

    interface Model extends BaseModel {
        Observable<ApiResult<ProjectClaz>> getProjectList(int page, int size);

        Observable<ApiResult<ProjectDetail>> getProjectDetail(int id);

        Observable<ApiResult<ProjectUDetail>> getProjectUDetail(int id);

        Observable<ApiResult<JsonElement>> getAgreement(String key);

        Observable<ApiResult<Inverst>> getInvestList(String cycle, int page, int size);

        Observable<ApiResult<Inverst>> getInvestRecords(int id, int page,int size);

        /**
         * These four return the bare JsonElement rather than an ApiResult, so callers read the
         * response structure themselves.
         */
        Observable<JsonElement> fetchPlusList(int pid, String amount, int discount, int redPacket);

        Observable<JsonElement> submitInvestWithCoupons(int pid, int discount, String plus, HashMap<String, Integer> invest, HashMap<String, String> reqBody);

        Observable<JsonElement> submitInvest(int pid, int discount, String amount, HashMap<String, Integer> invest, int presellId);

        Observable<JsonElement> investTransfer(int userId, int transferId, String amount, HashMap<String, Integer> invest);

        Observable<ApiResult<ProjectCreditorClaz>> getTransferList(int page, int size);

        Observable<ApiResult<ProjectCreditorClaz>> getEndedTransferList(int page, int size);

    }

    /**
     * Presenter uses View in its raw form, so showData accepts any result type and each
     * implementation must check what it receives.
     */
    interface View<T> extends BaseView {
        void showData(T t);

        void showError(String msg);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        abstract void loadProjectList(int page, int size);
        abstract void loadProjectDetail(int id);
        abstract void loadProjectUDetail(int id);
        abstract void loadInvestList(String cycle, int page,int size);
        abstract void loadInvestRecords(int id, int page,int size);
        abstract void loadTransferList(int page, int size);
        abstract void loadEndedTransferList(int page, int size);

    }
}
