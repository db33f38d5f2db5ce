/*
 * Follows the same request pattern as the month and year reports, calling getDepartmentWeekReport
 * with the region, the two date strings and the email list. The request runs on the io scheduler
 * while the loading indicator is shown. On the main thread the indicator is hidden for every
 * outcome, status 1 delivers the QuarterWeekReport to onGetData, and a transport error calls
 * onLoadDataFail.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.QuarterWeekReport;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.QuarterTaskWeekReportPresenter;
import com.cydaro.ui.activity.QuarterTaskWeekReportView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Loads the week report for regionId between fromDate and toDate, passing the email list emails
 * through unchanged.
 */
public class QuarterTaskWeekReportPresenterImpl extends BasePresenterImpl<QuarterTaskWeekReportView> implements QuarterTaskWeekReportPresenter {
    private static final String TAG = "QuarterTaskWeek";
    public QuarterTaskWeekReportPresenterImpl(QuarterTaskWeekReportView view) {
        super(view);
    }

    @Override
    public void getQuarterTaskWeekReport(int regionId, String fromDate, String toDate, ArrayList<String> emails) {
        // The indicator must be shown before subscribing, because either callback below may hide
        // it as soon as a reply arrives.
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService()
                .getDepartmentWeekReport(regionId, fromDate, toDate, emails)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<QuarterWeekReport>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        // Only a transport or parsing error reaches this callback; a reply
                        // carrying a non-1 status does not.
                        getView().onLoadDataFail();
                    }

                    @Override
                    public void onNext(Response<QuarterWeekReport> listResponse) {
                        Util.getIns().hideLoadding();
                        // A status other than 1 ends silently, with the indicator hidden and the
                        // view unchanged.
                        if (listResponse.getStatus() == 1)
                            getView().onGetData(listResponse.getData());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
