/*
 * Fetches an inspection's checklist and mails an inspection report through the network service,
 * each on the io scheduler with results delivered on the main thread. Both requests show the
 * shared loading indicator before subscribing, hide it in onNext or onError, and then pass the
 * outcome to ReportDetailView. A response with status 0 and the message token_expired or
 * token_invalid sends the user to login instead of reporting data. The view must be attached,
 * because getView().gContext() is read before each request starts.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.InspectionChecklist;
import com.cydaro.model.InspectionModel;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.ReportDetailPresenter;
import com.cydaro.ui.activity.ReportDetailView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;

public class ReportDetailPresenterImpl extends BasePresenterImpl<ReportDetailView> implements ReportDetailPresenter {

    private final String TAG = "ReportDetail";
    /**
     * getListChecklist returns this same instance, so a caller holding it sees it emptied each
     * time callApiGetListChecklist starts.
     */
    private ArrayList<InspectionChecklist> arrayList = new ArrayList<>();

    public ReportDetailPresenterImpl(ReportDetailView view) {
        super(view);
    }

    @Override
    public void callApiGetListChecklist(int id) {
        Util.getIns().showLoadding(getView().gContext());
        Log.d(TAG, "callApiGetListChecklist: " + id);
        // The list is cleared before the request is made, so it is empty while the checklist
        // loads.
        arrayList.clear();
        NetworkModule.getService().getListChecklistInspection(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<InspectionModel>>() {
                    @Override
                    public void onNext(Response<InspectionModel> listChecklistReponse) {
                        Util.getIns().hideLoadding();
                        // The && pairs bind before ||, so either token message counts only with
                        // status 0. Any other status-0 message reaches neither the login screen
                        // nor the view.
                        if (listChecklistReponse.getStatus() == 0 && listChecklistReponse.getMessage().equals("token_expired")
                                || listChecklistReponse.getStatus() == 0 && listChecklistReponse.getMessage().equals("token_invalid"))
                            Util.showLogin(getView().gContext());
                        // Only status 1 hands the InspectionModel to the view. A ParseException
                        // thrown by onGetInspection is printed and is not turned into
                        // onGetDataFail, and the indicator is already hidden at that point.
                        if (listChecklistReponse.getStatus() == 1) {
                            try {
                                getView().onGetInspection(listChecklistReponse.getData());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        getView().onGetDataFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public ArrayList<InspectionChecklist> getListChecklist() {
        return arrayList;
    }

    /**
     * Mails the report of inspection id to each of the addresses. The string in the response body
     * is not read.
     */
    @Override
    public void callAPIExportInspection(int id, ArrayList<String> emails) {
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().exportInspection(id, emails)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<String>>() {
                    @Override
                    public void onNext(Response<String> exportResponse) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onNext:  " + exportResponse.getStatus());
                        // The token check needs status 0, so it can never run in the same response
                        // as this status-1 branch. Any other status gives the view no callback.
                        if (exportResponse.getStatus() == 1) {
                            getView().onExportSuccess();
                        }
                        if (exportResponse.getStatus() == 0 && exportResponse.getMessage().equals("token_expired")
                                || exportResponse.getStatus() == 0 && exportResponse.getMessage().equals("token_invalid"))
                            Util.showLogin(getView().gContext());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        // The export failure uses the same onGetDataFail callback as the checklist
                        // request, so the view cannot tell the two failures apart.
                        getView().onGetDataFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
