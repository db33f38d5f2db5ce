/*
 * Fetches account task statistics for the date report screen and hands them to its view.
 * callApiGetListTask6 shows a loading indicator and passes the status, quarter, region, date range
 * and inspection filters to getListTaskStat6. The request runs on the IO scheduler and the result
 * is handled on the Android main thread, so the view callbacks may touch widgets.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.AccountReport;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.AccountDateReportPresenter;
import com.cydaro.ui.activity.AccountDateReportView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class AccountDateReportPresenterImpl extends BasePresenterImpl<AccountDateReportView> implements AccountDateReportPresenter {
    private static final String TAG = "AccountDate";

    public AccountDateReportPresenterImpl(AccountDateReportView view) {
        super(view);
    }

    @Override
    public void callApiGetListTask6(int status, int quarterId, int regionId, String startDate, String endDate, int isInspection, boolean isLoading) {


        // The indicator is shown before subscribing, and each callback below hides it first, so it
        // closes whether the call succeeds or fails.
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().getListTaskStat6(status, quarterId, regionId, startDate, endDate, isInspection)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<AccountReport>() {
                    @Override
                    public void onNext(AccountReport report) {
                        Util.getIns().hideLoadding();
                        // Only a status of 1 reaches the view; any other status just hides the
                        // indicator, with no callback to the view.
                        if (report.getStatus() == 1) {
                            getView().onGetData(report);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        getView().onLoadDataFail();
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
