/*
 * Carries out each load request by subscribing an ApiObserver to the matching Model Observable and
 * passing the outcome to the View: the payload to showData on success, the message to showError on
 * failure. Each observer reports through isAlive whether the view's activity is still running. The
 * load methods read mModel and mView, which BasePresenter must have set before any of them is
 * called. With TabProModel as the Model, every View call runs on the main thread.
 */
package com.dorradex.xxlc.business.tabproject;

import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.bean.ApiResult;
import com.dorradex.xxlc.bean.Inverst;
import com.dorradex.xxlc.bean.ProjectClaz;
import com.dorradex.xxlc.bean.ProjectCreditorClaz;
import com.dorradex.xxlc.bean.ProjectDetail;
import com.dorradex.xxlc.bean.ProjectUDetail;

import rx.Observable;

public class TabProPresenter extends TabProContract.Presenter {
    @Override
    void loadProjectList(int page, int size) {
        mModel.getProjectList(page,size).subscribe(new ApiObserver() {
            @Override
            protected boolean isAlive() {
                return !mView.isActivityFinished();
            }

            @Override
            public void onSuccess(Object result) {
                // The cast assumes the result is a ProjectClaz; any other type throws
                // ClassCastException here.
                showProjectClaz((ProjectClaz) result);
            }

            public void showProjectClaz(ProjectClaz projectClaz) {
                mView.showData(projectClaz);
            }

            @Override
            public void onError(String message) {
                mView.showError(message);
            }
        });
    }

    @Override
    void loadProjectDetail(int id) {
        mModel.getProjectDetail(id).subscribe(new ApiObserver() {
            @Override
            protected boolean isAlive() {
                // mView is checked for null first, so a detached view makes isAlive return false
                // instead of throwing.
                return mView != null && !mView.isActivityFinished();
            }

            @Override
            public void onSuccess(Object result) {
                showProjectDetail((ProjectDetail) result);
            }

            public void showProjectDetail(ProjectDetail projectDetail) {
                mView.showData(projectDetail);
            }

            @Override
            public void onError(String message) {
                mView.showError(message);
            }
        });
    }

    @Override
    void loadProjectUDetail(int id) {
        mModel.getProjectUDetail(id).subscribe(new ApiObserver() {
            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }

            @Override
            public void onSuccess(Object result) {
                // ProjectUDetail goes to the same showData as every other load, so the view must
                // tell apart the types it receives.
                showProjectUDetail((ProjectUDetail) result);
            }

            public void showProjectUDetail(ProjectUDetail projectDetail) {
                mView.showData(projectDetail);
            }

            @Override
            public void onError(String message) {
                mView.showError(message);
            }
        });
    }

    @Override
    void loadInvestList(String cycle, int page,int size) {
        mModel.getInvestList(cycle,page,size).subscribe(new ApiObserver() {
            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }

            @Override
            public void onSuccess(Object result) {
                // loadInvestList and loadInvestRecords both hand an Inverst to showData, so a view
                // used for both cannot tell from the value which request it answers.
                showInvest((Inverst) result);
            }

            public void showInvest(Inverst investment) {
                mView.showData(investment);
            }

            @Override
            public void onError(String message) {
                mView.showError(message);
            }
        });
    }

    @Override
    void loadInvestRecords(int id, int page,int size) {
        mModel.getInvestRecords(id,page,size).subscribe(new ApiObserver() {
            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }

            @Override
            public void onSuccess(Object result) {
                showInvest((Inverst) result);
            }

            public void showInvest(Inverst investment) {
                mView.showData(investment);
            }

            @Override
            public void onError(String message) {
                mView.showError(message);
            }
        });
    }

    @Override
    void loadTransferList(int page, int size) {
        // The two transfer loads differ only in the Model call; loadCreditors does the
        // subscription for both.
        loadCreditors(mModel.getTransferList(page, size));
    }

    @Override
    void loadEndedTransferList(int page, int size) {
        loadCreditors(mModel.getEndedTransferList(page, size));
    }

    // Both transfer lists deliver a ProjectCreditorClaz, the same way as the loads above.
    private void loadCreditors(Observable<ApiResult<ProjectCreditorClaz>> observable) {
        observable.subscribe(new ApiObserver() {
            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }

            @Override
            public void onSuccess(Object result) {
                // The cast assumes a ProjectCreditorClaz, the payload type that both
                // getTransferList and getEndedTransferList declare.
                mView.showData((ProjectCreditorClaz) result);
            }

            @Override
            public void onError(String message) {
                mView.showError(message);
            }
        });
    }
}
