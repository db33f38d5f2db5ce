package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.model.TaskType;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.ListTaskTypePresenter;
import com.cydaro.ui.fragment.ListTaskTypeView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter Implement
 */
public class ListTaskTypePresenterImpl extends BasePresenterImpl<ListTaskTypeView> implements ListTaskTypePresenter {
    private static final String TAG = "ListTaskType";

    public ListTaskTypePresenterImpl(ListTaskTypeView view) {
        super(view);
    }

    /**
     * Get list task type
     */
    @Override
    public void callAPIGetListTaskTye(Integer quarterId) {
        // Passes the quarterId value to the service unchanged and shows the dialog until a response or
        // error arrives.
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService()
                .getListTasktype(quarterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<TaskType>>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors and statuses other than 1 both end in onGetDataFail, after the
                        // dialog is hidden. onComplete does nothing, so every path that reaches
                        // the view must hide the dialog itself.
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: "+e);
                        getView().onGetDataFail();
                    }

                    @Override
                    public void onNext(Response<List<TaskType>> response) {
                        Util.getIns().hideLoadding();
                        // Only status 1 carries a list for the view.
                        if (response.getStatus()==1){
                            getView().onGetListTaskType(response.getData());
                        }else {
                            getView().onGetDataFail();
                        }

                    }
                });
    }
}
