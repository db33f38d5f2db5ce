/*
 * Sends an old and a new password to the resetPass service and reports the outcome with toasts on
 * the view's context. The request runs on the IO scheduler and its result arrives on the main
 * thread, where the toasts and the logout are run.
 */
package com.cydaro.presenter.impl;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.ChangePasswordPresenter;
import com.cydaro.ui.activity.ChangePasswordView;
import com.cydaro.util.Logout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ChangePasswordPresenterImpl extends BasePresenterImpl<ChangePasswordView> implements ChangePasswordPresenter {

    public ChangePasswordPresenterImpl(ChangePasswordView view) {
        super(view);
    }

    @Override
    public void resetPassword(String oldPassword, String newPassword) {
        // No loading indicator is shown for this request, and a transport error is logged and
        // reported to the user with a toast.
        NetworkModule.getService().resetPass(oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.i("Change password ", "onError: " + e);
                        Toast.makeText(getView().getContext(), R.string.error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        Log.i("Change password", "onNext: " + jsonObject);
                        // The reply is a raw JSON object. A status of 1 means the change worked,
                        // so a success toast is shown and the user is logged out through
                        // Logout.onClickLogout.
                        if (jsonObject.get("status").getAsInt() == 1) {
                            Toast.makeText(getView().getContext(), R.string.change_password_success, Toast.LENGTH_SHORT).show();
                            Logout.onClickLogout(getView().getContext());
                        } else {
                            // On any other status, the server's message field is shown as the
                            // toast text.
                            Toast.makeText(getView().getContext(), jsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
