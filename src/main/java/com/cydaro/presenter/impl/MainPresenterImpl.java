/*
 * Builds one multipart request that updates an inspection: text parts for the id, finish date and
 * times, one text part per status value, image file parts grouped by checklist id, a named part
 * per note, and an optional signature image written to a cache file first. The server's reply is
 * turned into onUpdateSuccess with the caller's entityId, onUpdateFail with the server message or
 * a generic error string, or onTimeout for a socket timeout. The method never shows the loading
 * indicator, yet each of its reply callbacks hides it.
 */
package com.cydaro.presenter.impl;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.gson.JsonObject;
import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.MainPresenter;
import com.cydaro.ui.activity.MainView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MainPresenterImpl extends BasePresenterImpl<MainView> implements MainPresenter {
    private static final String TAG = "MainMainPresenter";
    public MainPresenterImpl(MainView view) {
        super(view);
    }

    /**
     * Sends one inspection as a multipart request and reports back with entityId. statusIds and
     * notes are iterated, so they must not be null. images and
     * signature may be null and are then skipped. A null dateFinish sends a null part.
     */
    @Override
    public void updateInspection(final int entityId, int id, ArrayList<Integer> checklistIds, ArrayList<String> statusIds,
                                 HashMap<Integer, ArrayList<String>> images, ArrayList<Integer> deletedImageIds,
                                 String dateFinish, String startTime, String endTime, HashMap<Integer, String> notes,
                                 Bitmap signature) {
        Log.d(TAG, "updateInspection: ");
        // The id is sent as its decimal text, so 7 becomes the part "7".
        RequestBody idPart = RequestBody.create(
                MediaType.parse("text/plain"), id+"");

        RequestBody dateFinishPart = null;
        if (dateFinish!=null){
            dateFinishPart =  RequestBody.create(
                    MediaType.parse("text/plain"), dateFinish);
        }

        RequestBody startTimePart = RequestBody.create(
                MediaType.parse("text/plain"), startTime);

        RequestBody endTimePart = RequestBody.create(
                MediaType.parse("text/plain"), endTime);

        ArrayList<RequestBody> arrSelectValues = new ArrayList<>();
        // Each status value becomes its own text part, in the order the list holds them.
        for(String selectValue : statusIds) {
            arrSelectValues.add(RequestBody.create(
                    MediaType.parse("text/plain"), selectValue));
        }
        ArrayList<MultipartBody.Part> listImages = new ArrayList<>();
        if (images!=null) {
            for (final Map.Entry<Integer, ArrayList<String>> entry : images.entrySet()) {
                int checkListId = entry.getKey();
                ArrayList<String> list = entry.getValue();

                // Paths are wrapped as files without any check here; the file is read only when
                // the request body is written.
                for (int i = 0; i < list.size(); i++) {
                    File file = new File(list.get(i));
                    RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
                    // All images of one checklist share the field name images[id][], so checklist
                    // 12 with two paths yields two parts named images[12][], each carrying its own
                    // file name.
                    MultipartBody.Part image = MultipartBody.Part.createFormData("images["+checkListId+"][]", file.getName(), fileRequestBody);
                    listImages.add(image);
                }
            }
        }

        // Keys look like notes[12]. The LinkedHashMap keeps the order in which
        // notes yields its entries.
        LinkedHashMap<String, RequestBody> map = new LinkedHashMap<>();
        for (final Map.Entry<Integer, String> entry : notes.entrySet()) {
            int questionId = entry.getKey();
            String value = entry.getValue();

            RequestBody value_ = RequestBody.create(
                    MediaType.parse("text/plain"), value);
            // notes has Integer keys, so each question id produces exactly one notes[id] entry and
            // none overwrites another.
            map.put("notes["+questionId+"]", value_);
        }



        MultipartBody.Part sign_body = null;
        if (signature != null) {
            // The same file name in the cache directory is reused on every call, so each signature
            // overwrites the previous one.
            File file = new File(getView().gContext().getCacheDir(), "myImage");
            try {
                file.createNewFile();
                //Convert bitmap to byte array
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // The bitmap is stored as a JPEG at quality 100 before being attached.
                signature.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                byte[] imageBytes = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    fos.write(imageBytes);
                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                // A failed create or write is only printed; the signature part is still built from
                // the file as it stands.
                e.printStackTrace();
            }

            RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/*"), file);

            sign_body = MultipartBody.Part.createFormData("signature", file.getName(), fileRequestBody);
        }

        // endTimePart is passed before startTimePart, so this argument order has to match the
        // service method's parameter order.
        NetworkModule.getService().updateInspection(idPart, checklistIds,
                arrSelectValues, listImages, deletedImageIds, map,
                dateFinishPart, endTimePart, startTimePart,
                sign_body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<JsonObject>>(){
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: "+e);
                        // Only a socket timeout gets its own callback; all other errors share the
                        // generic error string.
                        if (e instanceof SocketTimeoutException){
                            getView().onTimeout();
                        } else {
                            getView().onUpdateFail(getView().gContext().getString(R.string.error));
                        }
                    }

                    @Override
                    public void onNext(final Response<JsonObject> t) {
                        Util.getIns().hideLoadding();
                        if (t.getStatus() == 1){
                            // entityId is never sent to the server; it is only handed back so the
                            // view can match the reply to its item.
                            getView().onUpdateSuccess(entityId);
                        } else {
                            getView().onUpdateFail(t.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
