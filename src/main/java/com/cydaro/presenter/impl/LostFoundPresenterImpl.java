/*
 * Pages through the lost-and-found list, 20 items a request, into an in-memory list that the view
 * reads through getListData. offset counts the items loaded so far and isLoadmore turns false once
 * a page comes back shorter than limit, after which calls that are not refreshes return at once. A
 * refresh resets both and clears the list only when its first page arrives, so older rows stay
 * visible until then. onGetData carries no payload, so the view must read getListData after each
 * call.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.LostFound;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.LostFoundPresenter;
import com.cydaro.ui.fragment.LostFoundView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LostFoundPresenterImpl extends BasePresenterImpl<LostFoundView> implements LostFoundPresenter {
    private static final String TAG = "ListLostFound";
    private int limit = 20;
    /**
     * Advanced by the size of each page received, not by limit, so it always equals the number of
     * items held.
     */
    private int offset = 0;
    private boolean isLoadmore = true;
    private ArrayList<LostFound> arrayList = new ArrayList<>();

    public LostFoundPresenterImpl(LostFoundView view) {
        super(view);
    }

    @Override
    public void getListLostFound(String search, int type, ArrayList<Integer> status, boolean isRefresh) {
        if (isRefresh){
            offset = 0;
            isLoadmore = true;
        }

        // Reached with isLoadmore false only after a short page and without a refresh, so no
        // request is sent and the view gets no callback.
        if (!isLoadmore) {
            return;
        }
        NetworkModule.getService().getListLostFound(search, type, status, limit, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<LostFound>>>() {
                    @Override
                    public void onNext(Response<List<LostFound>> t) {

                        // A short page means there is nothing more to load
                        if (t.getData().size() < limit){
                            isLoadmore = false;
                        }
                        if (isRefresh){
                            // Cleared inside the reply rather than before the request, so a failed
                            // refresh leaves the old list in place.
                            arrayList.clear();
                        }
                        arrayList.addAll(t.getData());
                        // With 45 items on the server, requests use offsets 0, 20 and 40; the
                        // third page holds 5 items, stops further loading and leaves offset at 45.
                        // With exactly 40, a third request returns 0 items before loading stops.
                        offset+= t.getData().size();

                        getView().onGetData();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: "+e.toString());
                        // offset and isLoadmore are left unchanged, so the next call asks for the
                        // same page again.
                        getView().onGetDataFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public ArrayList<LostFound> getListData() {
        // Returns the field itself, so the view and this presenter share one list that later pages
        // change in place.
        return arrayList;
    }
}
