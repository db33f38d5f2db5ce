/*
 * Sends a new task and its worker assignments as one multipart request. createTask builds text
 * parts for the task fields and for the stored user's id, plus file parts for images. It also
 * builds several maps keyed by worker index, where the same index i links one worker's quarter,
 * region, task type, assignee and supporters entries. The request runs on the io scheduler and
 * reports on the main thread. Status 1 calls onCreateSuccess, any other status passes the server
 * message to onCreateFail, and status 0 with token_expired or token_invalid also calls
 * Util.showLogin.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.google.gson.JsonObject;
import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.QuarterDetail;
import com.cydaro.model.Response;
import com.cydaro.model.Worker;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.CreateTask2Presenter;
import com.cydaro.ui.activity.CreateTask2View;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CreateTask2PresenterImpl extends BasePresenterImpl<CreateTask2View> implements CreateTask2Presenter {
    private final String TAG="CreateTask";
    private List<QuarterDetail> quarters=new ArrayList<>();

    public CreateTask2PresenterImpl(CreateTask2View view) {
        super(view);
    }

    @Override
    public void createTask(String title, String deadline, int priority, int checklistId, int inspectionId,
                           ArrayList<String> images, ArrayList<Worker> workers) {
        RequestBody title1 = RequestBody.create(MediaType.parse("text/plain"),title);
        RequestBody deadlinePart = RequestBody.create(MediaType.parse("text/plain"), deadline);
        RequestBody priorityPart = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(priority));
        RequestBody checklistIdPart;
        // A checklistId of 0 means no checklist, so the part is passed as null instead of the text "0".
        // inspectionId below follows the same rule.
        if(checklistId==0){
            checklistIdPart=null;
        }else {
            checklistIdPart = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(checklistId));
        }
        RequestBody inspectionIdPart;
        if(inspectionId==0){
            inspectionIdPart=null;
        }else {
            inspectionIdPart = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(inspectionId));
        }

        int userId;
        // The user id part comes from the stored logged-in user, not from an argument, so
        // getDataUser must return a user whose getUser() is non-null.
        userId= PrefUtil.getDataUser(getView().gContext()).getUser().getId();
        RequestBody userId1 = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(userId));

        ArrayList<MultipartBody.Part> imgs=new ArrayList<>();

        if(images!=null){
            for (int i=0;i<images.size();i++){
                File file = new File(images.get(i));
                RequestBody mFile = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("images[]", file.getName(), mFile);
                imgs.add(fileToUpload);
            }
        }

        // LinkedHashMap keeps insertion order, so each map lists its keys as index 0, 1, 2 and so
        // on, matching the order of the workers list.
        Map<String, String> assigns=new LinkedHashMap<>();
        Map<String, RequestBody> requestBodyMapQ=new LinkedHashMap<>();
        Map<String, RequestBody> requestBodyMapR=new LinkedHashMap<>();
        Map<String, RequestBody> requestBodyMapT=new LinkedHashMap<>();
        Map<String, RequestBody> requestBodyMapA=new LinkedHashMap<>();
        Map<String, List<Integer>> requestBodyMapS=new LinkedHashMap<>();

        // workers must be non-null. An empty list sends every map empty.
        for (int i=0;i<workers.size();i++){
            // assigns only carries keys assigns[0] to assigns[n-1], each with an empty string as
            // its value.
            assigns.put("assigns["+i+"]","");
            RequestBody quarter_take_care_request=null;
            // A missing quarter is sent as the text 0 rather than left out, so every map has an
            // entry for each index; region, task type and assignee below follow the same rule. For
            // example, worker 1 with region id 5 and no quarter gives quarter_take_care[1] = "0"
            // and region_id[1] = "5".
            if(workers.get(i).getQuarterDetail()==null){
                quarter_take_care_request= RequestBody.create(MediaType.parse("text/plain"), String.valueOf(0));
            }else {
                quarter_take_care_request= RequestBody.create(MediaType.parse("text/plain"), String.valueOf(workers.get(i).getQuarterDetail().getId()));
            }

            requestBodyMapQ.put("quarter_take_care["+i+"]", quarter_take_care_request);

            RequestBody region_id_request=null;
            if(workers.get(i).getRegion()==null){
                region_id_request= RequestBody.create(MediaType.parse("text/plain"), String.valueOf(0));
            }else {
                region_id_request= RequestBody.create(MediaType.parse("text/plain"), String.valueOf(workers.get(i).getRegion().getId()));
            }
            requestBodyMapR.put("region_id["+i+"]", region_id_request);

            RequestBody task_type_id_request=null;
            if(workers.get(i).getTaskType()==null){
                task_type_id_request= RequestBody.create(MediaType.parse("text/plain"), String.valueOf(0));
            }else {
                task_type_id_request= RequestBody.create(MediaType.parse("text/plain"), String.valueOf(workers.get(i).getTaskType().getId()));
            }
            requestBodyMapT.put("task_type_id["+i+"]", task_type_id_request);

            RequestBody assign_to_request=null;
            if(workers.get(i).getAssign()==null){
                assign_to_request= RequestBody.create(MediaType.parse("text/plain"), String.valueOf(0));
            }else {
                assign_to_request= RequestBody.create(MediaType.parse("text/plain"), String.valueOf(workers.get(i).getAssign().getId()));
            }
            requestBodyMapA.put("assign_to["+i+"]", assign_to_request);

            // Collects the supporters' ids in list order, e.g. supporters with ids 3 and 7 give
            // supports[i] = [3, 7]; a null supporters list gives an empty list for that index.
            List<Integer> supports=new ArrayList<>();
            if(workers.get(i).getSupporters()!=null){
                for (int j=0;j<workers.get(i).getSupporters().size();j++){
                    supports.add(workers.get(i).getSupporters().get(j).getId());
                }
            }

            requestBodyMapS.put("supports["+i+"]",supports);
        }

        // The indicator is shown only after all parts and maps are built; both onNext and onError
        // hide it.
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().createTask(title1, userId1, deadlinePart, priorityPart, checklistIdPart, inspectionIdPart, imgs,assigns,
                requestBodyMapQ,
                requestBodyMapR,
                requestBodyMapT,
                requestBodyMapA,
               requestBodyMapS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<JsonObject>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        Util.getIns().hideLoadding();
                        if (response.getStatus() == 1) {
                            getView().onCreateSuccess();
                        } else {
                            // onCreateFail runs before the token check, so the view gets the
                            // server message even when the login screen is about to be opened.
                            getView().onCreateFail(response.getMessage());
                            // && binds tighter than ||, so this means (status 0 and token_expired)
                            // or (status 0 and token_invalid).
                            if(response.getStatus()==0&&response.getMessage().equals("token_expired")||response.getStatus()==0&&response.getMessage().equals("token_invalid")){
                                Util.showLogin(getView().gContext());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        // A network error has no server message, so the localized generic error
                        // string goes to onCreateFail.
                        getView().onCreateFail(getView().gContext().getString(R.string.error));
                        Log.d(TAG, "onError: "+e);
                    }
                });
    }



}
