/*
 * Sends an updateUserPick request with an id and seven text fields, keeping a loading indicator up
 * until onNext or onError hides it. The request runs on an IO thread, and the callbacks are
 * delivered on the main thread where the view is used. Status 1 reports success. Other statuses
 * report failure with the server's message, and network errors report failure with the
 * R.string.error text.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.UpdateUserPickPresenter;
import com.cydaro.ui.fragment.UpdateUserPickView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class UpdateUserPickPresenterImpl extends BasePresenterImpl<UpdateUserPickView> implements UpdateUserPickPresenter {

    private static final String TAG = "UpdateUserPick";

    public UpdateUserPickPresenterImpl(UpdateUserPickView updateUserPickView) {
        super(updateUserPickView);
    }

    @Override
    public void updateUserPick(int id, String name, String phone, String room, String arrival, String departure, String address, String mail) {
        Util.getIns().showLoadding(getView().gContext());
        // The arguments are reordered from this method's parameters: name comes first and phone
        // moves last. All fields are Strings, so a mismatched order still compiles and silently
        // sends the wrong fields.
        NetworkModule.getService().updateUserPick(id,name,room,arrival,departure,address,mail,phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        // With no reply to read, the failure text comes from the R.string.error
                        // resource; logging the exception happens only after the view has been
                        // told.
                        getView().onUpdateFail(getView().gContext().getString(R.string.error));
                        Log.d(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(Response<String> stringResponse) {
                        Util.getIns().hideLoadding();
                        // Only status 1 is success; a status-0 token error is not routed to login
                        // here and simply reaches onUpdateFail with the server text.
                        if (stringResponse.getStatus() == 1){
                            getView().onUpdateSuccess();
                        }else {
                            getView().onUpdateFail(stringResponse.getMessage());
                        }
                    }

                    // Left empty because the indicator is hidden in onNext or onError before
                    // completion.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
