package com.cydaro.presenter.impl;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.model.TaskForState;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.StateReportPresenter;
import com.cydaro.ui.activity.StateReportView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StateReportPresenterImpl extends BasePresenterImpl<StateReportView> implements StateReportPresenter {
    public StateReportPresenterImpl(StateReportView view) {
        super(view);
    }

    /**
     * Fetches tasks for one quarter and region, in the date range and inspection filter, and hands
     * the data straight to bindDataTask. The response status is not checked, and failures are
     * dropped without notifying the view.
     */
    @Override
    public void callApiGetListTask(int quarterId, int regionId, String startDate, String endDate, int isInspection) {
        NetworkModule.getService().getStatusReport(quarterId, regionId, startDate, endDate, isInspection)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<TaskForState>>>() {
                    @Override
                    public void onNext(@NonNull Response<List<TaskForState>> response) {
                        getView().bindDataTask(response.getData());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
