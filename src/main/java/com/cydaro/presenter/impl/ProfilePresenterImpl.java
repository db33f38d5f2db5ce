/*
 * Fetches a user's details by id and routes the reply to the profile view on the main thread,
 * after the request has run on the io scheduler. Status 1 passes the User to onGetUserData, and
 * status 0 with a token_expired or token_invalid message calls Util.showLogin with the view's
 * context.
 */
package com.cydaro.presenter.impl;

import android.util.Log;
import android.widget.Toast;

import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.model.User;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.ProfilePresenter;
import com.cydaro.ui.activity.ProfileView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ProfilePresenterImpl extends BasePresenterImpl<ProfileView> implements ProfilePresenter {
    private final String TAG = "Profile";
    public ProfilePresenterImpl(ProfileView view) {
        super(view);
    }

    @Override
    public void callApiGetUserDetail(int userID) {
        NetworkModule.getService()
                .getUserDetail(userID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<User>>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failure hides the loading indicator and shows a short toast with
                        // R.string.error, using the view's context.
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        Toast.makeText(getView().gContext(), R.string.error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Response<User> userResponse) {
                        // This branch is checked first, so a successful reply never reaches the
                        // token test.
                        if(userResponse.getStatus() == 1){
                            getView().onGetUserData(userResponse.getData());
                        }else if (userResponse.getStatus() == 0 && userResponse.getMessage().equals("token_expired")||userResponse.getStatus() == 0 && userResponse.getMessage().equals("token_invalid")){
                            Util.showLogin(getView().gContext());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
