/*
 * Loads the task statistics behind the personnel report and passes them to its view. The filters
 * given to callApiGetListTask6 go unchanged to getListTaskStat6. The request runs on the IO
 * scheduler and its callbacks run on the Android main thread, where the loading indicator and the
 * view are touched.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.AccountReport;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.AccountPersonnelReportPresenter;
import com.cydaro.ui.activity.AccountPersonnelReportView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class AccountPersonnelReportPresenterImpl extends BasePresenterImpl<AccountPersonnelReportView> implements AccountPersonnelReportPresenter {
    private static final String TAG = "AccountPersonnel";

    public AccountPersonnelReportPresenterImpl(AccountPersonnelReportView view) {
        super(view);
    }

    @Override
    public void callApiGetListTask6(int status,int quarterId, int regionId, String startDate, String endDate, int isInspection, boolean isLoading) {
        // Shown before the request starts; both onNext and onError close it again.
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().getListTaskStat6(status,quarterId, regionId, startDate, endDate, isInspection)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<AccountReport>() {
                    @Override
                    public void onNext(AccountReport report) {
                        Util.getIns().hideLoadding();
                        // A response whose status is not 1 is dropped here: the indicator closes
                        // but the view receives neither onGetData nor onLoadDataFail.
                        if (report.getStatus() == 1) {
                            getView().onGetData(report);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        // Any error from the request stream is logged under TAG before the view is
                        // told through onLoadDataFail.
                        Log.d(TAG, "onError: " + e);
                        getView().onLoadDataFail();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
