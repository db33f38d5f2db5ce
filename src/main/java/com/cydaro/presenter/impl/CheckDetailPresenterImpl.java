/*
 * Asks the network service to delete one inspection by id and reports the outcome to its view,
 * showing a loading indicator while the request runs.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.google.gson.JsonObject;
import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.CheckDetailPresenter;
import com.cydaro.ui.activity.CheckDetailView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class CheckDetailPresenterImpl extends BasePresenterImpl<CheckDetailView> implements CheckDetailPresenter {
    private static final String TAG = "CheckDetail";

    public CheckDetailPresenterImpl(CheckDetailView view) {
        super(view);
    }


    @Override
    public void deleteInspection(int id) {
        Util.getIns().showLoadding(getView().gContext());
        // The request runs on the IO scheduler and results arrive on the main thread; the
        // indicator is hidden in both onNext and onError.
        NetworkModule.getService().deleteInspection(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Response<JsonObject>>() {
                    @Override
                    public void onNext(Response<JsonObject> response) {
                        Util.getIns().hideLoadding();
                        // Only status 1 counts as deleted; any other status passes the server
                        // message to onFail, with no login redirect for token errors.
                        if (response.getStatus() == 1) {
                            getView().onDeleteSuccess();
                        } else {
                            getView().onFail(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        // Transport or parsing errors pass the generic error string to onFail
                        // instead of a server message.
                        getView().onFail(getView().gContext().getString(R.string.error));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
