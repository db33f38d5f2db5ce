/*
 * Fetches the annual synthesis report for a region and a list of emails and hands it to its view.
 * getAnnualSynthesisReport shows a loading indicator, runs the request on the IO scheduler and
 * handles the response on the main thread. There it numbers every row and sub-row before calling
 * onGetData.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.AnnualSynthesis;
import com.cydaro.model.AnnualSynthesisChildren;
import com.cydaro.model.AnnualSynthesisData;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.AnnualSynthesisReportPresenter;
import com.cydaro.ui.activity.AnnualSynthesisReportView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class AnnualSynthesisReportPresenterImpl extends BasePresenterImpl<AnnualSynthesisReportView> implements AnnualSynthesisReportPresenter {

    private static final String TAG = "AnnualSynthesis";

    public AnnualSynthesisReportPresenterImpl(AnnualSynthesisReportView view) {
        super(view);
    }

    @Override
    public void getAnnualSynthesisReport(int regionId, ArrayList<String> emails) {
        Util.getIns().showLoadding(getView().gContext());
        // Region id and emails go to the service unchanged.
        NetworkModule.getService().getAnnualSynthsisReport(regionId, emails)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<AnnualSynthesisData>>() {
                    @Override
                    public void onNext(Response<AnnualSynthesisData> response) {
                        Util.getIns().hideLoadding();
                        // Only a status of 1 reaches the view; any other status hides the
                        // indicator and goes no further.
                        if (response.getStatus() == 1) {
                            // Number rows as "1", "2", ... and their sub-rows as "1.1", "1.2", ...
                            for (int i = 0; i < response.getData().getList().size(); i++) {
                                AnnualSynthesis synthesis = response.getData().getList().get(i);
                                // The numbers are set from loop positions, so they follow the
                                // order in which the service returned the rows.
                                synthesis.setStt(""+(i+1));
                                for (int j=0; j<synthesis.getSubs().size(); j++){
                                   AnnualSynthesisChildren children = synthesis.getSubs().get(j);
                                   // Example: the second sub-row of the third row has i = 2 and j
                                   // = 1, which gives the label 3.2.
                                   children.setStt((i+1)+"."+(j+1));
                                }
                            }
                            getView().onGetData(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        // An error is logged under TAG and reported through onLoadDataFail after
                        // the indicator is hidden.
                        Log.d(TAG, "onError: " + e);
                        getView().onLoadDataFail();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
