/*
 * Each getTaskTypeReport call sends one request, with showLoadding before it and hideLoadding on
 * both reply paths. The view then gets either onGetData with the list or onGetdataFailed with a
 * message. The request runs on Rx's IO scheduler, and its reply arrives on the Android main
 * thread, so all view calls happen there.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.model.TaskTypeReport;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.TaskTypeReportPresenter;
import com.cydaro.ui.activity.TaskTypeReportView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Loads the task-type report for one quarter and region over a date range.
 */
public class TaskTypeReportPresenterImpl extends BasePresenterImpl<TaskTypeReportView> implements TaskTypeReportPresenter {
    private static final String TAG = "TaskTypeReport";

    public TaskTypeReportPresenterImpl(TaskTypeReportView view) {
        super(view);
    }

    /**
     * All five arguments are forwarded unchanged; the date strings are neither checked nor
     * formatted here.
     */
    @Override
    public void getTaskTypeReport(int quarterId, int regionId, String startDate, String endDate, int isInspection) {
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().getTaskTypeReport(quarterId, regionId, startDate, endDate, isInspection).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<TaskTypeReport>>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        // A transport error passes an empty string, so the view gets no server
                        // text for this case.
                        getView().onGetdataFailed("");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Response<List<TaskTypeReport>> listResponse) {
                        Util.getIns().hideLoadding();
                        // A token reply calls showLogin and then also reaches onGetdataFailed with
                        // the token message, since its status is 0 and not 1.
                        if (listResponse.getStatus() == 0 && listResponse.getMessage().equals("token_expired")
                                || listResponse.getStatus() == 0 && listResponse.getMessage().equals("token_invalid")) {
                            Util.showLogin(getView().gContext());
                        }
                        if (listResponse.getStatus() == 1) {
                            getView().onGetData(listResponse.getData());
                        } else {
                            getView().onGetdataFailed(listResponse.getMessage());
                        }

                    }
                });
    }
}
