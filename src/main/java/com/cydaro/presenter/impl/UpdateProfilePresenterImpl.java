/*
 * Sends a profile update as a multipart request. The id, name, email, birthday and phone go as
 * plain-text parts, and when a path is given the avatar file goes as an "image" part. The request
 * runs on an IO thread, and its callbacks run on the main thread. Status 1 gives onUpdateSuccess;
 * any other status or a network error gives onUpdateFail. A status-0 token error also opens the
 * login screen after the failure callback.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.google.gson.JsonObject;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.UpdateProfilePresenter;
import com.cydaro.ui.activity.UpdateProfileView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdateProfilePresenterImpl extends BasePresenterImpl<UpdateProfileView> implements UpdateProfilePresenter {
    private final String TAG = "UpdateProfile";

    public UpdateProfilePresenterImpl(UpdateProfileView updateProfileView) {
        super(updateProfileView);
    }

    @Override
    public void update(int id, String avaPath, String name, String email, String birthday, String phone) {
        // Each text field is its own text/plain part, so the server reads it as a plain form
        // field; the id becomes its decimal string, so 42 is sent as "42".
        RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(id));
        RequestBody user_email = RequestBody.create(MediaType.parse("text/plain"), email);
        RequestBody user_name = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody user_birthday = RequestBody.create(MediaType.parse("text/plain"), birthday);
        RequestBody user_phone = RequestBody.create(MediaType.parse("text/plain"), phone);

        // no image part is sent when no avatar path is given
        MultipartBody.Part body;
        // avaPath must be non-null: an empty string selects the no-image branch, and any other
        // value is treated as a file path.
        if (avaPath.isEmpty()) {
            body = null;
        } else {
            File imageFile = new File(avaPath);
            // OkHttp reads the file only when it writes the body during the request, so a missing
            // or unreadable file surfaces later through onError and onUpdateFail, not here.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), imageFile);
            // wraps the file body together with the file name taken from the path
            body = MultipartBody.Part.createFormData("image", imageFile.getName(), requestBody);
        }

        Util.getIns().showLoadding(getView().gContext());
        // The service takes the parts in the order id, image, name, phone, birthday, email, which
        // is not the order of this method's parameters; the image part is null when no path was
        // given.
        NetworkModule.getService().updateProfile(user_id, body, user_name, user_phone, user_birthday, user_email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<JsonObject>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        getView().onUpdateFail();
                    }

                    @Override
                    public void onNext(Response<JsonObject> jsonObjectResponse) {
                        Util.getIns().hideLoadding();
                        // Status 1 is the only success value; anything else, including 0, reports
                        // failure.
                        if (jsonObjectResponse.getStatus() == 1){
                            getView().onUpdateSuccess();
                        }else {
                            getView().onUpdateFail();
                        }
                        // Runs after the failure callback, so an expired token first reports
                        // onUpdateFail and then opens login.
                        if ((jsonObjectResponse.getStatus()) == 0 && jsonObjectResponse.getMessage().equals("token_expired") || (jsonObjectResponse.getStatus()) == 0 && jsonObjectResponse.getMessage().equals("token_invalid")) {
                            Util.showLogin(getView().gContext());
                        }

                    }
                });
    }
}
