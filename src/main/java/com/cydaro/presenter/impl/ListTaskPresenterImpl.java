package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.model.Task;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.ListTaskPresenter;
import com.cydaro.ui.activity.ListTaskView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * All four task loaders write into one shared list, so results from different queries build up in
 * it unless a refresh clears it first.
 */
public class ListTaskPresenterImpl extends BasePresenterImpl<ListTaskView> implements ListTaskPresenter {
    private final String TAG = "ListTask";
    /**
     * This list is returned by getListTask, and the view reads it after onGetListTask.
     */
    private ArrayList<Task> arrayList = new ArrayList<>();

    public ListTaskPresenterImpl(ListTaskView view) {
        super(view);
    }

    /**
     * Get list task type
     */
    @Override
    public void callApiGetListTaskType(int taskTypeId, int quarterId, int regionId, String startDate, String endDate,int isInspection, boolean isRefresh) {

        // Loads the stat-2 tasks. With isRefresh true the list is replaced; otherwise the
        // result is appended. A first load with isRefresh false lands after whatever the list
        // already holds.
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService()
                .getListTaskStat2(taskTypeId, quarterId, regionId, startDate, endDate,isInspection)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<Task>>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        getView().onLoadDataFail();
                    }

                    @Override
                    public void onNext(Response<List<Task>> response) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onNext: " + response.getStatus());
                        Log.d(TAG, "onNext:size " + (response.getData() == null ? "null" : response.getData().size()));
                        Log.d(TAG, "onNext:Messsssssssssssssssss  " + response.getMessage());
                        if (response.getStatus() == 1) {
                            // The clear happens only after a status-1 response, so a failed
                            // refresh leaves the previous items in place. Example: the list holds
                            // 20 items and a refresh returns 10, leaving 10. The next load, made
                            // with isRefresh false, brings 10 more, for 20 in total.
                            if (isRefresh){
                                arrayList.clear();
                            }
                            arrayList.addAll(response.getData());
                            getView().onGetListTask();
                        }
                    }

                });
    }
    /**
     * Get list task time
     */
    @Override
    public void callApiGetListTaskTime(String date,int quarterId, int regionId,int isInspection, boolean isRefresh) {
        // Follows the same refresh flow, keyed by date, quarterId and regionId. The service takes
        // quarterId, regionId, date and isInspection in that order, which differs from this method's
        // parameter order.
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService()
                .getListTaskStat3(quarterId,regionId,date,isInspection)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<Task>>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        getView().onLoadDataFail();
                    }

                    @Override
                    public void onNext(Response<List<Task>> response) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onNext: " + response.getStatus());
                        Log.d(TAG, "onNext:size " + (response.getData() == null ? "null" : response.getData().size()));
                        Log.d(TAG, "onNext:Messsssssssssssssssss  " + response.getMessage());
                        // A status other than 1 neither changes the list nor notifies the view,
                        // though the dialog is still hidden.
                        if (response.getStatus() == 1) {
                            if (isRefresh){
                                arrayList.clear();
                            }
                            arrayList.addAll(response.getData());
                            getView().onGetListTask();
                        }
                    }

                });
    }

    @Override
    public void callApiGetListTask4(int departmentId, int regionId, int status, String startDate, String endDate, int isInspection, boolean isRefresh) {

        // Follows the same refresh rules against the stat-4 endpoint, sharing the same
        // list.
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService()
                .getListTaskStat4(departmentId, regionId, status, startDate, endDate,isInspection)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<Task>>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        getView().onLoadDataFail();
                    }

                    @Override
                    public void onNext(Response<List<Task>> response) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onNext: " + response.getStatus());
                        Log.d(TAG, "onNext:size " + (response.getData() == null ? "null" : response.getData().size()));
                        Log.d(TAG, "onNext:Messsssssssssssssssss  " + response.getMessage());
                        if (response.getStatus() == 1) {
                            if (isRefresh){
                                arrayList.clear();
                            }
                            arrayList.addAll(response.getData());
                            getView().onGetListTask();

                        }
                    }

                });
    }

    @Override
    public void callApiGetListTask5(int status, int quarterId, int regionId, String startDate, String endDate, int isInspection, boolean isRefresh) {

        // Follows the same refresh rules again, this time against the stat-5 endpoint.
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService()
                .getListTaskStat5(status, quarterId, regionId, startDate, endDate,isInspection)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<Task>>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        getView().onLoadDataFail();
                    }

                    @Override
                    public void onNext(Response<List<Task>> response) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onNext: " + response.getStatus());
                        Log.d(TAG, "onNext:size " + (response.getData() == null ? "null" : response.getData().size()));
                        Log.d(TAG, "onNext:Messsssssssssssssssss  " + response.getMessage());
                        if (response.getStatus() == 1) {
                            if (isRefresh){
                                arrayList.clear();
                            }
                            arrayList.addAll(response.getData());
                            getView().onGetListTask();

                        }
                    }

                });
    }

    /**
     * Returns the shared list itself rather than a copy, so later loads change what the caller
     * holds.
     */
    @Override
    public ArrayList<Task> getListTask() {
        return arrayList;
    }
}
