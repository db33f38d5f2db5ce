/*
 * Requests time report entries with a loading indicator shown; the call runs on an IO thread and
 * the reply is delivered on the main thread. On status 1 the entries go to onGetData. Any other
 * status passes the server message to onGetdataFailed, and a network error passes an empty string.
 * A status-0 token-expired or token-invalid reply also opens the login screen before the failure
 * callback runs.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.model.TimeReport;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.TimeReportPresenter;
import com.cydaro.ui.activity.TimeReportView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Fetches time report entries by quarter, region, dates and isInspection, then passes them to
 * the view.
 */
public class TimeReportPresenterImpl extends BasePresenterImpl<TimeReportView> implements TimeReportPresenter {
    private static final String TAG = "TimeReport";

    public TimeReportPresenterImpl(TimeReportView timeReportView) {
        super(timeReportView);
    }

    @Override
    public void getTimeReport(int quarterId , int regionId , String startDate , String  endDate  ,int isInspection) {
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().getTimeReport(quarterId,regionId,startDate,endDate,isInspection).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<TimeReport>>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        // A network error has no server message, so the view gets an empty string
                        // here.
                        getView().onGetdataFailed("");
                    }

                    @Override
                    public void onNext(Response<List<TimeReport>> timeReportResponse) {
                        Util.getIns().hideLoadding();
                        // This check runs before the status-1 check, so an expired token leads to
                        // both the login screen and an onGetdataFailed call carrying
                        // "token_expired".
                        if ((timeReportResponse.getStatus()) == 0 && timeReportResponse.getMessage().equals("token_expired")
                                || (timeReportResponse.getStatus()) == 0 && timeReportResponse.getMessage().equals("token_invalid")) {
                            Util.showLogin(getView().gContext());
                        }
                        if (timeReportResponse.getStatus() == 1){
                            getView().onGetData(timeReportResponse.getData());
                        }else {
                            getView().onGetdataFailed(timeReportResponse.getMessage());
                        }
                    }

                    // The indicator is already hidden in onNext or onError, so nothing is left to
                    // do on completion.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
