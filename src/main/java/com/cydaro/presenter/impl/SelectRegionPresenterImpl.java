/*
 * Requests one level of regions for the logged-in user's project and passes either the
 * RegionResponse or a failure to SelectRegionView. The loading indicator is shown before the
 * request and hidden first in either callback. The project id comes from the stored user data,
 * read at call time. Every outcome reaches the view: status 1 with its data, and any other status
 * or a network error as onGetDataFail.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.RegionResponse;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.SelectRegionPresenter;
import com.cydaro.ui.fragment.SelectRegionView;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the child regions of parentId for the user's project and reports them to the view.
 */
public class SelectRegionPresenterImpl extends BasePresenterImpl<SelectRegionView> implements SelectRegionPresenter {

    private static final String TAG = "SelectRegion";

    public SelectRegionPresenterImpl(SelectRegionView view) {
        super(view);
    }

    @Override
    public void callAPIGetListRegion(int parentId) {
        Util.getIns().showLoadding(getView().gContext());
        // The id is read on each call, so a project change stored in preferences applies to the
        // next request.
        int projectId = PrefUtil.getDataUser(getView().gContext()).getUser().getProjectId();
        // The third argument is always 1. Only the parentId changes between calls.
        NetworkModule.getService().getListRegion(projectId, parentId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<RegionResponse>>() {
                    @Override
                    public void onNext(Response<RegionResponse> listRegionResponse) {
                        Util.getIns().hideLoadding();
                        // No token message is checked here, so a status-0 token_expired response
                        // also ends in onGetDataFail rather than opening login.
                        if (listRegionResponse.getStatus() == 1)
                            getView().onGetListRegion(listRegionResponse.getData());
                        else
                            getView().onGetDataFail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error is logged and reported to the view as onGetDataFail,
                        // like a non-1 status.
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        getView().onGetDataFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
