/*
 * Loads the tasks related to an inspection into a list that the view reads back through
 * getListTask, then tells the view to redraw. The request runs on the io scheduler behind the
 * loading indicator, and its reply is handled on the main thread. Each reply replaces the list's
 * contents rather than appending to them.
 */
package com.cydaro.presenter.impl;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.model.Task;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.RelatedTaskPresenter;
import com.cydaro.ui.fragment.RelatedTaskView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RelatedTaskPresenterImpl extends BasePresenterImpl<RelatedTaskView> implements RelatedTaskPresenter {
    /**
     * The same list instance is kept for the presenter's lifetime. getListTask returns it
     * directly, so a caller holding it sees each replacement after notifyData.
     */
    private ArrayList<Task> arrayList;

    public RelatedTaskPresenterImpl(RelatedTaskView view) {
        super(view);
        arrayList = new ArrayList<>();
    }

    @Override
    public void callAPIGetListTask(int inspection_id) {
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule
                .getService()
                .getListTaskInspection(inspection_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<Task>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failure only hides the indicator; the list and the view are left
                        // unchanged and nothing is logged.
                        Util.getIns().hideLoadding();
                    }

                    @Override
                    public void onNext(Response<List<Task>> taskResponse) {
                        Util.getIns().hideLoadding();
                        // The list is cleared and refilled before the status is checked, so it
                        // takes whatever data the reply carries, whatever its status.
                        arrayList.clear();
                        arrayList.addAll(taskResponse.getData());
                        getView().notifyData();
                        // The token check runs after the view has been notified, so the view
                        // redraws first and Util.showLogin is called afterwards.
                        if (taskResponse.getStatus() == 0 && taskResponse.getMessage().equals("token_expired")||taskResponse.getStatus() == 0 && taskResponse.getMessage().equals("token_invalid")){
                            Util.showLogin(getView().gContext());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // On normal completion this runs after onNext has already hidden the
                        // indicator, so the hide call is made a second time.
                        Util.getIns().hideLoadding();
                    }
                });
    }

    @Override
    public ArrayList<Task> getListTask() {
        return arrayList;
    }


}
