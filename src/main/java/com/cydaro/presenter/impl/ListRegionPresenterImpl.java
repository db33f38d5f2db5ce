package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.RegionDetail;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.ListRegionPresenter;
import com.cydaro.ui.fragment.ListRegionView;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter Implement
 */
public class ListRegionPresenterImpl extends BasePresenterImpl<ListRegionView> implements ListRegionPresenter {
    private static final String TAG = "ListRegion";


    public ListRegionPresenterImpl(ListRegionView view) {
        super(view);
    }

    /**
     * Get list region
     */
    @Override
    public void callAPIGetListRegion() {
        // Regions are loaded for the stored user's project, so the saved user data must exist
        // before this runs.
        int project_id= PrefUtil.getDataUser(getView().gContext()).getUser().getProjectId();

        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService()
                .getListRegion(project_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<RegionDetail>>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error hides the dialog, logs and is reported to the view as
                        // onGetDataFail, like a status other than 1.
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: "+e);
                        getView().onGetDataFail();
                    }

                    @Override
                    public void onNext(Response<List<RegionDetail>> response) {
                        Util.getIns().hideLoadding();
                        // Status 1 hands the list to the view; other statuses call onGetDataFail.
                        if (response.getStatus()==1){
                            getView().onGetListRegion(response.getData());
                        }else {
                            getView().onGetDataFail();
                        }

                    }
                });
    }
}
