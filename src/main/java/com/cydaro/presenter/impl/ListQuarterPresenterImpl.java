package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.QuarterDetail;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.ListQuarterPresenter;
import com.cydaro.ui.fragment.ListQuarterView;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter Implement
 */
public class ListQuarterPresenterImpl extends BasePresenterImpl<ListQuarterView> implements ListQuarterPresenter {
    private static final String TAG = "ListQuarter";

    public ListQuarterPresenterImpl(ListQuarterView view) {
        super(view);
    }

    @Override
    public void callAPIGetListQuarter() {
        Util.getIns().showLoadding(getView().gContext());
        // The project id comes from the stored user data, so a logged-in user must be saved before
        // this is called.
        int project_id = PrefUtil.getDataUser(getView().gContext()).getUser().getProjectId();
        NetworkModule.getService()
                .getListQuarter(project_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<QuarterDetail>>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is hidden on both the error path and the data path, because
                        // onComplete does nothing here.
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: "+e);
                        getView().onGetDataFail();
                    }

                    @Override
                    public void onNext(Response<List<QuarterDetail>> response) {
                        Util.getIns().hideLoadding();
                        // Only status 1 delivers a list to the view; any other status is reported
                        // as a failure.
                        if (response.getStatus()==1){
                            getView().onGetListQuarter(response.getData());
                        }else {
                            getView().onGetDataFail();
                        }

                    }
                });
    }
}
