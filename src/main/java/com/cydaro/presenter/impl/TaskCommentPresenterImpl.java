/*
 * Loads the comments of a task in pages of limit, sends new comments with optional images, and
 * deletes comments, reporting each result to the TaskCommentView. Loaded comments accumulate in
 * one list that the view reads through getListComments after onGetData. Paging depends on offset
 * and isLoadmore, which only getListComments with its refresh flag and the load responses change,
 * so loads must be made in order for the offset to stay in step with the list. The send and delete
 * calls do not touch the cached list; the view is told of the new comment or the removed row
 * position instead.
 */
package com.cydaro.presenter.impl;

import android.util.Log;
import android.widget.Toast;

import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Comment;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.TaskCommentPresenter;
import com.cydaro.ui.activity.TaskCommentView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TaskCommentPresenterImpl extends BasePresenterImpl<TaskCommentView> implements TaskCommentPresenter {
    private static final String TAG = "TaskComment";
    /**
     * Page size requested, and the threshold that marks the last page when fewer items come back.
     */
    private int limit = 10;
    /**
     * Number of comments already loaded; sent as the starting point of the next page.
     */
    private int offset = 0;
    /**
     * Turns false once a short page arrives; while false, loads return immediately unless a
     * refresh resets it.
     */
    private boolean isLoadmore = true;
    private ArrayList<Comment> comments = new ArrayList<>();

    public TaskCommentPresenterImpl(TaskCommentView view) {
        super(view);
    }

    /**
     * Requests the next page for task_id. For example, with limit 10, a first page of 10 moves
     * offset to 10; a second page of 4 moves it to 14 and sets isLoadmore false, so later calls do
     * nothing until a refresh.
     */
    @Override
    public void getListComments(int task_id, boolean isRefresh) {
        // The reset comes before the isLoadmore check, so a refresh always sends a request even
        // after the end was reached.
        if (isRefresh) {
            this.offset = 0;
            this.isLoadmore = true;
        }
        if (!isLoadmore) return;
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().getListComment(task_id, limit, offset).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<Comment>>>() {

                    @Override
                    public void onNext(Response<List<Comment>> response) {
                        Util.getIns().hideLoadding();
                        // A null response or null data leaves the list and paging state unchanged
                        // and calls no view method.
                        if (response != null && response.getData() != null) {
                            if (response.getData().size() < limit) {
                                isLoadmore = false;
                            }
                            // Old comments are cleared only once the refreshed page arrives, so
                            // the previous list stays visible until then.
                            if (isRefresh)
                                comments.clear();
                            comments.addAll(response.getData());
                            // The offset advances by the items actually received, not by limit, so
                            // a short page keeps it exact.
                            offset += response.getData().size();
                            getView().onGetData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.i(TAG, "onError: " + e.toString());
                        // Request failures reach onGetDataFail; the list and paging state are left
                        // as they were.
                        getView().onGetDataFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns the presenter's own list, so later loads and refreshes change what the caller holds.
     */
    @Override
    public ArrayList<Comment> getListComments() {
        return this.comments;
    }

    /**
     * Sends the comment text and task id as text/plain bodies plus one image part per path. On
     * status 1 the created Comment goes to onCommentSuccess; otherwise the server message or the
     * generic error text is shown in a toast.
     */
    @Override
    public void sendComment(int task_id, String content, ArrayList<String> listPath) {
        Util.getIns().showLoadding(getView().gContext());
        RequestBody conten = RequestBody.create(MediaType.parse("text/plain"), content);
        RequestBody taskID = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(task_id));
        ArrayList<MultipartBody.Part> listFile = new ArrayList<>();
        // A null or empty listPath sends an empty part list, so the comment goes out as text only.
        if (listPath != null && listPath.size() > 0) {
            for (String path : listPath) {
                File file = new File(path);
                RequestBody _file = RequestBody.create(MediaType.parse("image/*"), file);
                // Every image uses the same form field images[] with the file's own name, so three
                // paths produce three parts under that one key.
                listFile.add(MultipartBody.Part.createFormData("images[]", file.getName(), _file));
            }
        }
        NetworkModule.getService().createComment(taskID, conten, listFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<Comment>>() {
                    @Override
                    public void onNext(@NonNull Response<Comment> commentResponse) {
                        Util.getIns().hideLoadding();
                        if (commentResponse.getStatus() == 1) {
                            getView().onCommentSuccess(commentResponse.getData());
                        } else {
                            Toast.makeText(getView().gContext(), commentResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        Toast.makeText(getView().gContext(), getView().gContext().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Deletes a comment. position is passed back untouched so the view can remove that row.
     * Statuses other than 1 are ignored, and request errors reach onGetDataFail.
     */
    @Override
    public void deleteComment(int id, int position) {
        NetworkModule.getService().deleteComment(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<String>>() {

                    @Override
                    public void onNext(Response<String> response) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onNext: " + response.getStatus());
                        if (response.getStatus() == 1) {
                            getView().onDeletedComment(position);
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
