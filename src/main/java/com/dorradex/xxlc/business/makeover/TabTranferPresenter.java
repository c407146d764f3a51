/*
 * Fills the transfer screens by subscribing to the model's detail, make-over list and investment
 * Observables and forwarding each result to the view. Every load method builds an anonymous
 * ApiObserver. It passes a successful payload to mView.showData and an error message to
 * mView.showError. It reports itself alive only while a view is attached and its activity has not
 * finished. mModel and mView come from the contract base class and must be set before any load
 * method runs.
 */
package com.dorradex.xxlc.business.makeover;

import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.bean.Inverst;
import com.dorradex.xxlc.bean.MakeOverList;
import com.dorradex.xxlc.bean.TransferDetail;

public class TabTranferPresenter extends TabTranferContract.Presenter {

    @Override
    void loadDetail(int productId) {
        mModel.fetchTransferDetail(productId).subscribe(new ApiObserver<TransferDetail>() {
            @Override
            public void onSuccess(TransferDetail tranferList) {
                showDetail(tranferList);
            }

            public void showDetail(TransferDetail tranferList) {
                mView.showData(tranferList);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            protected boolean isAlive() {
                // Returns false once the view has been detached (null) or reports its activity
                // finished. This gives ApiObserver a way to know the screen is gone.
                return (mView != null && !mView.isActivityFinished());
            }
        });
    }

    @Override
    public void loadMakeOverList(int clear, int page, int limit, int status) {
        mModel.fetchMakeOverList(clear, page, limit, status).subscribe(new ApiObserver<MakeOverList>() {

            @Override
            public void onSuccess(MakeOverList tranferList) {
                showMakeOverList(tranferList);
            }

            public void showMakeOverList(MakeOverList makeOverList) {
                mView.showData(makeOverList);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            protected boolean isAlive() {
                return (mView != null && !mView.isActivityFinished());
            }
        });
    }

    @Override
    void loadInvest(int id, int page, int limit) {
        // page is passed as the model's loadMode argument and limit as its pageSize.
        mModel.fetchInvest(id, page, limit).subscribe(new ApiObserver<Inverst>() {
            @Override
            public void onSuccess(Inverst inverstList) {
                showInvest(inverstList);
            }

            public void showInvest(Inverst inverstList) {
                mView.showData(inverstList);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            protected boolean isAlive() {
                return (mView != null && !mView.isActivityFinished());
            }
        });
    }
}
