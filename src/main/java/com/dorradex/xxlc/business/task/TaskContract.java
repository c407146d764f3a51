/*
 * Defines the roles of the task screen: a presenter that loads a user's task record, a view that
 * receives either the record or an error message, and a model that returns the record as an
 * observable API result.
 */
package com.dorradex.xxlc.business.task;

import com.belrovio.core.BaseModel;
import com.belrovio.core.BasePresenter;
import com.belrovio.core.BaseView;
import com.dorradex.xxlc.bean.ApiResult;
import com.dorradex.xxlc.bean.TaskClaz;

import rx.Observable;

public interface TaskContract {

    abstract class Presenter extends BasePresenter<Model, View> {

        abstract void loadTask(int uid);
    }

    interface View extends BaseView {

        void showError(String errorMsg);

        void onTaskLoaded(TaskClaz taskClaz);
    }

    interface Model extends BaseModel {

        Observable<ApiResult<TaskClaz>> fetchTask(int uid);
    }
}
