/*
 * Sends an inspection's checklist data to the server and loads it back, turning plain values,
 * image file paths, note maps and bitmaps into multipart parts for the NetworkModule service. Each
 * request runs on the io scheduler and delivers results on the Android main thread, where the
 * observer reports to the ChecklistActionView through getView(). Bitmaps are first written as JPEG
 * files in the view context's cache directory, because the image parts are built from files.
 * updateInspection checks connectivity before doing anything, and hands the signature back through
 * onTimeout both when offline and when the request times out.
 */
package com.cydaro.presenter.impl;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.gson.JsonObject;
import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.ChecklistImage;
import com.cydaro.model.ChecklistModel;
import com.cydaro.model.InspectionChecklist;
import com.cydaro.model.InspectionModel;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.ChecklistActionPresenter;
import com.cydaro.ui.activity.ChecklistActionView;
import com.cydaro.util.NetUtil;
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

public class ChecklistActionPresenterImpl extends BasePresenterImpl<ChecklistActionView> implements ChecklistActionPresenter {
    private final String TAG = "ChecklistAction";
    /**
     * getListChecklist hands out this same instance, so a caller holding it sees it emptied
     * whenever callApiGetListChecklist starts.
     */
    private ArrayList<InspectionChecklist> arrayList = new ArrayList<>();

    public ChecklistActionPresenterImpl(ChecklistActionView view) {
        super(view);

    }

