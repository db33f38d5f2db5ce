/*
 * Drives the create and edit task screen. It loads the project's departments once at construction,
 * fetches assignable staff or an existing task's detail on request, and sends new or edited tasks
 * as multipart uploads. Requests read ids from the stored login via PrefUtil, run on the io
 * scheduler and call back into the view on the Android main thread. The quarters list is the only
 * state kept between calls, and it fills asynchronously. Status 1 in a Response means success;
 * status 0 with token_expired or token_invalid opens login in createTask, getListStaff and
 * callAPIGetTaskDetail.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.google.gson.JsonObject;
import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.QuarterDetail;
import com.cydaro.model.Response;
import com.cydaro.model.Staff;
import com.cydaro.model.TaskDetail;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.CreateTaskPresenter;
import com.cydaro.ui.activity.CreateTaskView;
import com.cydaro.util.PrefUtil;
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

public class CreateTaskPresenterImpl extends BasePresenterImpl<CreateTaskView> implements CreateTaskPresenter {
    private final String TAG = "CreateTask";
    /**
     * Departments of the current project, filled by the constructor's request. getListQuarter
     * hands out this same list object, so a caller holding it sees entries appear once the
     * response lands.
     */
    private List<QuarterDetail> quarters;

    public CreateTaskPresenterImpl(CreateTaskView view) {
        super(view);
        // Assigned before the request starts because the observer appends into this list. It stays
        // empty until a status-1 reply arrives, and stays empty for good on any other status.
        this.quarters = new ArrayList<QuarterDetail>();
        // Uses getView() at once, so the view passed to super must already be able to supply a
        // context.
        callAPIGetListQuarter();
    }

    /**
     * Fills quarters with the project's departments; the screen looks up a picked assignee's
     * department in it.
     */
    private void callAPIGetListQuarter() {
        int projectId = PrefUtil.getDataUser(getView().gContext()).getUser().getProjectId();
        NetworkModule.getService().getListQuarter(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<QuarterDetail>>>() {
                    @Override
                    public void onNext(Response<List<QuarterDetail>> value) {
                        // Non-1 statuses are dropped with no view callback and no login redirect.
                        if (value.getStatus() == 1) {
                            quarters.addAll(value.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: " + e);
                        // A failed department load is reported through the same onCreateFail
                        // callback used for task submission, with the generic error string.
                        getView().onCreateFail(getView().gContext().getString(R.string.error));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void createTask(String title, String deadline,
                           int quarterId, int regionId, int priority,
                           int checklistId, int inspectionId, ArrayList<String> images,
                           int taskTypeId, int assignTo, final ArrayList<Integer> supporters) {
        // Every scalar field is wrapped as a text/plain part. Numbers go through String.valueOf,
        // so quarterId 5 is sent as the text 5.
        RequestBody part_title = RequestBody.create(MediaType.parse("text/plain"), title);
        RequestBody part_deadline = RequestBody.create(MediaType.parse("text/plain"), deadline);
        RequestBody part_quarter_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(quarterId));
        RequestBody part_region_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(regionId));
        RequestBody part_prio = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(priority));
        // Zero means "not chosen" for checklist, inspection, task type and assignee, and such a
        // field is passed to the service as null instead of a part: checklistId 0 gives null,
        // while checklistId 7 gives a part holding 7. Quarter, region and priority have no such
        // rule and are sent even when 0.
        RequestBody part_checklist_id = checklistId == 0 ? null : RequestBody.create(MediaType.parse("text/plain"), String.valueOf(checklistId));
        RequestBody part_inspection_id = inspectionId == 0 ? null : RequestBody.create(MediaType.parse("text/plain"), String.valueOf(inspectionId));
        RequestBody part_task_type_id = taskTypeId == 0 ? null : RequestBody.create(MediaType.parse("text/plain"), String.valueOf(taskTypeId));
        RequestBody part_assign_to = assignTo == 0 ? null : RequestBody.create(MediaType.parse("text/plain"), String.valueOf(assignTo));
        // Project and user ids are read from the stored login on each call, and the user id is
        // sent as the task's creator.
        int projectId = PrefUtil.getDataUser(getView().gContext()).getUser().getProjectId();
        int userId = PrefUtil.getDataUser(getView().gContext()).getUser().getId();
        RequestBody part_project_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(projectId));
        RequestBody part_user_create = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(userId));
        ArrayList<MultipartBody.Part> arr_image_attach = new ArrayList<>();
        if (images != null) {
            for (int i = 0; i < images.size(); i++)
            {
                File file=new File(images.get(i));
                RequestBody files = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part fileUpload = MultipartBody.Part.createFormData("images[]", file.getName(), files);
                arr_image_attach.add(fileUpload);
            }
        }
        Log.d(TAG,"createTask: quarter "+quarterId);
        Log.d(TAG,"createTask: region "+regionId);
        Log.d(TAG,"createTask: user "+userId);
        Log.d(TAG,"createTask: project "+projectId);
        Log.d(TAG,"createTask: prio "+priority);
        // The loading indicator shown here is hidden in both onNext and onError; onComplete does
        // nothing.
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().createTask(part_title, part_deadline, part_quarter_id,
                part_region_id, part_project_id,
                part_user_create, part_prio, part_task_type_id, part_checklist_id, part_inspection_id,
                arr_image_attach, part_assign_to, supporters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<JsonObject>>() {
                    @Override
                    public void onNext(Response<JsonObject> value) {
                        Util.getIns().hideLoadding();
                        if (value.getStatus() == 1) {
                            getView().onCreateSuccess();
                        } else {
                            // Any non-1 status first reports the server message to the view. When
                            // that status is 0 with a token_expired or token_invalid message, the
                            // login screen opens as well, so both happen.
                            getView().onCreateFail(value.getMessage());
                            if ((value.getStatus() == 0) && (value.getMessage().equals("token_expired"))
                                    || (value.getStatus() == 0) && (value.getMessage().equals("token_invalid"))) {
                                Util.showLogin(getView().gContext());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        // Transport or parse failures carry no server message, so the generic
                        // R.string.error text is shown.
                        getView().onCreateFail(getView().gContext().getString(R.string.error));
                        Log.d(TAG, "onError: " + e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateTask(int task_id, String title, String deadline,
                           int quarterId, int regionId, int priority,
                           int checklistId, int inspectionId, ArrayList<String> images, ArrayList<String> removeImages, int taskTypeId, int assignTo, final ArrayList<Integer> supporters) {
        // Builds the same parts as createTask, with the same zero-means-omitted rule, plus the id
        // of the task being edited.
        RequestBody part_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(task_id));
        RequestBody part_title = RequestBody.create(MediaType.parse("text/plain"), title);
        RequestBody part_deadline = RequestBody.create(MediaType.parse("text/plain"), deadline);
        RequestBody part_quarter_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(quarterId));
        RequestBody part_region_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(regionId));
        RequestBody part_prio = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(priority));
        RequestBody part_checklist_id = checklistId == 0 ? null : RequestBody.create(MediaType.parse("text/plain"), String.valueOf(checklistId));
        RequestBody part_inspection_id = inspectionId == 0 ? null : RequestBody.create(MediaType.parse("text/plain"), String.valueOf(inspectionId));
        RequestBody part_task_type_id = taskTypeId == 0 ? null : RequestBody.create(MediaType.parse("text/plain"), String.valueOf(taskTypeId));
        RequestBody part_assign_to = assignTo == 0 ? null : RequestBody.create(MediaType.parse("text/plain"), String.valueOf(assignTo));
        int projectId = PrefUtil.getDataUser(getView().gContext()).getUser().getProjectId();
        int userId = PrefUtil.getDataUser(getView().gContext()).getUser().getId();
        RequestBody part_project_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(projectId));
        RequestBody part_user_create = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(userId));
        ArrayList<MultipartBody.Part> arr_image_attach = new ArrayList<>();
        if (images != null) {
            for (int i = 0; i < images.size(); i++)
            {
                File file=new File(images.get(i));
                RequestBody files = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part fileUpload = MultipartBody.Part.createFormData("images[]", file.getName(), files);
                arr_image_attach.add(fileUpload);
            }
        }
        // Each id of an image to delete becomes its own text/plain body. Unlike images,
        // removeImages is iterated without a null check, so callers pass an empty list when
        // nothing is removed.
        ArrayList<RequestBody> arr_id_img_remove= new ArrayList<>();
        for (String img_id: removeImages){
            arr_id_img_remove.add(RequestBody.create(MediaType.parse("text/plain"), img_id));
        }
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().updateTask(part_id,part_title, part_deadline, part_quarter_id,
                part_region_id, part_project_id,
                part_user_create, part_prio, part_task_type_id, part_checklist_id, part_inspection_id,
                arr_image_attach, arr_id_img_remove, part_assign_to, supporters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<JsonObject>>() {
                    @Override
                    public void onNext(Response<JsonObject> value) {
                        Util.getIns().hideLoadding();
                        if (value.getStatus() == 1) {
                            getView().onUpdateSuccess();
                        } else {
                            // Update failures, token errors included, go to onCreateFail with the
                            // server message. This method never opens the login screen.
                            getView().onCreateFail(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        getView().onCreateFail(getView().gContext().getString(R.string.error));
                        Log.d(TAG, "onError: " + e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public List<QuarterDetail> getListQuarter() {
        // Returns the live field rather than a copy, so what it holds depends on whether the
        // constructor's request has completed.
        return this.quarters;
    }

    @Override
    public void getListStaff(int quarterId, final ArrayList<Integer> userTypes) {
        // quarterId and userTypes narrow the staff query for the stored project, and the userTypes
        // list is passed to the service as it is.
        Util.getIns().showLoadding(getView().gContext());
        int projectId = PrefUtil.getDataUser(getView().gContext()).getUser().getProjectId();
        NetworkModule.getService().getListStaff(projectId, quarterId, userTypes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<Staff>>>() {
                    @Override
                    public void onNext(Response<List<Staff>> value) {
                        Util.getIns().hideLoadding();
                        // The token check runs before and apart from the status check. An expired
                        // session opens login and skips onGetListStaff, and other non-1 statuses
                        // end without any callback.
                        if ((value.getStatus() == 0) && (value.getMessage().equals("token_expired"))
                                || (value.getStatus() == 0) && (value.getMessage().equals("token_invalid"))) {
                            Util.showLogin(getView().gContext());
                        }
                        if (value.getStatus() == 1) {
                            getView().onGetListStaff(value.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only hide the indicator and log. The view gets no callback, so
                        // its staff list stays as it was.
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void callAPIGetTaskDetail(int task_id) {
        Util.getIns().showLoadding(getView().gContext());
        Log.d(TAG, "callAPIGetTaskDetail:taskId " + task_id);
        // The task id is the only request argument; no project or user id is read here.
        NetworkModule.getService().getTaskDetail(task_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<TaskDetail>>() {
                    @Override
                    public void onNext(Response<TaskDetail> value) {
                        Util.getIns().hideLoadding();

                        if ((value.getStatus() == 0) && (value.getMessage().equals("token_expired"))
                                || (value.getStatus() == 0) && (value.getMessage().equals("token_invalid"))) {
                            Util.showLogin(getView().gContext());
                        }
                        Log.d(TAG, "onNext:  " + value.getStatus());
                        // Only status 1 reaches onGetTaskDetail. onGetDataFail is called only for
                        // transport errors, in onError.
                        if (value.getStatus() == 1) {
                            getView().onGetTaskDetail(value.getData());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        getView().onGetDataFail();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
