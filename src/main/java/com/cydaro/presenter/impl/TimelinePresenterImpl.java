/*
 * Fetches one inspection's checklist data by inspection id and reports either the inspection or a
 * failure to the view. The loading indicator is shown before the request and hidden in onNext or
 * onError. The call runs on an IO thread, and its callbacks run on the main thread. Only status 1
 * counts as success; a non-1 status and a network error both call onGetDataFail, which takes no
 * message.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.InspectionModel;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.TimelinePresenter;
import com.cydaro.ui.activity.TimelineView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class TimelinePresenterImpl extends BasePresenterImpl<TimelineView> implements TimelinePresenter {
    private static final String TAG = "Timeline";
    public TimelinePresenterImpl(TimelineView timelineView) {
        super(timelineView);
    }

    @Override
    public void callApiGetListChecklist(int inspectionId) {
        Util.getIns().showLoadding(getView().gContext());
        // Logs the id before the request is sent, so it appears even when the call fails.
        Log.d(TAG, "callApiGetListChecklist: " + inspectionId);
        NetworkModule.getService().getListChecklistInspection(inspectionId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<InspectionModel>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        getView().onGetDataFail();
                    }

                    @Override
                    public void onNext(Response<InspectionModel> inspectionModelResponse) {
                        Util.getIns().hideLoadding();
                        // A status-0 token error lands in the else branch as an ordinary failure;
                        // this presenter never opens the login screen.
                        if (inspectionModelResponse.getStatus() == 1){
                            getView().onGetInspection(inspectionModelResponse.getData());
                        }else {
                            getView().onGetDataFail();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
