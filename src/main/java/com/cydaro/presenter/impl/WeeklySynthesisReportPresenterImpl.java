/*
 * Runs the weekly report request on an IO thread with callbacks on the main thread, keeping a
 * loading indicator up until onNext or onError hides it. A reply with status 1 hands its data to
 * onGetData. A network error is logged and reported through onLoadDataFail.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.model.WeeklySynthesisData;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.WeeklySynthesisReportPresenter;
import com.cydaro.ui.activity.WeeklySynthesisReportView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Fetches the weekly synthesis report for a region, a date range and a set of emails.
 */
public class WeeklySynthesisReportPresenterImpl extends BasePresenterImpl<WeeklySynthesisReportView> implements WeeklySynthesisReportPresenter {
    private static final String TAG = "WeeklySynthesis";

    public WeeklySynthesisReportPresenterImpl(WeeklySynthesisReportView weeklySynthesisReportView) {
        super(weeklySynthesisReportView);
    }

    @Override
    public void getWeeklySynthesisReport(int regionId, String startDate, String endDate , ArrayList<String> emails) {
        Util.getIns().showLoadding(getView().gContext());
        // The emails go to the service as a list of strings, unchanged.
        NetworkModule.getService().getWeeklySynthsisReport(regionId,startDate,endDate,emails).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<WeeklySynthesisData>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        getView().onLoadDataFail();
                    }

                    @Override
                    public void onNext(Response<WeeklySynthesisData> weeklySynthesisDataResponse) {
                        Util.getIns().hideLoadding();
                        // Any status other than 1 only hides the indicator: neither onGetData nor
                        // onLoadDataFail is called, so the view hears nothing about that reply.
                        if (weeklySynthesisDataResponse.getStatus() == 1){
                            getView().onGetData(weeklySynthesisDataResponse.getData());
                        }
                    }

                    // Nothing to do on completion, since the indicator was already hidden in
                    // onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
