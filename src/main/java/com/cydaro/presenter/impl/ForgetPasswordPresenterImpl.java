package com.cydaro.presenter.impl;

import android.util.Log;

import com.google.gson.JsonObject;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.ForgetPasswordPresenter;
import com.cydaro.ui.activity.ForgetPassowrdView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter Implement
 */
public class ForgetPasswordPresenterImpl extends BasePresenterImpl<ForgetPassowrdView> implements  ForgetPasswordPresenter {
    private String TAG = "ForgetPass";

    public ForgetPasswordPresenterImpl(ForgetPassowrdView view) {
        super(view);
    }

    /**
     * Sends the reset email request. Status 1 reports success to the view; any other status shows
     * the server's message instead. The request runs on the IO scheduler and the callbacks run on
     * the main thread, so they may touch the view directly.
     */
    @Override
    public void resetPassword(String email) {
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService()
                .sendEmailrResetPassword(email)
                .subscribeOn((Schedulers.io()))
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribe(new DisposableObserver<Response<JsonObject>>() {
                    @Override
                    public void onComplete() {
                        // The loading dialog is dismissed here, once the single response has been
                        // handled.
                        Util.getIns().hideLoadding();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: "+e);
                        getView().onFail();
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        if(response.getStatus()==1){
                            getView().onSuccess();
                        }else {
                            Util.showMessenger(response.getMessage(),getView().gContext());
                        }
                    }
                });
    }
}
