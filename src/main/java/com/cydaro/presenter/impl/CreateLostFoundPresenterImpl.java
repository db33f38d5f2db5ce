/*
 * Handles the lost-and-found creation screen: one call loads the list of lost-and-found types and
 * another uploads a new entry as a multipart request. createLostFound turns each text argument
 * into a text/plain part and each image path into a file part, then gives them to the service in a
 * fixed positional order. Results arrive on the Android main thread, where status 1 means success.
 * Any other status or a network error goes to the view's failure callback. Both observers hide the
 * loading indicator, but only createLostFound shows it itself.
 */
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

public class CreateLostFoundPresenterImpl extends BasePresenterImpl<CreateLostFoundView> implements CreateLostFoundPresenter {
    private static final String TAG = "CreateLostFound";

    public CreateLostFoundPresenterImpl(CreateLostFoundView view) {
        super(view);
    }

    @Override
    public void getListLostFoundType() {
        // Nothing here shows the loading indicator, yet both onNext and onError hide it.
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
                        // A non-1 status and a network error (below) both end in onGetDataFail,
                        // which takes no message, so the view cannot tell them apart.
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
                                String name,
                                int typeId,
                                String date,
                                String location,
                                String storage,
                                String desc,
                                ArrayList<String> images,
                                String personName,
                                String personPhone,
                                String room,
                                String arrival,
                                String departure,
                                String address,
                                String mail
    ) {
        // Numbers become their decimal text, e.g. type 2 and typeId 15 are sent as the parts "2"
        // and "15".
        RequestBody type1 = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(type));
        RequestBody title1 = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody type_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(typeId));
        RequestBody dateBody = RequestBody.create(MediaType.parse("text/plain"), date);
        RequestBody location1 = RequestBody.create(MediaType.parse("text/plain"), location);

        // storage and desc are built in this order, but the service call takes descBody before
        // storageBody, so the argument order there is what counts.
        RequestBody storageBody = RequestBody.create(MediaType.parse("text/plain"), storage);
        RequestBody descBody = RequestBody.create(MediaType.parse("text/plain"), desc);


        // Each group starts as null, and only one group is filled below, so the other group's
        // seven arguments reach the service as null.
        RequestBody nameLostRequest = null;
        RequestBody phoneLostRequest = null;
        RequestBody roomLostRequest = null;
        RequestBody arrivalLostRequest = null;
        RequestBody departureLostRequest = null;
        RequestBody addressLostRequest = null;
        RequestBody mailLostRequest = null;

        RequestBody nameFoundRequest = null;
        RequestBody phoneFoundRequest = null;
        RequestBody roomFoundRequest = null;
        RequestBody arrivalFoundRequest = null;
        RequestBody departureFoundRequest = null;
        RequestBody addressFoundRequest = null;
        RequestBody mailFoundRequest = null;

       // type 1 fills the Lost group, and every other type value fills the Found group. Both
       // groups take their text from the same person arguments.
       if(type==Key.LOST){
            nameLostRequest = RequestBody.create(MediaType.parse("text/plain"), personName);
           phoneLostRequest = RequestBody.create(MediaType.parse("text/plain"), personPhone);
           roomLostRequest = RequestBody.create(MediaType.parse("text/plain"), room);
           arrivalLostRequest = RequestBody.create(MediaType.parse("text/plain"), arrival);
           departureLostRequest = RequestBody.create(MediaType.parse("text/plain"), departure);
           addressLostRequest = RequestBody.create(MediaType.parse("text/plain"), address);
           mailLostRequest = RequestBody.create(MediaType.parse("text/plain"), mail);
       }else {
           nameFoundRequest = RequestBody.create(MediaType.parse("text/plain"), personName);
           phoneFoundRequest = RequestBody.create(MediaType.parse("text/plain"), personPhone);
           roomFoundRequest = RequestBody.create(MediaType.parse("text/plain"), room);
           arrivalFoundRequest = RequestBody.create(MediaType.parse("text/plain"), arrival);
           departureFoundRequest = RequestBody.create(MediaType.parse("text/plain"), departure);
           addressFoundRequest = RequestBody.create(MediaType.parse("text/plain"), address);
           mailFoundRequest = RequestBody.create(MediaType.parse("text/plain"), mail);
       }

        ArrayList<MultipartBody.Part> imgs = new ArrayList<>();

        // A null images list sends an empty list of image parts instead of failing.
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                File file = new File(images.get(i));
                RequestBody mFile = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("images[]", file.getName(), mFile);
                imgs.add(fileToUpload);
            }
        }

        // The indicator is shown only after all parts are built, so an exception while building
        // them leaves nothing to hide; both onNext and onError hide it.
        Util.getIns().showLoadding(getView().gContext());
        // These arguments are positional. In each group the phone part comes last, after mail,
        // which differs from the order the variables were declared in.
        NetworkModule.getService().createLostFound(type1, title1, type_id, dateBody, location1, descBody, storageBody,
                nameLostRequest,
                roomLostRequest,
                arrivalLostRequest,
                departureLostRequest,
                addressLostRequest,
                mailLostRequest,
                phoneLostRequest,
                nameFoundRequest,
                roomFoundRequest,
                arrivalFoundRequest,
                departureFoundRequest,
                addressFoundRequest,
                mailFoundRequest,
                phoneFoundRequest,

                imgs).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Response<JsonObject>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(Response<JsonObject> response) {
                Util.getIns().hideLoadding();
                // Status 1 calls onCreateSuccess with no payload; any other status passes the
                // server's message text on to onCreateFail.
                if (response.getStatus() == 1) {
                    getView().onCreateSuccess();
                } else {
                    getView().onCreateFail(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Util.getIns().hideLoadding();
                // A network error has no server message, so the localized generic error string is
                // passed to onCreateFail instead.
                getView().onCreateFail(getView().gContext().getString(R.string.error));
                Log.d(TAG, "onError: " + e);
            }
        });

    }
}
