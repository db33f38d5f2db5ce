/*
 * Backs the task-detail screen. The constructor at once requests the task's detail and its action
 * log and, given a notification id, marks that notification read; after that each public action
 * sends one request. Every Rx request runs on the IO scheduler and replies on the Android main
 * thread, where the handler calls hideLoadding and sends status 1 to a success callback on the
 * view. Most handlers also pass status-0 replies whose message is token_expired or token_invalid
 * to Util.showLogin. getTTS stands apart: it is a blocking HTTP POST that returns a stream the
 * caller closes.
 */
package com.cydaro.presenter.impl;

import android.content.Intent;
import android.util.Log;

import com.google.gson.JsonObject;
import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.model.Staff;
import com.cydaro.model.TaskDetail;
import com.cydaro.model.Timeline;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.TaskDetailPresenter;
import com.cydaro.ui.activity.TaskDetailView;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class TaskDetailPresenterImpl extends BasePresenterImpl<TaskDetailView> implements TaskDetailPresenter {
    private final String TAG = "TaskDetail";
    /**
     * Kept so that refresh reloads the same task the constructor loaded.
     */
    private int taskId;
    private int projectId;

    /**
     * All requests start inside the constructor, and callAPIGetTaskDetail calls
     * getView().gContext() before returning, so the view must already be usable when this
     * presenter is built. A notifId of -1 skips readNotifi; any other value, 0 included, marks
     * that notification read. The detail and action-log replies may arrive in either order.
     */
    public TaskDetailPresenterImpl(TaskDetailView view, int taskId, int projectId, int notifId) {
        super(view);
        this.taskId = taskId;
        this.projectId = projectId;
        callAPIGetTaskDetail(taskId);
        callAPIGetActionLog(taskId);
        if (notifId != -1) {
            readNotifi(notifId);
        }
    }

    /**
     * The view hears back on two paths only. Status 1 calls onGetTaskDetail, and a transport error
     * calls onGetDataFail. Any other status, token replies included, ends with only hideLoadding
     * and a log line.
     */
    private void callAPIGetTaskDetail(int taskId){
        Util.getIns().showLoadding(getView().gContext());
        Log.d(TAG, "callAPIGetTaskDetail:taskId " + taskId);
        NetworkModule.getService().getTaskDetail(taskId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<TaskDetail>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        getView().onGetDataFail();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Response<TaskDetail> response) {
                        Util.getIns().hideLoadding();
                        // && binds tighter than ||, so this reads (status 0 and token_expired) or
                        // (status 0 and token_invalid). For example, status 0 with message
                        // token_invalid calls showLogin, and because the status is not 1 the view
                        // then gets no detail. The same test recurs in the other handlers.
                        if (response.getStatus() == 0 && response.getMessage().equals("token_expired")
                                || response.getStatus() == 0 && response.getMessage().equals("token_invalid")) {
                            Util.showLogin(getView().gContext());
                        }
                        Log.d(TAG, "onNext:  " + response.getStatus());
                        if (response.getStatus() == 1) {
                            getView().onGetTaskDetail(response.getData());
                        }
                    }
                });
    }

    /**
     * This request has no showLoadding of its own; it shares the one started by
     * callAPIGetTaskDetail, and whichever of the two replies comes first calls hideLoadding. A
     * transport error here is only logged, and the view gets no callback.
     */
    private void callAPIGetActionLog(int taskId){
        NetworkModule.getService().getActionLog(taskId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<Timeline>>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Response<List<Timeline>> response) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onNext:  " + response.getStatus());
                        if (response.getStatus() == 0 && response.getMessage().equals("token_expired")
                                || response.getStatus() == 0 && response.getMessage().equals("token_invalid")) {
                            Util.showLogin(getView().gContext());
                        }
                        if (response.getStatus() == 1) {
                            getView().onGetActionLog(response.getData());
                        }
                    }
                });
    }

    /**
     * projectId comes from the stored user in PrefUtil, not from the field the constructor sets.
     * isAssignTask plays no part in the request; it is handed back unchanged with the list so the
     * view can tell which action asked for it. A transport error or a non-1 status calls only
     * hideLoadding, and the view gets no callback.
     */
    @Override
    public void getListStaff(boolean isAssignTask, int quarterId, ArrayList<Integer> userTypes) {
        Util.getIns().showLoadding(getView().gContext());
        int projectId = PrefUtil.getDataUser(getView().gContext()).getUser().getProjectId();
        NetworkModule.getService().getListStaff(projectId,quarterId,userTypes).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<Staff>>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Response<List<Staff>> response) {
                        Util.getIns().hideLoadding();
                        if (response.getStatus() == 0 && response.getMessage().equals("token_expired")
                                || response.getStatus() == 0 && response.getMessage().equals("token_invalid")) {
                            Util.showLogin(getView().gContext());
                        }
                        if (response.getStatus() == 1) {
                            getView().onGetListStaff(response.getData(),isAssignTask);
                        }
                    }
                });
    }

    /**
     * A transport error shows the R.string.error text through onFail, while any status other than
     * 1 passes the server's message to onFail. A token reply therefore does both: showLogin runs,
     * then onFail receives token_expired or token_invalid.
     */
    @Override
    public void assingTask(int taskId, int staffId) {
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().assignTask(taskId,staffId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<JsonObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        getView().onFail(getView().gContext().getString(R.string.error));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        Util.getIns().hideLoadding();
                        if (response.getStatus() == 0 && response.getMessage().equals("token_expired")
                                || response.getStatus() == 0 && response.getMessage().equals("token_invalid")) {
                            Util.showLogin(getView().gContext());
                        }
                        if (response.getStatus() == 1) {
                            getView().onGiveTaskSuccess();
                        } else {
                            getView().onFail(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Same flow as assingTask, except that a non-1 status goes to onForwardTaskFail with the
     * server message. Transport errors still go to onFail with R.string.error.
     */
    @Override
    public void forwardTask(int taskId, int staffId) {
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().forwardTask(taskId,staffId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<JsonObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        getView().onFail(getView().gContext().getString(R.string.error));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        Util.getIns().hideLoadding();
                        if (response.getStatus() == 0 && response.getMessage().equals("token_expired")
                                || response.getStatus() == 0 && response.getMessage().equals("token_invalid")) {
                            Util.showLogin(getView().gContext());
                        }
                        if (response.getStatus() == 1) {
                            getView().onForwardTaskSuccess();
                        } else {
                            getView().onForwardTaskFail(response.getMessage());
                        }
                    }
                });
    }

    /**
     * The token test sits inside the failure branch. For a token reply the view first gets onFail
     * with the server message, and then Util.showLogin runs. Status 1 calls onGetTaskSuccess.
     */
    @Override
    public void getTask(int taskId) {
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().getTask(taskId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<JsonObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        getView().onFail(getView().gContext().getString(R.string.error));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        Util.getIns().hideLoadding();

                        if (response.getStatus() == 1) {
                            getView().onGetTaskSuccess();
                        } else {
                            getView().onFail(response.getMessage());
                            if (response.getStatus() == 0 && response.getMessage().equals("token_expired")
                                    || response.getStatus() == 0 && response.getMessage().equals("token_invalid")) {
                                Util.showLogin(getView().gContext());
                            }
                        }
                    }
                });
    }

    /**
     * deadline is forwarded as given, with no format check here. Every status other than 1, token
     * messages included, goes to onFail with the server message and no showLogin call.
     */
    @Override
    public void reopenTask(int taskId, String deadline) {
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().reopenTask(taskId,deadline).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<JsonObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        getView().onFail(getView().gContext().getString(R.string.error));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        Util.getIns().hideLoadding();

                        if (response.getStatus() == 1) {
                            getView().onReopenTaskSuccess();
                        } else {
                            getView().onFail(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Errors are only logged, and the view gets no callback from this request.
     */
    private void readNotifi(int notifId) {
        Log.d(TAG, "readNotifi: " + notifId);
        NetworkModule.getService().readNotification(notifId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Response<String> response) {
                        Util.getIns().hideLoadding();
                        if (response.getStatus() == 0 && response.getMessage().equals("token_expired")
                                || response.getStatus() == 0 && response.getMessage().equals("token_invalid")) {
                            Util.showLogin(getView().gContext());
                        }
                        // The "notify" broadcast goes out for every reply whatever its status,
                        // token failures included; only a transport error skips it.
                        Intent intent = new Intent("notify");
                        getView().gContext().sendBroadcast(intent);
                    }
                });
    }

    /**
     * As in reopenTask, a non-1 status goes straight to onFail with the server message and no
     * token test. Status 1 calls onDeleteSuccess.
     */
    @Override
    public void deleteTask(int taskId) {
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().deleteTask(taskId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<JsonObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        getView().onFail(getView().gContext().getString(R.string.error));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        Util.getIns().hideLoadding();
                        if (response.getStatus() == 1) {
                            getView().onDeleteSuccess();
                        } else {
                            getView().onFail(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Reloads the detail and action log for the stored taskId; readNotifi is not repeated. The
     * detail request calls showLoadding again, and as at start-up either reply may call
     * hideLoadding first.
     */
    @Override
    public void refresh() {
        callAPIGetTaskDetail(taskId);
        callAPIGetActionLog(taskId);
    }

    /**
     * Blocking call that posts body as UTF-8 JSON to url and returns the response body
     * stream. On Android it must run off the main thread. The caller should close the stream. The
     * HTTP status code is not checked, so any body is returned. Transport failures throw
     * IOException.
     */
    @Override
    public InputStream getTTS(String url, String body) throws IOException {
        // A fresh client is made for each call, so this method owns its connection manager and
        // shuts it down on every exit path.
        final HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(url);
        StringEntity se = new StringEntity(body, "UTF-8");
        post.addHeader("content-type", "application/json;charset=UTF-8");
        post.addHeader("token", "YOUR_TTS_TOKEN");
        post.getRequestLine();
        post.setEntity(se);
        try {
            HttpResponse response = client.execute(post);
            System.err.println(response);
            // The returned wrapper ties the client's lifetime to the stream. Closing it closes the
            // body and then, in the finally block, shuts down the connection manager even if the
            // close itself throws. Until the caller closes it, the connection stays open.
            return new FilterInputStream(response.getEntity().getContent()) {
                @Override
                public void close() throws IOException {
                    try {
                        super.close();
                    } finally {
                        client.getConnectionManager().shutdown();
                    }
                }
            };
        } catch (IOException | RuntimeException e) {
            // Reached only when nothing has been handed to a caller, so no one else can shut the
            // client down; the exception is rethrown unchanged. Unchecked exceptions from execute
            // or getEntity land here too.
            client.getConnectionManager().shutdown();
            throw e;
        }
    }
}
