/*
 * Submits a request to extend a task's deadline, given the task id, the wanted deadline string and
 * a reason. It then tells the view whether the server accepted it.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.ExtendRequestPresenter;
import com.cydaro.ui.activity.ExtendRequestView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ExtendRequestPresenterImpl extends BasePresenterImpl<ExtendRequestView> implements ExtendRequestPresenter {

    private final String TAG = "ExtendRequest";
    public ExtendRequestPresenterImpl(ExtendRequestView view) {
        super(view);
    }

    @Override
    public void requestExtend(int task_id, String deadline, String reason) {
        Util.getIns().showLoadding(getView().gContext());
        // Runs on the io scheduler and delivers to the main thread, where the view callbacks below
        // run.
        NetworkModule.getService().requestExtend(task_id, deadline, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<String>>() {
            @Override
            public void onNext(Response<String> value) {
                // Token errors open the login screen and still reach onRequestFail with the server
                // message, because their status is 0, not 1.
                if ((value.getStatus() == 0) && (value.getMessage().equals("token_expired"))
                        || (value.getStatus() == 0) && (value.getMessage().equals("token_invalid"))) {
                    Util.showLogin(getView().gContext());
                }
                if (value.getStatus()==1){
                    getView().onRequestSuccess();
                } else {
                    getView().onRequestFail(value.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Util.getIns().hideLoadding();
                Log.d(TAG, "onError: "+e);
                // Transport failures have no server message, so the generic error string is passed
                // instead.
                getView().onRequestFail(getView().gContext().getString(R.string.error));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
