/*
 * Loads the detail of one lost-and-found item and sends two updates on an item id, returnUserLost
 * and returnUserPick. Each call shows the loading indicator, makes one request off the main thread
 * and hides the indicator in onNext or onError. The detail call reports only success: a status
 * other than 1 or a network error reaches the view as nothing more than a hidden spinner and a log
 * line. Both update calls share one pattern: status 1 calls onUpdateSuccess, another status passes
 * the server message to onUpdateFail, and a network error passes the localized error string.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.LostFounDetail;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.LostFoundDetailPresenter;
import com.cydaro.ui.activity.LostFoundDetailView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class LostFoundDetailPresenterImpl extends BasePresenterImpl<LostFoundDetailView> implements LostFoundDetailPresenter {
    private static final String TAG = "LostFoundDetail";

    public LostFoundDetailPresenterImpl(LostFoundDetailView view) {
        super(view);
    }

    @Override
    public void getLostFoundDetail(int id) {
        // Each call shows its own spinner, so the view should not start two of these requests at
        // once.
        Util.getIns().showLoadding(getView().gContext());

        NetworkModule.getService().getLostFoundDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<LostFounDetail>>() {
                    @Override
                    public void onNext(Response<LostFounDetail> t) {
                        Util.getIns().hideLoadding();
                        // A status other than 1 is ignored here; the view receives no failure
                        // callback for the detail request.
                        if (t.getStatus() == 1){
                            getView().onGetData(t.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        // Only logged; unlike the two update calls, the view is not told the
                        // detail failed to load.
                        Log.d(TAG, "onError: "+e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void returnUserLost(int id) {
        Util.getIns().showLoadding(getView().gContext());
        // Only the item id is sent; the server decides what returning to the loser changes.
        NetworkModule.getService().returnUserLost(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<String>>() {
                    @Override
                    public void onNext(Response<String> t) {
                        Util.getIns().hideLoadding();
                        if (t.getStatus() == 1){
                            getView().onUpdateSuccess();
                        } else {
                            getView().onUpdateFail(t.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        // The exception itself is only logged; the user sees the generic error
                        // string.
                        getView().onUpdateFail(getView().gContext().getString(R.string.error));
                        Log.d(TAG, "onError: "+e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void returnUserPick(int id) {
        Util.getIns().showLoadding(getView().gContext());
        // Same request pattern and view callbacks as returnUserLost, differing only in the service
        // method called.
        NetworkModule.getService().returnUserPick(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<String>>() {
                    @Override
                    public void onNext(Response<String> t) {
                        Util.getIns().hideLoadding();
                        if (t.getStatus() == 1){
                            getView().onUpdateSuccess();
                        } else {
                            getView().onUpdateFail(t.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        getView().onUpdateFail(getView().gContext().getString(R.string.error));
                        Log.d(TAG, "onError: "+e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
