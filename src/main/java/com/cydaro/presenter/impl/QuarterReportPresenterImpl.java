/*
 * Requests a quarter report list for a status, region, date range and isInspection flag, with the
 * loading indicator shown for the duration of the request. The reply is handled on the main
 * thread: status 1 hands the list to onGetData, and any other status hands the server message to
 * onGetdataFailed. A transport error also goes to onGetdataFailed, with an empty message, so that
 * callback serves both kinds of failure.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.QuarterReport;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.QuarterReportPresenter;
import com.cydaro.ui.activity.QuarterReportView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class QuarterReportPresenterImpl extends BasePresenterImpl<QuarterReportView> implements QuarterReportPresenter {
    private static final String TAG = "QuarterReport";
    public QuarterReportPresenterImpl(QuarterReportView view) {
        super(view);
    }

    @Override
    public void getQuarterReport(int status, int regionId, String fromDate, String toDate, int isInspection) {
        // The indicator is shown before subscribing; onError and onNext each hide it.
        Util.getIns().showLoadding(getView().gContext());
        // The argument order differs from this method's signature: the service takes fromDate and
        // toDate first, then status, regionId and isInspection.
        NetworkModule.getService()
                .getQuarterReport(fromDate,toDate, status, regionId, isInspection)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<QuarterReport>>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        // There is no server message here, so an empty string is passed.
                        getView().onGetdataFailed("");
                    }

                    @Override
                    public void onNext(Response<List<QuarterReport>> listResponse) {
                        Util.getIns().hideLoadding();
                        // This test does not exclude the branch below. An expired or invalid token
                        // calls Util.showLogin and, since its status is 0, also reaches
                        // onGetdataFailed with that message.
                        if (listResponse.getStatus() == 0 && listResponse.getMessage().equals("token_expired")||listResponse.getStatus() == 0 && listResponse.getMessage().equals("token_invalid")){
                            Util.showLogin(getView().gContext());
                        }
                        // Any status other than 1, not only 0, is reported as a failure with the
                        // server's message.
                        if (listResponse.getStatus() == 1)
                            getView().onGetData(listResponse.getData());
                        else {
                            getView().onGetdataFailed(listResponse.getMessage());
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
