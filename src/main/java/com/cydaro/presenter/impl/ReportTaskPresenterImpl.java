/*
 * Requests the reports of the logged-in user's project between two date strings and keeps them in
 * one list, which the view reads after notifyData. The project id comes from the stored user data,
 * so that data must be present when callApiGetListReport runs. The request runs on the io
 * scheduler and its callbacks run on the main thread, where the list is replaced.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Report;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.ReportTaskPresenter;
import com.cydaro.ui.fragment.ReportTaskView;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the project's reports, filtered by start and end date, into the list the view reads through
 * getListReport.
 */
public class ReportTaskPresenterImpl extends BasePresenterImpl<ReportTaskView> implements ReportTaskPresenter {

    /**
     * The list is refilled in place and never reassigned, so a reference taken from getListReport
     * stays current.
     */
    private ArrayList<Report> arrayList = new ArrayList<>();
    private final String TAG = "Report";

    public ReportTaskPresenterImpl(ReportTaskView view) {
        super(view);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void callApiGetListReport(String startDate, String endDate) {
        int projectId = PrefUtil.getDataUser(getView().gContext()).getUser().getProjectId();
        NetworkModule.getService().getListReport(projectId, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<Report>>>() {
                    @Override
                    public void onNext(Response<List<Report>> listReportResponse) {
                        Util.getIns().hideLoadding();
                        // The status is not checked. Each onNext empties the list, copies in the
                        // data when it is non-null and notifies the view, so a null payload shows
                        // an empty list.
                        arrayList.clear();
                        if (listReportResponse.getData() != null) {
                            arrayList.addAll(listReportResponse.getData());
                        }
                        getView().notifyData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        // On error the list keeps its previous contents and the view is not
                        // notified.
                        Log.d(TAG, "onError: " + e);
                    }

                    @Override
                    public void onComplete() {
                        // hideLoadding is called on each terminal path: onNext, onError and
                        // onComplete.
                        Util.getIns().hideLoadding();
                    }
                });
    }

    @Override
    public ArrayList<Report> getListReport() {
        return arrayList;
    }
}
