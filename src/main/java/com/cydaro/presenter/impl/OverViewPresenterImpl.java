/*
 * Loads one inspection's details and submits a review for an inspection, reporting each result to
 * the view. Both calls show the loading indicator first, run the request on the io scheduler and
 * handle the reply on the main thread. The indicator is hidden again on both success and error. A
 * transport error goes to onGetDataFail, while a reply whose status is not 1 is dropped without
 * any callback to the view.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Inspection;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.OverViewPresenter;
import com.cydaro.ui.fragment.OverViewView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class OverViewPresenterImpl extends BasePresenterImpl<OverViewView> implements OverViewPresenter {
    private final String TAG = "OverView";

    public OverViewPresenterImpl(OverViewView view) {
        super(view);
    }

    @Override
    public void callAPIGetInspectionDetail(int inspection_id) {
        // The indicator is shown before subscribing so that it covers the whole request; onError
        // and onNext below each hide it.
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule
                .getService()
                .getInspectionDetail(inspection_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<Inspection>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        getView().onGetDataFail();
                    }

                    @Override
                    public void onNext(Response<Inspection> inspection) {
                        Util.getIns().hideLoadding();
                        // Only status 1 delivers the inspection. Any other status leaves the view
                        // with the indicator hidden and no callback.
                        if (inspection.getStatus() == 1)
                            getView().onGetInspectionDetail(inspection.getData());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void reviewInspection(int inspectionId) {
        // The same pattern as the detail call: the indicator is shown here and hidden by whichever
        // of onError or onNext runs.
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule
                .getService()
                .reviewInspection(inspectionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<Integer>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        getView().onGetDataFail();
                    }

                    @Override
                    public void onNext(Response<Integer> inspection) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onNext:  " + inspection.getStatus());
                        // On status 1 the Integer payload of the review reply is passed to the
                        // view as it is.
                        if (inspection.getStatus() == 1)
                            getView().onCreateReviewInspectionSuccess(inspection.getData());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
