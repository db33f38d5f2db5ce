/*
 * Marks a task as finished by uploading the result text and optional result photos as a multipart
 * request, then tells the view whether it succeeded. The upload runs on the io scheduler behind
 * the shared loading indicator, and the result is delivered on the main thread.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.google.gson.JsonObject;
import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.FinishTaskPresenter;
import com.cydaro.ui.activity.FinishTaskView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FinishTaskPresenterImpl extends BasePresenterImpl<FinishTaskView> implements FinishTaskPresenter {
    private final String TAG = "FinishTask";

    public FinishTaskPresenterImpl(FinishTaskView view) {
        super(view);

    }

    @Override
    public void finishTask(int task_id, String content, ArrayList<String> images) {

        // The task id and the result content each become a text/plain part. The id goes through
        // String.valueOf, so 12 is sent as the text 12.
        RequestBody part_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(task_id));
        RequestBody part_content = RequestBody.create(MediaType.parse("text/plain"), content);
        ArrayList<MultipartBody.Part> arr_image_attach = new ArrayList<>();
        if (images != null) {
            for (int i = 0; i < images.size(); i++)
            {
                File file=new File(images.get(i));
                RequestBody files = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part fileUpload = MultipartBody.Part.createFormData("result_images[]", file.getName(), files);
                arr_image_attach.add(fileUpload);
            }
        }
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().finishTask(part_id, part_content, arr_image_attach)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<JsonObject>>() {
                    @Override
                    public void onNext(Response<JsonObject> value) {
                        Util.getIns().hideLoadding();
                        if (value.getStatus() == 1) {
                            getView().onFinishSuccess();
                        } else {
                            // Failures report the server message first. A status 0 with
                            // token_expired or token_invalid then also opens the login screen.
                            getView().onFinishFail(value.getMessage());
                            if ((value.getStatus() == 0) && (value.getMessage().equals("token_expired"))
                                    || (value.getStatus() == 0) && (value.getMessage().equals("token_invalid"))) {
                                Util.showLogin(getView().gContext());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        // Transport errors carry no server message, so the generic error string is
                        // used.
                        getView().onFinishFail(getView().gContext().getString(R.string.error));
                        Log.d(TAG, "onError: " + e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
