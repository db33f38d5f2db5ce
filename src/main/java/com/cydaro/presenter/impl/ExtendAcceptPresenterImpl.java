/*
 * Submits a decision on an extension request, given its id, a status value, a reason and a
 * deadline string, and reports the outcome to the view. The call runs on the io scheduler and
 * calls back on the main thread.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.ExtendAcceptPresenter;
import com.cydaro.ui.activity.ExtendAcceptView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ExtendAcceptPresenterImpl extends BasePresenterImpl<ExtendAcceptView> implements ExtendAcceptPresenter {
    private final String TAG  = "AcceptExtend";
    public ExtendAcceptPresenterImpl(ExtendAcceptView view) {
        super(view);
    }

    @Override
    public void acceptExtend(int extend_id, int status, String reason, String directorDeadline) {
        Util.getIns().showLoadding(getView().gContext());
        // The arguments go to the service unchanged. status here is the chosen decision value
        // passed through, not the reply's status.
        NetworkModule.getService().acceptExtend(extend_id, status, reason, directorDeadline)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<String>>() {
                    @Override
                    public void onNext(Response<String> value) {
                        Util.getIns().hideLoadding();
                        // A token error opens the login screen. Because its status is not 1, it
                        // also falls through to onAcceptFail with the server message.
                        if ((value.getStatus() == 0) && (value.getMessage().equals("token_expired"))
                                || (value.getStatus() == 0) && (value.getMessage().equals("token_invalid"))) {
                            Util.showLogin(getView().gContext());
                        }
                        if (value.getStatus()==1){
                            getView().onAcceptSuccess();
                        } else {
                            getView().onAcceptFail(value.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: "+e);
                        // Errors that come without a server reply show the generic R.string.error
                        // text.
                        getView().onAcceptFail(getView().gContext().getString(R.string.error));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
