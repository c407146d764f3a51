/*
 * Fetches the user's task record from the TabHomeApi service. The request is subscribed on the IO
 * scheduler and its results arrive on the Android main thread, so the presenter's observer can
 * update views directly.
 */
package com.dorradex.xxlc.business.task;

import com.belrovio.http.ApiFactory;
import com.dorradex.xxlc.bean.ApiResult;
import com.dorradex.xxlc.bean.TaskClaz;
import com.dorradex.xxlc.common.api.TabHomeApi;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskModel implements TaskContract.Model {

    @Override
    public Observable<ApiResult<TaskClaz>> fetchTask(int userid) {
        return ApiFactory.getInstance().createService(TabHomeApi.class)
                .getTaskRecord(userid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
