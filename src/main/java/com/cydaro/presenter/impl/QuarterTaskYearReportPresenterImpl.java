/*
 * Calls getDepartmentYearReport with the region id and the email list, running the request on the
 * io scheduler while the loading indicator is shown. The reply is handled on the main thread: the
 * indicator is hidden in both callbacks, status 1 sends the QuarterYearReportData to onGetData,
 * and an error calls onLoadDataFail. Replies with any other status produce no view callback.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.QuarterYearReportData;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.QuarterTaskYearReportPresenter;
import com.cydaro.ui.activity.QuarterTaskYearReportView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Loads the year report for the given region, passing the email list through unchanged.
 */
public class QuarterTaskYearReportPresenterImpl extends BasePresenterImpl<QuarterTaskYearReportView> implements QuarterTaskYearReportPresenter {
    private static final String TAG = "QuarterTaskYear";
    public QuarterTaskYearReportPresenterImpl(QuarterTaskYearReportView view) {
        super(view);
    }

    @Override
    public void getQuarterYearReport(int regionId, ArrayList<String> emails) {
        // The indicator is shown first so that it covers the request; both onError and onNext hide
        // it.
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService()
                .getDepartmentYearReport(regionId, emails)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<QuarterYearReportData>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        // The view is told only that loading failed; the throwable goes to the
                        // log.
                        getView().onLoadDataFail();
                    }

                    @Override
                    public void onNext(Response<QuarterYearReportData> listResponse) {
                        Util.getIns().hideLoadding();
                        // Only status 1 reaches the view. Other statuses, including token errors,
                        // are not reported.
                        if (listResponse.getStatus() == 1)
                            getView().onGetData(listResponse.getData());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
