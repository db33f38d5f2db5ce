/*
 * Fetches the users who have seen one task and hands them to the view, showing the loading
 * indicator before the request and hiding it when a reply or an error arrives. The constructor
 * stores the task id and sends the first request at once, so the view must already return a usable
 * context from gContext. refresh repeats the same request with the stored id. A status of 1
 * delivers the list, a status of 0 with a token message opens login, and a network error calls
 * onGetDataFail.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.model.UserSeen;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.ListUserSeenPresenter;
import com.cydaro.ui.activity.ListUerSeenView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ListUserSeenPresenterImpl extends BasePresenterImpl<ListUerSeenView> implements ListUserSeenPresenter {
    private final String TAG = "UserSeen";
    /**
     * Kept so that refresh can repeat the request the constructor made.
     */
    private int taskId;

    public ListUserSeenPresenterImpl(ListUerSeenView view, int taskId) {
        super(view);
        this.taskId = taskId;
        callAPIGetListUserSeen(taskId);
    }

    private void callAPIGetListUserSeen(int taskId) {
        Log.d(TAG, "callAPIGetTaskDetail:taskId " + taskId);
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().getListUserSeen(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<UserSeen>>>() {
                    @Override
                    public void onNext(final Response<List<UserSeen>> t) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onNext:  " + t.getStatus());
                        // Any status other than 1, apart from the two token messages below, is
                        // dropped: the spinner is hidden but the view gets neither data nor a
                        // failure call.
                        if (t.getStatus() == 1) {
                            getView().onGetData(t.getData());
                        }
                        // An expired or invalid session sends the user back to login
                        if (t.getStatus() == 0 && t.getMessage().equals("token_expired")
                                || t.getStatus() == 0 && t.getMessage().equals("token_invalid")) {
                            Util.showLogin(getView().gContext());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hidden before the view is told, so the spinner never outlives a failed
                        // request.
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        getView().onGetDataFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    @Override
    public void refresh() {
        // Uses the id given to the constructor; the list cannot be switched to another task.
        callAPIGetListUserSeen(taskId);
    }
}
