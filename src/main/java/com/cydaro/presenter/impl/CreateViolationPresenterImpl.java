/*
 * Handles the violation form. On construction it fetches the current project's departments and
 * hands them to the view, and createViolation posts a violation record for the same project. Both
 * requests run on the io scheduler and report back on the main thread. Status 1 means success, and
 * status 0 with token_expired or token_invalid opens the login screen.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.google.gson.JsonObject;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.QuarterDetail;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.CreateViolationPresenter;
import com.cydaro.ui.activity.CreateViolationView;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CreateViolationPresenterImpl extends BasePresenterImpl<CreateViolationView> implements CreateViolationPresenter {
    private final String TAG = "CreateViolate";
    public CreateViolationPresenterImpl(CreateViolationView view) {
        super(view);
        // Starts the department request at once, so the view must be able to supply a context by
        // the time the presenter is built.
        callAPIGetListQuarter();
    }

    @Override
    public void callAPIGetListQuarter() {
        int projectId = PrefUtil.getDataUser(getView().gContext()).getUser().getProjectId();
        NetworkModule.getService().getListQuarter(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<QuarterDetail>>>() {
                    @Override
                    public void onNext(Response<List<QuarterDetail>> value) {
                        Util.getIns().hideLoadding();
                        // The list reaches the view only on status 1. The token check that follows
                        // is independent, and other statuses produce no callback.
                        if (value.getStatus()==1){
                            getView().onGetListQuarter(value.getData());
                        }
                        if ((value.getStatus() == 0) && (value.getMessage().equals("token_expired"))
                                || (value.getStatus() == 0) && (value.getMessage().equals("token_invalid"))) {
                            Util.showLogin(getView().gContext());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: "+e);
                        // A failed department load reports through onCreateFail, the same callback
                        // used for a failed submission.
                        getView().onCreateFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void createViolation(String staffId, String staffName, int quarterId,
                                String content, String date, String result) {
        // The indicator shown here is hidden in whichever of onNext or onError runs.
        Util.getIns().showLoadding(getView().gContext());
        int projectId = PrefUtil.getDataUser(getView().gContext()).getUser().getProjectId();
        // Fields go as plain arguments, not multipart parts, with the stored project id placed
        // before result.
        NetworkModule.getService().createViolation(staffId,staffName, quarterId,
                content, date, projectId, result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<JsonObject>>() {
                    @Override
                    public void onNext(Response<JsonObject> value) {
                        Util.getIns().hideLoadding();
                        // Each reply has exactly one outcome: success, a login redirect for token
                        // errors (without onCreateFail), or onCreateFail for anything else, which
                        // carries no message.
                        if (value.getStatus()==1){
                            getView().onCreateSuccess();
                        } else if ((value.getStatus() == 0) && (value.getMessage().equals("token_expired"))
                                || (value.getStatus() == 0) && (value.getMessage().equals("token_invalid"))) {
                            Util.showLogin(getView().gContext());
                        } else {
                            getView().onCreateFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: "+e);
                        getView().onCreateFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
