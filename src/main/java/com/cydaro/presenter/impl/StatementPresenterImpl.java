/*
 * Pages through the statements of the user's project and keeps every page fetched so far in one
 * list, which the view reads through getListStatement. Each call fetches the next limit items
 * starting at page, appends them and asks the view to redraw; a short page marks the end. The
 * pending observer lets only one request run at a time, and refresh cancels it and resets the
 * paging state before fetching again.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.model.Statement;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.StatementPresenter;
import com.cydaro.ui.fragment.StatementView;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StatementPresenterImpl extends BasePresenterImpl<StatementView> implements StatementPresenter {
    private ArrayList<Statement> arrayList = new ArrayList<>();
    /**
     * Page size sent to the server, and also the threshold below which a page counts as the last
     * one.
     */
    private int limit = 10;
    /**
     * Despite its name this is an item offset: it grows by the number of items received, so after
     * two full pages of 10 it is 20.
     */
    private int page = 0;
    private boolean isLoadMore = true;
    /**
     * Non-null while a request is in flight; further calls return without fetching until
     * onComplete or onError clears it.
     */
    private DisposableObserver<Response<List<Statement>>> pending;

    public StatementPresenterImpl(StatementView view) {
        super(view);
    }

    @Override
    public void callApiGetListStatement() {
        // Both guards must pass: isLoadMore is false once the end has been reached, and a non-null
        // pending means a fetch is already running.
        if (isLoadMore && pending == null){
            // The project id is read from the stored user data on every call, so each page uses
            // the current project.
            int projectId = PrefUtil.getDataUser(getView().gContext()).getUser().getProjectId();
            pending = NetworkModule.getService().getListStatement(projectId,limit, page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Response<List<Statement>>>() {
                        @Override
                        public void onNext(@NonNull Response<List<Statement>> response) {
                            Util.getIns().hideLoadding();
                            if (response.getStatus()==1){
                                arrayList.addAll(response.getData());
                                // A page shorter than limit, including an empty one, stops later
                                // fetches until refresh; for example, 7 items with limit 10 ends
                                // paging.
                                if (response.getData().size()<limit){
                                    isLoadMore = false;
                                }
                                page +=response.getData().size();
                            }
                            // notifyData runs for every response, even one whose status is not 1,
                            // in which case the list is unchanged.
                            getView().notifyData();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Util.getIns().hideLoadding();
                            Log.d("Statement", "onError: " + e);
                            // pending is cleared only if it still refers to this observer, so a
                            // callback from a replaced request cannot drop the reference held for
                            // a newer one.
                            if (pending == this) pending = null;
                        }

                        @Override
                        public void onComplete() {
                            Util.getIns().hideLoadding();
                            if (pending == this) pending = null;

                        }
                    });
        }
    }

    @Override
    public ArrayList<Statement> getListStatement() {
        return arrayList;
    }

    @Override
    public void refresh() {
        // Disposing cancels the running request, so its onComplete or onError will not clear
        // pending; the field is reset here instead.
        if (pending != null) pending.dispose();
        pending = null;
        isLoadMore = true;
        page = 0;
        // The list is cleared in place, so a reference already returned by getListStatement sees
        // the reset rather than the old rows.
        arrayList.clear();
        callApiGetListStatement();
    }
}
