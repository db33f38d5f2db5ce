package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.model.Staff;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.ListStaffPresenter;
import com.cydaro.ui.fragment.ListStaffView;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter Implement
 */
public class ListStaffPresenterImpl extends BasePresenterImpl<ListStaffView> implements ListStaffPresenter {
    private List<Staff> staffs = new ArrayList<>();

    public ListStaffPresenterImpl(ListStaffView view) {
        super(view);
    }

    @Override
    public void getListStaff(int quarterId,ArrayList<Integer> userTypes) {
        // Requests one quarter's staff for the stored user's project and sends the given user types
        // along. The results go straight to the view, and the local list is left untouched.
        int project_id = PrefUtil.getDataUser(getView().gContext()).getUser().getProjectId();
        NetworkModule.getService()
                .getListStaff(project_id,quarterId,userTypes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<Staff>>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        getView().onGetDataFail();
                    }

                    @Override
                    public void onNext(Response<List<Staff>> response) {
                        // The dialog is hidden here and on error although this method never shows
                        // it, so a dialog opened by the caller closes here.
                        Util.getIns().hideLoadding();
                        Log.d("abcdf", "onNext: " + (response.getData() == null ? "null" : response.getData().size()));
                        if (response.getStatus() == 1)
                            getView().onGetData(response.getData());
                        else
                            getView().onGetDataFail();
                    }
                });
    }

    /**
     * Returns the presenter's own list, the same instance on every call.
     */
    @Override
    public List<Staff> getListStaff() {
        return staffs;
    }

}
