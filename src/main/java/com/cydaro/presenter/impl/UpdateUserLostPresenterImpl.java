/*
 * Sends an updateUserLost request with an id and seven text fields, showing a loading indicator
 * until a reply or error arrives. The call runs on an IO thread, and its callbacks run on the main
 * thread. Status 1 calls onUpdateSuccess. Any other status passes the server message to
 * onUpdateFail, while a network error passes the app's R.string.error text instead.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.UpdateUserLostPresenter;
import com.cydaro.ui.fragment.UpdateUserLostView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class UpdateUserLostPresenterImpl extends BasePresenterImpl<UpdateUserLostView> implements UpdateUserLostPresenter {

    private static final String TAG = "UpdateUserLost";

    public UpdateUserLostPresenterImpl(UpdateUserLostView updateUserLostView) {
        super(updateUserLostView);
    }

    @Override
    public void updateUserLost(int id, String name, String phone, String room, String arrival, String departure, String address, String mail) {
        Util.getIns().showLoadding(getView().gContext());
        // The arguments are passed in a different order from this method's parameters, with phone
        // moved last. Every field is a String, so a swap on either side would compile and silently
        // send the wrong fields.
        NetworkModule.getService().updateUserLost(id, name, room, arrival, departure, address, mail, phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        // A network error carries no server message, so the generic error resource
                        // is read from the view's context; the exception itself only goes to the
                        // debug log after the view is told.
                        getView().onUpdateFail(getView().gContext().getString(R.string.error));
                        Log.d(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(Response<String> stringResponse) {
                        Util.getIns().hideLoadding();
                        // No token check is made here, so a status-0 token error reaches
                        // onUpdateFail with its message like any other failure.
                        if (stringResponse.getStatus() == 1){
                            getView().onUpdateSuccess();
                        }else {
                            getView().onUpdateFail(stringResponse.getMessage());
                        }
                    }

                    // Both onNext and onError already hide the indicator, so completion needs no
                    // work.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