    @Override
    public void callApiGetListChecklist(int id) {
        // The loading dialog shown here is hidden in onNext or onError, whichever arrives.
        Util.getIns().showLoadding(getView().gContext());
        arrayList.clear();
        // The request runs on the io scheduler and results come back on the main thread, so the
        // observer can touch the view directly.
        NetworkModule.getService().getListChecklistInspection(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<InspectionModel>>() {
                    @Override
                    public void onNext(Response<InspectionModel> inspection) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onNext: " + inspection.getStatus());
                        // && binds tighter than ||, so this is true only for status 0 with message
                        // token_expired or token_invalid. It opens login but does not return, so
                        // the status check below still runs.
                        if (inspection.getStatus() == 0 && inspection.getMessage().equals("token_expired") || inspection.getStatus() == 0 && inspection.getMessage().equals("token_invalid")) {
                            Util.showLogin(getView().gContext());
                        }
                        // Only status 1 reaches the view; any other status gets no view callback.
                        if (inspection.getStatus() == 1) {

                            getView().onGetInspection(inspection.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        // Errors are only logged and the view gets no callback.
                        Log.d(TAG, "onError: " + e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public ArrayList<InspectionChecklist> getListChecklist() {
        return arrayList;
    }

    /**
     * With no network nothing is sent and the signature bitmap goes back through onTimeout.
     * notes and statusIds are dereferenced unguarded, so they must be non-null. images
     * may be null.
     */
    @Override
    public void updateInspection(int id, ArrayList<Integer> checklistIds, ArrayList<String> statusIds, HashMap<Integer, ArrayList<String>> images, ArrayList<Integer> deletedImageIds,
                                 String dateFinish, String startTime, String endTime, HashMap<Integer, String> notes, Bitmap signature) {

        // Connectivity is checked first, so when offline no parts or files are built.
        if (!NetUtil.isNetworkAvailable(getView().gContext())) {

            getView().onTimeout(signature);

        } else {

            Util.getIns().showLoadding(getView().gContext());

            // The id goes out as a text/plain part, e.g. 42 becomes the string "42".
            RequestBody idInspection = RequestBody.create(MediaType.parse("text/plain"), id + "");
            // Stays null when no dateFinish is given, while startTime and endTime are always wrapped.
            RequestBody dateFinishPart = null;
            if (dateFinish != null) {
                dateFinishPart = RequestBody.create(MediaType.parse("text/plain"), dateFinish);
            }
            RequestBody startTimePart = RequestBody.create(MediaType.parse("text/plain"), startTime);
            RequestBody endTimePart = RequestBody.create(MediaType.parse("text/plain"), endTime);

            // One text part per statusIds entry, in list order.
            ArrayList<RequestBody> arrayServer = new ArrayList<>();
            for (String s : statusIds) {
                RequestBody checkResultString = RequestBody.create(MediaType.parse("text/plain"), s);
                arrayServer.add(checkResultString);
            }

            // Each path in images gives one part named after its map key; key 3 with two paths
            // yields two parts, both named images[3][], each carrying its file's own name.
            ArrayList<MultipartBody.Part> arrayServerImages = new ArrayList<>();
            if (images != null) {
                MultipartBody.Part multipartBodyImages;
                for (Map.Entry<Integer, ArrayList<String>> entry : images.entrySet()) {
                    int key = entry.getKey();
                    ArrayList<String> value = entry.getValue();

                    for (int i = 0; i < value.size(); i++) {

                        File file = new File(value.get(i));

                        // The file is referenced by path rather than read here; okhttp reads it
                        // when the request body is written.
                        RequestBody imagesResult = RequestBody.create(MediaType.parse("image/*"), file);
                        multipartBodyImages = MultipartBody.Part.createFormData("images[" + key + "][]", file.getName(), imagesResult);
                        arrayServerImages.add(multipartBodyImages);
                    }
                }
            }

            // Insertion order follows the iteration order of notes. Keys look like notes[3], one
            // per entry.
            LinkedHashMap<String, RequestBody> arrayServerNote = new LinkedHashMap<>();
            for (Map.Entry<Integer, String> entry : notes.entrySet()) {
                int key = entry.getKey();
                String value = entry.getValue();

                RequestBody noteResult = RequestBody.create(MediaType.parse("text/plain"), value);

                arrayServerNote.put("notes[" + key + "]", noteResult);

            }

            // Stays null without a signature; otherwise the bitmap is written as a JPEG at quality
            // 100 into the cache file myImage and sent as the signature part.
            MultipartBody.Part signaturePart = null;
            if (signature != null) {
                //create a file to write bitmap data
                File f = new File(getView().gContext().getCacheDir(), "myImage");
                try {
                    // createNewFile returns false if the file already exists, and the
                    // FileOutputStream then overwrites it, so every call reuses the same file
                    // name.
                    f.createNewFile();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    signature.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    byte[] bitmapdata = bos.toByteArray();

                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(f);
                        //write the bytes in file
                        fos.write(bitmapdata);
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    // IO failures here are only printed, and the part below is still built from f.
                    e.printStackTrace();
                }


                RequestBody imagesResult = RequestBody.create(MediaType.parse("image/*"), f);

                signaturePart = MultipartBody.Part.createFormData("signature", f.getName(), imagesResult);
            }

            // checklistIds and deletedImageIds are passed straight through as lists; everything
            // else is one of the parts built above, with null for the date and signature parts
            // when they were not given.
            NetworkModule.getService().updateInspection(idInspection, checklistIds, arrayServer, arrayServerImages, deletedImageIds, arrayServerNote, dateFinishPart, endTimePart, startTimePart, signaturePart)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<Response<JsonObject>>() {
                        @Override
                        public void onNext(Response<JsonObject> responseUpdateInspections) {
                            // Status 1 means success; any other status passes the server's message
                            // to onUpdateInspectionFail.
                            if (responseUpdateInspections.getStatus() == 1) {
                                getView().onUpdateSuccess();
                            } else {
                                getView().onUpdateInspectionFail(responseUpdateInspections.getMessage());
                            }


                        }

                        @Override
                        public void onError(Throwable t) {
                            Log.d(TAG, "onError: " + t);

                            // A timeout hides the loader and returns the signature to the view,
                            // just like the offline path. Any other error reports the generic
                            // R.string.error text.
                            if (t instanceof SocketTimeoutException) {
                                Util.getIns().hideLoadding();
                                getView().onTimeout(signature);
                            } else {
                                getView().onUpdateInspectionFail(getView().gContext().getString(R.string.error));
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    @Override
    public void updateChecklist(int inspectionId, int workTypeId, int checklistId, ArrayList<Integer> choiceIds, String note, ArrayList<Bitmap> arrayImages, ArrayList<Integer> deletedImageIds, String value, ChecklistModel checklistModel, ChecklistImage checklistImage) {

        // The three ids are sent as text/plain strings, while the note and value parts stay null
        // when not given.
        RequestBody inspectionIdPart = RequestBody.create(MediaType.parse("text/plain"), inspectionId + "");
        RequestBody checklistIdPart = RequestBody.create(MediaType.parse("text/plain"), checklistId + "");
        RequestBody workTypeIdPart = RequestBody.create(MediaType.parse("text/plain"), workTypeId + "");
        RequestBody notes = null;
        if (note != null) {
            notes = RequestBody.create(MediaType.parse("text/plain"), note);
        }
        RequestBody valuePart = null;
        if (value != null) {
            valuePart = RequestBody.create(MediaType.parse("text/plain"), value);
        }

        ArrayList<MultipartBody.Part> images = new ArrayList<>();
        MultipartBody.Part imageServer = null;
        // A null arrayImages sends an empty images list.
        if (arrayImages != null) {
            for (int i = 0; i < arrayImages.size(); i++) {


                // each image needs its own file, the upload reads it only when the request is sent
                File f = new File(getView().gContext().getCacheDir(), "myImage" + i);
                try {
                    f.createNewFile();
                    Bitmap bm = arrayImages.get(i);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    byte[] bitmapdata = bos.toByteArray();

                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(f);
                        //write the bytes in file
                        fos.write(bitmapdata);
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }


                RequestBody imagesResult = RequestBody.create(MediaType.parse("image/*"), f);
                // Every image uses the same field name images[], so they share one array-style
                // field in list order.
                imageServer = MultipartBody.Part.createFormData("images[]", f.getName(), imagesResult);
                images.add(imageServer);
            }

        }
        // The model is flagged as updated before the request is sent, whatever the response turns
        // out to be.
        checklistModel.setUpdate(true);
        NetworkModule.getService().updateChecklist(inspectionIdPart, workTypeIdPart, checklistIdPart, choiceIds, notes, images, deletedImageIds, valuePart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<JsonObject>>() {
                    @Override
                    public void onNext(Response<JsonObject> updateChecklist) {
                        Util.getIns().hideLoadding();
                        // On status 1 the same checklistModel and checklistImage passed in go back
                        // to the view; otherwise the view gets the server's message.
                        if (updateChecklist.getStatus() == 1) {

                            getView().onUpdateChecklistSuccess(checklistModel, checklistImage);

                        } else {
                            getView().onUpdateChecklistFail(updateChecklist.getMessage());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        // Network or parsing errors report the generic R.string.error text through
                        // the same failure callback as a rejected update.
                        getView().onUpdateChecklistFail(getView().gContext().getString(R.string.error));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
