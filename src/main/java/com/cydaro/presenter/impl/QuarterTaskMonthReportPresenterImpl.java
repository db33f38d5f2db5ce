/*
 * The request runs on the io scheduler behind the loading indicator, and its reply is handled on
 * the main thread, where the indicator is hidden whatever the outcome. Status 1 passes the
 * QuarterMonthReportData to onGetData. Any other status is dropped without a callback, and only a
 * transport error reaches onLoadDataFail.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.QuarterMonthReportData;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.QuarterTaskMonthReportPresenter;
import com.cydaro.ui.activity.QuarterTaskMonthReportView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Loads the month report for a region and a month, passing the email list through unchanged.
 */
public class QuarterTaskMonthReportPresenterImpl extends BasePresenterImpl<QuarterTaskMonthReportView> implements QuarterTaskMonthReportPresenter {
    private static final String TAG = "QuarterTaskMonth";

    public QuarterTaskMonthReportPresenterImpl(QuarterTaskMonthReportView view) {
        super(view);
    }

    @Override
    public void getQuarterMonthReport(int regionId, String month, ArrayList<String> emails) {
        // The indicator is shown before subscribing; onError and onNext each hide it, so a single
        // reply or error closes it.
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService()
                .getDepartmentMonthReport(regionId, month, emails)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<QuarterMonthReportData>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        // An error tells the view only that loading failed; the error itself is
                        // written only to the log.
                        getView().onLoadDataFail();
                    }

                    @Override
                    public void onNext(Response<QuarterMonthReportData> listResponse) {
                        Util.getIns().hideLoadding();
                        // No token check is made here: a reply with any status other than 1 leaves
                        // the view without a callback.
                        if (listResponse.getStatus() == 1)
                            getView().onGetData(listResponse.getData());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
