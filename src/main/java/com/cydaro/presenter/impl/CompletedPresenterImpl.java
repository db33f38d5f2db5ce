/*
 * Fetches the month's inspection list using the project id from the stored user, and keeps the
 * result in inspectionMonths, which the view reads through getInspectionMonths after notifyData.
 */
package com.cydaro.presenter.impl;

import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.InspectionMonth;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.CompletedPresenter;
import com.cydaro.ui.fragment.CompletedView;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Util;

import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one month of inspections for the logged-in user's project.
 */
public class CompletedPresenterImpl extends BasePresenterImpl<CompletedView> implements CompletedPresenter {

    /**
     * Written only in onNext, where it is cleared and then refilled, so each response fully
     * replaces the previous list.
     */
    ArrayList<InspectionMonth> inspectionMonths = new ArrayList<>();

    public CompletedPresenterImpl(CompletedView view) {
        super(view);
    }

    @Override
    public ArrayList<InspectionMonth> getInspectionMonths() {
        return inspectionMonths;
    }

    @Override
    public void callAPIGetListInspectionMonth(int regionId, int departmentId, int userId) {

        // The project id comes from the stored user data, while the region, department and user
        // filters come from the caller.
        int idProject = PrefUtil.getDataUser(getView().gContext()).getUser().getProjectId();
        NetworkModule.getService().getInspectionsMonth(1, idProject, regionId, departmentId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<InspectionMonth>>>() {
                    @Override
                    public void onNext(Response<List<InspectionMonth>> inspectionMonthListResponse) {
                        Util.getIns().hideLoadding();
                        inspectionMonths.clear();
                        inspectionMonths.addAll(inspectionMonthListResponse.getData());
                        getView().notifyData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        // On failure the old list is kept and only a short error toast is shown.
                        Toast.makeText(getView().gContext(), R.string.error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        // This hides the dialog again after onNext has already done so for a
                        // successful response.
                        Util.getIns().hideLoadding();
                    }
                });
    }
}
