/*
 * Pages the task list for one task type into a single list that the work view reads through
 * getListNewTask. Each request sends the project from the stored user, the type, limit, offset and
 * the filters read from preferences; it runs on Rx's IO scheduler and replies on the Android main
 * thread. refresh and refreshNoLoading reset paging and ask for the first page with isRefresh
 * true, so the reply empties the list before adding to it. loadmore asks for the next page only
 * while isLoadmore holds.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.model.Task;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.TaskPresenter;
import com.cydaro.ui.fragment.WorkView;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TaskPresenterImpl extends BasePresenterImpl<WorkView> implements TaskPresenter {

    private final String TAG = "NewTak";
    private ArrayList<Task> arrayList;
    private int type;
    /**
     * Page size sent to the server. It is also the last-page test: a reply with fewer than limit
     * items ends paging.
     */
    private int limit = 10;
    /**
     * Number of tasks already received, sent as the next request's offset. Only a status-1 reply
     * advances it; both refresh methods and a refresh reply reset it to 0.
     */
    private int offset = 0;
    private boolean isLoadmore;
    /**
     * These starting values match the defaults in getFilterPref, so a missing preference key
     * leaves each filter as it starts.
     */
    private int quarterId = 0;
    private int regionId = 0;
    private int userTakeCare = 0;
    private int priority = -1;
    private String typeDeadline = "all";
    private String deadline = "";

    public TaskPresenterImpl(WorkView view, int type) {
        super(view);
        arrayList = new ArrayList<>();
        isLoadmore = true;
        this.type = type;
        getFilterPref();
    }

    /**
     * Rereads every filter from PrefUtil. It is called at construction and by refreshNoLoading
     * only, so refresh sends whatever was read last.
     */
    private void getFilterPref() {
        quarterId = PrefUtil.getInt(getView().gContext(), "quarterId", 0);
        regionId = PrefUtil.getInt(getView().gContext(), "regionId", 0);
        userTakeCare = PrefUtil.getInt(getView().gContext(), "userTakeCare", 0);
        priority = PrefUtil.getInt(getView().gContext(), "priority", -1);
        typeDeadline = PrefUtil.getString(getView().gContext(), "typeDeadline", "all");
        deadline = PrefUtil.getString(getView().gContext(), "deadline", "");
    }

    @Override
    public void callApiGetListNewTask(int typeTask, boolean isRefresh) {
        int projectId = PrefUtil.getDataUser(getView().gContext()).getUser().getProjectId();
        NetworkModule.getService().getListTask(projectId,typeTask,limit,offset, quarterId, regionId, priority, userTakeCare,
                typeDeadline, deadline).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<Task>>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        // A failed request leaves the list, offset and isLoadmore as they were, so
                        // the next loadmore asks for the same page again.
                        getView().onLoadDataFail();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Response<List<Task>> listResponse) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onNext: " + listResponse.getStatus());
                        Log.d(TAG, "onNext:size " + (listResponse.getData() == null ? "null" : listResponse.getData().size()));
                        Log.d(TAG, "onNext:Messsssssssssssssssss  " + listResponse.getMessage());
                        if (listResponse.getStatus() == 0 && listResponse.getMessage().equals("token_expired")
                                || listResponse.getStatus() == 0 && listResponse.getMessage().equals("token_invalid")) {
                            Util.showLogin(getView().gContext());
                        }
                        // The clear runs before the status check. A refresh reply whose status is
                        // not 1 therefore empties the list without calling onGetListTask. The
                        // offset starts over with it: two first-page loads in flight at once (a
                        // sticky RefreshEvent met at attach, and the first load) must not count
                        // the page twice.
                        if (isRefresh) {
                            arrayList.clear();
                            offset = 0;
                        }
                        // Worked example with limit 10: a refresh reply of 10 tasks gives 10 in
                        // the list, offset 10 and isLoadmore true. A loadmore reply of 4 then
                        // makes 14 tasks, offset 14 and isLoadmore false, after which loadmore
                        // does nothing until a refresh. An empty page leaves offset as it is and
                        // also ends paging.
                        if (listResponse.getStatus() == 1) {
                            arrayList.addAll(listResponse.getData());
                            if (listResponse.getData().size() > 0) {
                                offset +=  listResponse.getData().size();
                            }
                            if (listResponse.getData().size() < limit) {
                                isLoadmore = false;
                            }
                            getView().onGetListTask();
                        }
                    }
                });
    }

    @Override
    public void refresh() {
        offset = 0;
        isLoadmore = true;
        Util.getIns().showLoadding(getView().gContext());
        callApiGetListNewTask( type, true);
    }

    /**
     * Returns the presenter's own list, not a copy. Each reply changes it in place before
     * onGetListTask, so the view should read it after that callback.
     */
    @Override
    public ArrayList<Task> getListNewTask() {
        return arrayList;
    }

    /**
     * When isLoadmore is false, nothing is sent and the view gets no callback.
     */
    @Override
    public void loadmore() {
        if (isLoadmore) {
            Log.d(TAG, "loadmore: ");
            Util.getIns().showLoadding(getView().gContext());
            callApiGetListNewTask(type,false);
        }

    }

    /**
     * Differs from refresh in two ways: it rereads the filters from preferences first, and it
     * calls no showLoadding, although the reply still calls hideLoadding.
     */
    @Override
    public void refreshNoLoading() {
        getFilterPref();
        offset = 0;
        isLoadmore = true;
        callApiGetListNewTask( type, true);
    }
}
