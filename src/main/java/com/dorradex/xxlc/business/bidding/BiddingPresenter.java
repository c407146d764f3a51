/*
 * Runs each auto-bidding request by subscribing to the matching model observable and turning its
 * outcome into one view callback. Success goes to the callback for that request, and every failure
 * goes to showErrorMessage, which hides the screen's progress bar. mModel and mView come from
 * BasePresenter and are used directly, so they must be set before any of these methods is called.
 */
package com.dorradex.xxlc.business.bidding;

import com.google.gson.JsonElement;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.bean.AutoInvest;

public class BiddingPresenter extends BiddingContract.Presenter {
    @Override
    public void enableAutoBidding(int userId) {
        mModel.requestEnableAutoBidding(userId)
                .subscribe(new ApiObserver<JsonElement>() {
                    @Override
                    public void onSuccess(JsonElement result) {
                        // The screen changes its switch only here, after the server has accepted
                        // the change.
                        mView.showAutoBiddingOn();
                    }

                    @Override
                    public void onError(String msgError) {
                        mView.showErrorMessage(msgError);
                    }

                    // isAlive tells ApiObserver whether the view still exists and its activity is
                    // not finishing; the same check is used in all four requests.
                    @Override
                    protected boolean isAlive() {
                        return mView != null && !mView.isActivityFinished();
                    }
                });
    }

    @Override
    public void quitAutoBidding(int userId) {
        mModel.requestQuitAutoBidding(userId)
                .subscribe(new ApiObserver<JsonElement>() {
                    @Override
                    public void onSuccess(JsonElement result) {
                        mView.showAutoBiddingOff();
                    }

                    @Override
                    public void onError(String msgError) {
                        mView.showErrorMessage(msgError);
                    }

                    @Override
                    protected boolean isAlive() {
                        return mView != null && !mView.isActivityFinished();
                    }
                });
    }

    @Override
    public void loadAutoInvest(int userId) {
        mModel.requestAutoInvest(userId)
                .subscribe(new ApiObserver<AutoInvest>() {
                    @Override
                    public void onSuccess(AutoInvest result) {
                        // The result may be null, in which case showAutoInvest changes nothing.
                        mView.showAutoInvest(result);
                    }

                    @Override
                    public void onError(String msgError) {
                        mView.showErrorMessage(msgError);
                    }

                    @Override
                    protected boolean isAlive() {
                        return mView != null && !mView.isActivityFinished();
                    }
                });
    }

    @Override
    public void submitAutoBidding(int userId, int term, int rate, String amount, String stayAmount, int autoInvestStatus) {
        mModel.requestAutoBidding(userId, term, rate, amount, stayAmount, autoInvestStatus)
                .subscribe(new ApiObserver<JsonElement>() {
                    @Override
                    public void onSuccess(JsonElement result) {
                        // onSettingsSaved stores the new state and closes the screen once its
                        // dialog is dismissed.
                        mView.onSettingsSaved();
                    }

                    @Override
                    public void onError(String msgError) {
                        mView.showErrorMessage(msgError);
                    }

                    @Override
                    protected boolean isAlive() {
                        return mView != null && !mView.isActivityFinished();
                    }
                });
    }
}
