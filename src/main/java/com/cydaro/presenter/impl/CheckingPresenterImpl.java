/*
 * Loads inspections grouped by month for a region, department and user filter, and keeps the
 * result in a list the view reads through getInspectionMonths. Each response replaces the whole
 * list with the server data and then asks the view to redraw. Token failures also open the login
 * screen.
 */
package com.cydaro.presenter.impl;

import android.widget.Toast;

import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.InspectionMonth;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.CheckingPresenter;
import com.cydaro.ui.fragment.CheckingView;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CheckingPresenterImpl extends BasePresenterImpl<CheckingView> implements CheckingPresenter {
    /**
     * Returned as the same instance by getInspectionMonths, so clear and addAll in onNext change
     * what the view holds before notifyData is called.
     */
    ArrayList<InspectionMonth> inspectionMonths = new ArrayList<>();

    public CheckingPresenterImpl(CheckingView view) {
        super(view);
    }

    @Override
    public ArrayList<InspectionMonth> getInspectionMonths() {
        return inspectionMonths;
    }

    @Override
    public void callAPIGetListInspectionMonth(int regionId, int departmentId, int userId) {
        // The project id stored for the logged-in user is sent alongside the requested filters.
        final int projectIdOrigin = PrefUtil.getDataUser(getView().gContext()).getUser().getProjectId();

        // The request runs on the IO scheduler and results arrive on the main thread, where the
        // list is updated.
        NetworkModule.getService()
                .getInspectionsMonth(
                        0,
                        projectIdOrigin,
                        regionId,
                        departmentId,
                        userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<InspectionMonth>>>() {
                    @Override
                    public void onNext(Response<List<InspectionMonth>> response) {
                        Util.getIns().hideLoadding();
                        // The list is replaced before the status is checked, so a failed response
                        // also replaces it with whatever data it carries.
                        inspectionMonths.clear();
                        inspectionMonths.addAll(response.getData());
                        getView().notifyData();

                        // && binds tighter than ||, so this reads as status 0 with either
                        // token_expired or token_invalid.
                        if (response.getStatus() == 0 && response.getMessage().equals("token_expired") || response.getStatus() == 0 && response.getMessage().equals("token_invalid")) {
                            Util.showLogin(getView().gContext());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        // On error the previous list stays in place and only a toast is shown.
                        Toast.makeText(getView().gContext(), R.string.error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        // The indicator is hidden here as well, after onNext has already hidden
                        // it.
                        Util.getIns().hideLoadding();
                    }
                });
    }
}
