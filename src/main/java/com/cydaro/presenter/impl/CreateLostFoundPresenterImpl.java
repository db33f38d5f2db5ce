package com.cydaro.presenter.impl;

import android.util.Log;

import com.google.gson.JsonObject;
import com.cydaro.LostFoundType;
import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.CreateLostFoundPresenter;
import com.cydaro.ui.activity.CreateLostFoundView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Loads the list of lost-and-found types and sends a new lost-and-found entry as a multipart
 * request.
 */
public class CreateLostFoundPresenterImpl extends BasePresenterImpl<CreateLostFoundView> implements CreateLostFoundPresenter {
    private static final String TAG = "CreateLostFound";

    public CreateLostFoundPresenterImpl(CreateLostFoundView view) {
        super(view);
    }

    @Override
    public void getListLostFoundType() {
        NetworkModule.getService().getListLostFoundType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<LostFoundType>>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Response<List<LostFoundType>> response) {
                        Util.getIns().hideLoadding();
                        // Any status other than 1 is reported to the view the same way as a
                        // network error.
                        if (response.getStatus() == 1) {
                            getView().onGetListType(response.getData());
                        } else {
                            getView().onGetDataFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.i(TAG, "onError: " + e.toString());
                        getView().onGetDataFail();
                    }
                });
    }

    @Override
    public void createLostFound(int type,
                                String title,
                                int typeId,
                                String details,
                                String location,
                                String date_lost,
                                String phone,
                                ArrayList<String> images,
                                String nameLost,
                                String addressLost,
                                String phoneLost,
                                String emailLost,
                                String idNumberLost,
                                String posessorLost,
                                String noteLost
    ) {
        // Each scalar field is sent as its own text/plain part. Ints become their decimal strings,
        // so type 1 is sent as "1".
        RequestBody type1 = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(type));
        RequestBody title1 = RequestBody.create(MediaType.parse("text/plain"), title);
        RequestBody type_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(typeId));
        RequestBody details1 = RequestBody.create(MediaType.parse("text/plain"), details);
        RequestBody location1 = RequestBody.create(MediaType.parse("text/plain"), location);

        RequestBody dates = RequestBody.create(MediaType.parse("text/plain"), date_lost);
        RequestBody phones = RequestBody.create(MediaType.parse("text/plain"), phone);


        // Both groups of person parts start null, and only one group is filled below. The request
        // always carries one filled group and one null group.
        RequestBody nameLostRequest = null;
        RequestBody addressLostRequest = null;
        RequestBody phoneLostRequest = null;
        RequestBody emailLostRequest = null;
        RequestBody idNumberLostRequest = null;
        RequestBody posessorLostRequest = null;
        RequestBody noteLostRequest = null;

        RequestBody nameFoundRequest = null;
        RequestBody addressFoundRequest = null;
        RequestBody phoneFoundRequest = null;
        RequestBody emailFoundRequest = null;
        RequestBody idNumberFoundRequest = null;
        RequestBody posessorFoundRequest = null;
        RequestBody noteFoundRequest = null;

       // type 1 fills the Lost group, and every other type value fills the Found group. Both
       // groups take their text from the same ...Lost arguments.
       if(type==Key.LOST){
            nameLostRequest = RequestBody.create(MediaType.parse("text/plain"), nameLost);
           addressLostRequest = RequestBody.create(MediaType.parse("text/plain"), addressLost);
           phoneLostRequest = RequestBody.create(MediaType.parse("text/plain"), phoneLost);
           emailLostRequest = RequestBody.create(MediaType.parse("text/plain"), emailLost);
           idNumberLostRequest = RequestBody.create(MediaType.parse("text/plain"), idNumberLost);
           posessorLostRequest = RequestBody.create(MediaType.parse("text/plain"), posessorLost);
           noteLostRequest = RequestBody.create(MediaType.parse("text/plain"), noteLost);
       }else {
           nameFoundRequest = RequestBody.create(MediaType.parse("text/plain"), nameLost);
           addressFoundRequest = RequestBody.create(MediaType.parse("text/plain"), addressLost);
           phoneFoundRequest = RequestBody.create(MediaType.parse("text/plain"), phoneLost);
           emailFoundRequest = RequestBody.create(MediaType.parse("text/plain"), emailLost);
           idNumberFoundRequest = RequestBody.create(MediaType.parse("text/plain"), idNumberLost);
           posessorFoundRequest = RequestBody.create(MediaType.parse("text/plain"), posessorLost);
           noteFoundRequest = RequestBody.create(MediaType.parse("text/plain"), noteLost);
       }

        ArrayList<MultipartBody.Part> imgs = new ArrayList<>();

        // A null image list sends no image parts. Each path becomes one part under the array-style
        // name images[], in list order, named after the file's last path segment.
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                File file = new File(images.get(i));
                // OkHttp reads the file when the request body is written, not here. A path that is
                // missing at that point fails at send time.
                RequestBody mFile = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("images[]", file.getName(), mFile);
                imgs.add(fileToUpload);
            }
        }

        // The indicator is shown only after all parts are built, so an exception while building
        // leaves no indicator open.
        Util.getIns().showLoadding(getView().gContext());
        // These arguments are positional. In each group the address part comes last, after note,
        // which differs from the order the variables were declared in.
        NetworkModule.getService().createLostFound(type1, title1, type_id, details1, location1, phones, dates,
                nameLostRequest,
                phoneLostRequest,
                emailLostRequest,
                idNumberLostRequest,
                posessorLostRequest,
                noteLostRequest,
                addressLostRequest,
                nameFoundRequest,
                phoneFoundRequest,
                emailFoundRequest,
                idNumberFoundRequest,
                posessorFoundRequest,
                noteFoundRequest,
                addressFoundRequest,

                imgs).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Response<JsonObject>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(Response<JsonObject> response) {
                Util.getIns().hideLoadding();
                if (response.getStatus() == 1) {
                    getView().onCreateSuccess();
                } else {
                    // Server-side failures show the server's message. Transport errors below show
                    // the generic error string instead.
                    getView().onCreateFail(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Util.getIns().hideLoadding();
                getView().onCreateFail(getView().gContext().getString(R.string.error));
                Log.d(TAG, "onError: " + e);
            }
        });

    }
}
