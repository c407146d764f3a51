/*
 * Declares the three roles of the auto-bidding screen: the View callbacks the screen implements,
 * the Model requests that return Observable API results, and the abstract Presenter that the
 * screen calls and that links a Model to a View. Each presenter method matches one model request,
 * and its outcome comes back as one View callback or as showErrorMessage.
 */
package com.dorradex.xxlc.business.bidding;

import com.belrovio.core.BaseModel;
import com.belrovio.core.BasePresenter;
import com.belrovio.core.BaseView;
import com.google.gson.JsonElement;
import com.dorradex.xxlc.bean.ApiResult;
import com.dorradex.xxlc.bean.AutoInvest;

import rx.Observable;

public interface BiddingContract {

    interface View extends BaseView {
        void showErrorMessage(String error);

        void showAutoBiddingOff();

        void showAutoBiddingOn();

        void showAutoInvest(AutoInvest autoInvest);

        void onSettingsSaved();
    }

    interface Model extends BaseModel {
        Observable<ApiResult<JsonElement>> requestEnableAutoBidding(int userId);

        Observable<ApiResult<JsonElement>> requestQuitAutoBidding(int userId);

        Observable<ApiResult<AutoInvest>> requestAutoInvest(int userId);

        Observable<ApiResult<JsonElement>> requestAutoBidding(int userId, int term, int rate, String amount, String stayAmount, int autoInvest);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void enableAutoBidding(int userId);

        public abstract void quitAutoBidding(int userId);

        public abstract void loadAutoInvest(int userId);

        public abstract void submitAutoBidding(int userId, int term, int rate, String amount, String stayAmount, int autoInvest );
    }
}
