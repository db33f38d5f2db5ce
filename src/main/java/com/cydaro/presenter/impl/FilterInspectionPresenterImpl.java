/*
 * Loads the staff list the inspection filter offers, scoped to the stored project, a quarter id
 * and a list of user types. Results go to onGetListStaff. Every failure, whether a non-1 status or
 * a transport error, ends in a short toast with the generic error text.
 */
package com.cydaro.presenter.impl;

import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.model.Staff;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.FilterInspectionPresenter;
import com.cydaro.ui.fragment.FilterInspectionView;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Util;

import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FilterInspectionPresenterImpl extends BasePresenterImpl<FilterInspectionView> implements FilterInspectionPresenter {
    private static final String TAG = "FilterInspection";
    public FilterInspectionPresenterImpl(FilterInspectionView view) {
        super(view);
    }

    @Override
    public void getListStaff(int quarterId, final ArrayList<Integer> userTypes) {
        // The indicator shown here is hidden in both onNext and onError, before any result or
        // toast.
        Util.getIns().showLoadding(getView().gContext());
        int projectId = PrefUtil.getDataUser(getView().gContext()).getUser().getProjectId();
        NetworkModule.getService().getListStaff(projectId, quarterId, userTypes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<Staff>>>() {
                    @Override
                    public void onNext(Response<List<Staff>> value) {
                        Util.getIns().hideLoadding();
                        // There is no token check here: a token_expired reply is treated like any
                        // other non-1 status and only shows the toast.
                        if (value.getStatus() == 1) {
                            getView().onGetListStaff(value.getData());
                        } else {
                            showLoadError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        showLoadError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shared by both failure paths so they show the same message. It needs a live view context for
     * the toast.
     */
    private void showLoadError() {
        Toast.makeText(getView().gContext(), R.string.error, Toast.LENGTH_SHORT).show();
    }
}
