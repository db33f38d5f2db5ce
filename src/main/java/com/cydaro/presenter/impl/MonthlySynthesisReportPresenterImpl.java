/*
 * Requests the monthly synthesis report for a region, month and list of emails, numbers its rows
 * and hands it to the view. The report lines are renumbered in place before delivery: each row
 * gets its position from 1 and each sub-row gets the parent's number joined to its own, so the
 * second sub-row of the third row becomes "3.2". A status other than 1 hides the spinner without
 * any view call, while a network error calls onLoadDataFail.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.MonthlySynthesisData;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.MonthlySynthesisReportPresenter;
import com.cydaro.ui.activity.MonthlySynthesisReportView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MonthlySynthesisReportPresenterImpl extends BasePresenterImpl<MonthlySynthesisReportView> implements MonthlySynthesisReportPresenter {
    private static final String TAG = "MonthlySynthesis";

    public MonthlySynthesisReportPresenterImpl(MonthlySynthesisReportView view) {
        super(view);
    }

    @Override
    public void getMonthlySynthesisReport(int regionId, String month, ArrayList<String> emails) {
        Util.getIns().showLoadding(getView().gContext());

        // region, month and emails are passed to the service as given; nothing is checked here.
        NetworkModule.getService().getMonthlySynthsisReport(regionId, month, emails)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<MonthlySynthesisData>>() {
                    @Override
                    public void onNext(Response<MonthlySynthesisData> t) {
                        Util.getIns().hideLoadding();
                        // A status other than 1 ends with the spinner hidden and no callback, so
                        // the view keeps whatever it showed before.
                        if (t.getStatus() == 1){
                            // Number rows as "1", "2"... and their children as "1.1", "1.2"...
                            for (int i=0;i<t.getData().getList().size();i++){
                                int stt = i + 1;
                                t.getData().getList().get(i).setStt(stt+"");
                                // Sub-row numbering starts again from 1 under each row, so row 1
                                // has "1.1", "1.2" and row 2 has "2.1".
                                for (int j =0;j<t.getData().getList().get(i).getSubs().size();j++){
                                    int stt2 = j+1;
                                    t.getData().getList().get(i).getSubs().get(j).setStt(stt+"."+stt2);
                                }
                            }

                            // The view gets the same response object that was just numbered, with
                            // the labels already set.
                            getView().onGetData(t.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: "+e);
                        // The error is logged here and the view only learns that loading failed.
                        getView().onLoadDataFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
