package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.HomePresenter;
import com.cydaro.ui.fragment.HomeView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class HomePresenterImpl extends BasePresenterImpl<HomeView> implements HomePresenter {
    private static final String TAG = "Home";
    public HomePresenterImpl(HomeView view) {
        super(view);
    }

    /**
     * Fetches the unread notification count and passes it to the view only when the status is 1.
     */
    @Override
    public void getNumberNofifyUnread() {
        NetworkModule.getService()
                .getNotifyUnread()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<Integer>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: "+e);
                    }

                    @Override
                    public void onNext(Response<Integer> response) {
                        if(response.getStatus()==1){
                            getView().onGetNumberUnread(response.getData());
                            Log.d(TAG, "onNext: "+response.getData().intValue());
                        }
                        // A status of 0 with the message "token_expired" or "token_invalid" sends
                        // the user to the login screen, and any other failure status is ignored.
                        // && binds tighter than ||, so each status check pairs with its own
                        // message.
                        if(response.getStatus() == 0 && response.getMessage().equals("token_expired") || response.getStatus() == 0 && response.getMessage().equals("token_invalid")){
                            Util.showLogin(getView().gContext());
                        }
                    }
                });
    }

    /**
     * Fetches the unread conversation count. Every callback dismisses the loading dialog, and the
     * data goes to the view without a status check.
     */
    @Override
    public void getConversationUnread() {
        NetworkModule.getService().getConversationUnread()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<Integer>>() {
                    @Override
                    public void onComplete() {
                        Util.getIns().hideLoadding();
                    }

                    @Override
                    public void onError(Throwable e) {
                            Util.getIns().hideLoadding();
                    }

                    @Override
                    public void onNext(Response<Integer> response) {
                            Util.getIns().hideLoadding();
                            Log.d(TAG, "onNext:INTER "+String.valueOf(response.getData()));
                            getView().setConversationUnread(response.getData());
                    }
                });
    }
}
