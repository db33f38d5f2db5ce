/*
 * Fetches one template's detail by id and hands the returned data to the view, with a loading
 * indicator shown while the request runs. The request runs on an IO thread, and its callbacks
 * arrive on the main thread, where the view and the toast are touched. A network failure is logged
 * and shown as a short error toast. A status-0 reply whose message is "token_expired" or
 * "token_invalid" opens the login screen.
 */
package com.cydaro.presenter.impl;

import android.util.Log;
import android.widget.Toast;

import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.model.TemplateModel;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.TemplateDetailPresenter;
import com.cydaro.ui.activity.TemplateDetailView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class TemplateDetailPresenterImpl extends BasePresenterImpl<TemplateDetailView> implements TemplateDetailPresenter {
    private final String TAG = " TemplateDetail";
    /**
     * Cleared at the start of each detail request; the response data goes straight to the view and
     * never into this list.
     */
    ArrayList<TemplateModel> templateModels = new ArrayList<>();

    public TemplateDetailPresenterImpl(TemplateDetailView templateDetailView) {
        super(templateDetailView);
    }

    @Override
    public void callApiGetTemplateDetail(int template_id) {
        // Shown before the request is built; each of onComplete, onError and onNext hides it, so
        // it is hidden however the request ends.
        Util.getIns().showLoadding(getView().gContext());
        templateModels.clear();
        NetworkModule.getService().getTemplateDetail(template_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<TemplateModel>>() {
                    @Override
                    public void onComplete() {
                        Util.getIns().hideLoadding();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        Toast.makeText(getView().gContext(), R.string.error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Response<TemplateModel> templateModelResponse) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onNext: " + templateModelResponse);
                        // The data reaches the view before the token check below, so a status-0
                        // reply still delivers whatever data it carries before login opens.
                        getView().onGetData(templateModelResponse.getData());
                        // Because && binds tighter than ||, this reads as (status 0 and
                        // "token_expired") or (status 0 and "token_invalid"). Status 0 with
                        // "token_invalid" opens login; status 1 with either message does not.
                        if ((templateModelResponse.getStatus()) == 0 && templateModelResponse.getMessage().equals("token_expired") || (templateModelResponse.getStatus()) == 0 && templateModelResponse.getMessage().equals("token_invalid")) {
                            Util.showLogin(getView().gContext());
                        }
                    }
                });
    }
}
