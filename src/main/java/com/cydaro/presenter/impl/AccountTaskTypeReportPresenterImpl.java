/*
 * Fetches the task statistics shown on the task type report and passes them to its view.
 * callApiGetListTask6 sends its filters to getListTaskStat6 and does the network work on the IO
 * scheduler. It then switches to the main thread for the result, where it hides the loading
 * indicator and calls the view.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.AccountReport;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.AccountTaskTypeReportPresenter;
import com.cydaro.ui.activity.AccountTaskTypeReportView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class AccountTaskTypeReportPresenterImpl extends BasePresenterImpl<AccountTaskTypeReportView> implements AccountTaskTypeReportPresenter {
    private static final String TAG = "AccountTaskType";

    public AccountTaskTypeReportPresenterImpl(AccountTaskTypeReportView view) {
        super(view);
    }

    @Override
    public void callApiGetListTask6(int status,int quarterId, int regionId, String startDate, String endDate,int isInspection, boolean isLoading) {
        // The indicator stays up until onNext or onError runs; onComplete does nothing with it.
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().getListTaskStat6(status,quarterId, regionId, startDate, endDate, isInspection)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<AccountReport>() {
                    @Override
                    public void onNext(AccountReport report) {
                        Util.getIns().hideLoadding();
                        // Anything but status 1 is ignored once the indicator has closed, so the
                        // view gets no callback for it.
                        if (report.getStatus() == 1) {
                            getView().onGetData(report);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        // Errors reach the view as onLoadDataFail, after the indicator is hidden
                        // and the error logged.
                        getView().onLoadDataFail();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
