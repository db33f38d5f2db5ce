/*
 * Calls getRegionReport with the region, the date range and the email list, in the same order as
 * this method's parameters. The request runs on the io scheduler behind the loading indicator. On
 * the main thread the indicator is hidden for every reply or error, status 1 delivers the
 * RegionWeekReport to onGetData, and an error calls onLoadDataFail; other statuses reach no
 * callback.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.RegionWeekReport;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.RegionReportPresenter;
import com.cydaro.ui.activity.RegionReportView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Loads the region report for regionId between fromDate and toDate, passing emails through.
 */
public class RegionReportPresenterImpl extends BasePresenterImpl<RegionReportView> implements RegionReportPresenter {
    private static final String TAG = "RegionReport";
    public RegionReportPresenterImpl(RegionReportView view) {
        super(view);
    }

    @Override
    public void getRegionReport(int regionId, String fromDate, String toDate, ArrayList<String> emails) {
        // The indicator is shown before the request and hidden in both onError and onNext.
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService()
                .getRegionReport(regionId,fromDate,toDate,emails)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<RegionWeekReport>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        // The view receives no details about the failure; the error is only
                        // logged.
                        getView().onLoadDataFail();
                    }

                    @Override
                    public void onNext(Response<RegionWeekReport> listResponse) {
                        Util.getIns().hideLoadding();
                        // A reply with a status other than 1 is dropped, leaving the view's
                        // previous data in place.
                        if (listResponse.getStatus() == 1)
                            getView().onGetData(listResponse.getData());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
