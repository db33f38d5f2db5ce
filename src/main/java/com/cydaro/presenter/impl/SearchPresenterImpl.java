/*
 * Loads the staff of the user's project for one quarter, filtered by the given user types, and
 * passes the result to SearchView. The project id is read from the stored user data. The loading
 * indicator is shown before the request and hidden in onNext or onError. A status-0 response with
 * token_expired or token_invalid opens login, and status 1 delivers the data.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.model.Staff;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.SearchPresenter;
import com.cydaro.ui.activity.SearchView;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenterImpl extends BasePresenterImpl<SearchView> implements SearchPresenter {

    private List<Staff> staffs = new ArrayList<>();

    public SearchPresenterImpl(SearchView view) {
        super(view);
    }

    @Override
    public void getListStaff(int quarterId, ArrayList<Integer> userTypes) {
        Util.getIns().showLoadding(getView().gContext());
        int projectId = PrefUtil.getDataUser(getView().gContext()).getUser().getProjectId();
        NetworkModule.getService().getListStaff(projectId, quarterId, userTypes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<Staff>>>() {
                    @Override
                    public void onNext(Response<List<Staff>> listStaff) {
                        Util.getIns().hideLoadding();
                        // Logs the size of the payload, or the text null when the response carries
                        // no list.
                        Log.d("abcdf", "onNext: " + (listStaff.getData() == null ? "null" : listStaff.getData().size()));
                        if (listStaff.getStatus() == 0 && listStaff.getMessage().equals("token_expired")
                                || listStaff.getStatus() == 0 && listStaff.getMessage().equals("token_invalid"))
                            Util.showLogin(getView().gContext());
                        if (listStaff.getStatus() == 1) {
                            // The list is handed straight to the view. This callback does not
                            // touch the staffs field.
                            getView().onGetData(listStaff.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only hides the indicator. The view gets no callback and
                        // keeps whatever it already showed.
                        Util.getIns().hideLoadding();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public List<Staff> getListStaff() {
        // Returns the field itself, not a copy.
        return staffs;
    }
}
