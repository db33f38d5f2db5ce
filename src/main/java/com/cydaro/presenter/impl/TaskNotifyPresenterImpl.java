/*
 * Loads one task's detail for the notification view and offers getTTS, a blocking HTTP POST that
 * returns the response body as a stream. callAPIGetTaskDetail runs on Rx's IO scheduler and
 * replies on the Android main thread. Status 1 reaches onGetTaskDetail, a transport error reaches
 * onGetDataFail, and other statuses reach nothing. Neither showLoadding nor Util.showLogin is
 * called here.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.model.TaskDetail;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.TaskNotifyPresenter;
import com.cydaro.ui.activity.TaskNotifyView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class TaskNotifyPresenterImpl extends BasePresenterImpl<TaskNotifyView> implements TaskNotifyPresenter {
    private static final String TAG = "TaskNotify";

    public TaskNotifyPresenterImpl(TaskNotifyView v) {
        super(v);
    }

    /**
     * The view is used only when the reply arrives; sending the request needs nothing from it.
     */
    @Override
    public void callAPIGetTaskDetail(int taskId){
        Log.d(TAG, "callAPIGetTaskDetail:taskId " + taskId);
        NetworkModule.getService().getTaskDetail(taskId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<TaskDetail>>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: " + e);
                        getView().onGetDataFail();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Response<TaskDetail> response) {
                        if (response.getStatus() == 1) {
                            getView().onGetTaskDetail(response.getData());
                        }
                    }
                });
    }

    /**
     * This call blocks, so it must run off the main thread. The caller closes the returned stream,
     * which also shuts down the per-call HttpClient. The status code is not checked, so error
     * bodies come back like any other.
     */
    @Override
    public InputStream getTTS(String url, String body) throws IOException {
        final HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(url);
        StringEntity se = new StringEntity(body, "UTF-8");
        post.addHeader("content-type", "application/json;charset=UTF-8");
        post.addHeader("token", "YOUR_TTS_TOKEN");
        post.getRequestLine();
        post.setEntity(se);
        // in is filled inside the try so that a failure in execute or in reading the entity shuts
        // the client down and rethrows. Once the body stream exists, shutting the client down
        // becomes the job of the wrapper's close.
        InputStream in;
        try {
            HttpResponse response = client.execute(post);
            System.err.println(response);
            in = response.getEntity().getContent();
        } catch (IOException | RuntimeException e) {
            client.getConnectionManager().shutdown();
            throw e;
        }
        return new FilterInputStream(in) {
            @Override
            public void close() throws IOException {
                try {
                    super.close();
                } finally {
                    client.getConnectionManager().shutdown();
                }
            }
        };
    }
}
