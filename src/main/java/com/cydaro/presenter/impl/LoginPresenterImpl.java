/*
 * Logs a user in by first fetching the Firebase instance-id push token, storing it in preferences,
 * and then sending the credentials, the token and the platform "ANDROID" to the server. A reply
 * with status 1 has its user data saved before onLoginSuccess is called. Any other status passes
 * the server's message to onLoginFail. A failed token fetch or a network error passes the
 * localized login_fail string instead. The loading indicator covers only the server call, not the
 * token fetch.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Data;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.LoginPresenter;
import com.cydaro.ui.activity.LoginView;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenterImpl extends BasePresenterImpl<LoginView> implements LoginPresenter {
    private final String TAG = "Login";
    private FirebaseAuth mAuth;

    public LoginPresenterImpl(LoginView view) {
        super(view);

        mAuth = FirebaseAuth.getInstance();
    }

    /**
     * Login runs only inside the instance-id callback, so the server always gets a push token
     * along with the credentials. If the token fetch fails, the method reports onLoginFail with the
     * generic login_fail string and returns without a login request.
     */
    @Override
    public void login(String userName, String email, String phone, String password) {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getInstanceId failed", task.getException());
                            getView().onLoginFail(getView().gContext().getString(R.string.login_fail));
                            return;
                        }
                        // The token reaches the server only through this callback, so the network
                        // call is nested inside it rather than made after getInstanceId returns.
                        String token = task.getResult().getToken();
                        // A null or empty token is replaced by a fixed placeholder so the login
                        // request always carries a non-empty token value.
                        if (token == null || token.isEmpty()) {
                            token = "null123456";
                        }
                        Log.d(TAG, "login: token received");
                        // Saved under "firebase_token" before the login request, so it stays
                        // stored even when the login itself fails.
                        PrefUtil.saveString(getView().gContext(), "firebase_token", token);


                        // Shown only once the token is known; the token failure branch above
                        // returns before this and so has no spinner to hide.
                        Util.getIns().showLoadding(getView().gContext());
                        NetworkModule.getService().login(userName, email, phone, password, token, "ANDROID")
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DisposableObserver<Response<Data>>() {
                                    @Override
                                    public void onNext(final Response<Data> t) {
                                        Util.getIns().hideLoadding();
                                        Log.d(TAG, "onNext: " + t.getStatus());
                                        if (t.getStatus() == 1) {
                                            // User data is persisted before onLoginSuccess so that
                                            // the view can read it from preferences as soon as it
                                            // is told.
                                            PrefUtil.saveDataUser(t.getData(), getView().gContext());
                                            Log.d(TAG, "onNext: user data saved");
                                            getView().onLoginSuccess();
                                        } else {
                                            // The server's own message is shown as is, so its
                                            // wording and language come from the server.
                                            getView().onLoginFail(t.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Util.getIns().hideLoadding();
                                        Log.d(TAG, "onError: " + e);
                                        // Network and parsing errors all collapse into one generic
                                        // message; the cause appears only in the log.
                                        getView().onLoginFail(getView().gContext().getString(R.string.login_fail));
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                });
    }
}
