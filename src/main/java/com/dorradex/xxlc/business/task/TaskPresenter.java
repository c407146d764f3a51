/*
 * Loads the task record through the model and passes the outcome to the view. A successful result
 * is cast to TaskClaz and given to onTaskLoaded; a failure message goes to showError.
 */
package com.dorradex.xxlc.business.task;

import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.bean.TaskClaz;

public class TaskPresenter extends TaskContract.Presenter {

    @Override
    void loadTask(int uid) {

        mModel.fetchTask(uid)
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSuccess(Object result) {
                        notifyLoaded((TaskClaz) result);
                    }

                    public void notifyLoaded(TaskClaz result) {

                        mView.onTaskLoaded(result);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    protected boolean isAlive() {
                        return !mView.isActivityFinished();
                    }
                });
    }
}
