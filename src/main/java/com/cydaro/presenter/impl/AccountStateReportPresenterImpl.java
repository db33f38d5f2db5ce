/*
 * Requests task statistics for the state report and delivers them to its view. The request is
 * built from the status, quarter, region, start date, end date and inspection filters. It is
 * subscribed on the IO scheduler and observed on the main thread, so the loading indicator and the
 * view calls happen on the UI thread.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.AccountReport;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.AccountStateReportPresenter;
import com.cydaro.ui.activity.AccountStateReportView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class AccountStateReportPresenterImpl extends BasePresenterImpl<AccountStateReportView> implements AccountStateReportPresenter {
    private static final String TAG = "AccountStateReport";

    public AccountStateReportPresenterImpl(AccountStateReportView view) {
        super(view);
    }

    @Override
    public void callApiGetListTask6(int status,int quarterId, int regionId, String startDate, String endDate, int isInspection, boolean isLoading) {
        // Opened with the view's context; hidden again in onNext and onError.
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().getListTaskStat6(status,quarterId, regionId, startDate, endDate, isInspection)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<AccountReport>() {
                    @Override
                    public void onNext(AccountReport report) {
                        Util.getIns().hideLoadding();
                        // Status 1 marks usable data; with any other status the screen gets no
                        // callback at all.
                        if (report.getStatus() == 1) {
                            getView().onGetData(report);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        // Any error from the request stream is only logged under TAG, and then the
                        // view is told through onLoadDataFail.
                        Log.d(TAG, "onError: " + e);
                        getView().onLoadDataFail();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
