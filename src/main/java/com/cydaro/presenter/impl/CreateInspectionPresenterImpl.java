/*
 * Handles the inspection-creation screen by sending two requests through the network service: one
 * creates an inspection and one loads a template's details. Each method first shows the shared
 * loading indicator, then subscribes on the io scheduler and receives results on the Android main
 * thread. On that thread the anonymous observer hides the indicator and passes the payload to the
 * attached view. A network failure in either call becomes a debug log entry plus a short toast
 * with the generic error string. Both methods take their context from the view returned by
 * getView().
 */
package com.cydaro.presenter.impl;

import android.util.Log;
import android.widget.Toast;

import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.InspectionSimple;
import com.cydaro.model.Response;
import com.cydaro.model.TemplateModel;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.CreateInspectionPresenter;
import com.cydaro.ui.activity.CreateInspectionView;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class CreateInspectionPresenterImpl extends BasePresenterImpl<CreateInspectionView> implements CreateInspectionPresenter {
    private final String TAG="CreateInspection";

    public CreateInspectionPresenterImpl(CreateInspectionView view) {
        super(view);
    }

    @Override
    public void createInspection(int templateId, double lat, double lng, String location, String name, Integer regionId, Integer quarterId,Integer taskId) {
        Util.getIns().showLoadding(getView().gContext());
        // The project id of the stored logged-in user is sent after the templateId argument.
        int userProjectId=PrefUtil.getDataUser(getView().gContext()).getUser().getProjectId();
        NetworkModule.getService().createInspection(templateId, userProjectId, lat, lng, location, name, regionId, quarterId,taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<InspectionSimple>>() {
                    @Override
                    public void onComplete() {}
                    @Override
                    public void onNext(Response<InspectionSimple> response) {
                        Util.getIns().hideLoadding();
                        // Only status 1 counts as success, and the view then receives the
                        // InspectionSimple payload from the response.
                        if (response.getStatus() == 1) {
                            getView().onCreateInspectionSuccess(response.getData());
                        }

                        // && binds tighter than ||, so this reads as (status 0 and message
                        // token_expired) or (status 0 and message token_invalid); either case
                        // calls Util.showLogin with the view's context.
                        if(response.getStatus()==0&&response.getMessage().equals("token_expired")||response.getStatus()==0&&response.getMessage().equals("token_invalid")){
                            Util.showLogin(getView().gContext());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicator is hidden before the toast, so a failed request never
                        // leaves the loading display up.
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: "+e);
                        Toast.makeText(getView().gContext(), R.string.error, Toast.LENGTH_SHORT).show();
                    }
                });
    }



    @Override
    public void callApiGetTemplateDetail(int id) {
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().getTemplateDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<TemplateModel>>() {
                    @Override
                    public void onComplete() {
                        // For a single-response call onComplete runs after onNext, so hideLoadding
                        // is called twice on success.
                        Util.getIns().hideLoadding();
                    }
                    @Override
                    public void onNext(Response<TemplateModel> response) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onNext: "+response);
                        getView().onGetTemplate(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: "+e);
                        Toast.makeText(getView().gContext(), R.string.error, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
