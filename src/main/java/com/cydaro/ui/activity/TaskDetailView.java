/*
 * Callback contract the task detail screen implements for its presenter: success hooks for task
 * actions, failure hooks with an error message, delivery of the detail, timeline entries and staff
 * list with a manager flag, and a Context accessor.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.Staff;
import com.cydaro.model.TaskDetail;
import com.cydaro.model.Timeline;
import com.cydaro.presenter.TaskDetailPresenter;

import java.util.List;

public interface TaskDetailView extends BaseView<TaskDetailPresenter> {

    void onForwardTaskSuccess();

    void onForwardTaskFail(String error);

    void onGetTaskSuccess();

    void onGiveTaskSuccess();

    void onDeleteSuccess();

    void onReopenTaskSuccess();

    void onFail(String error);

    void onGetTaskDetail(TaskDetail detail);

    void onGetActionLog(List<Timeline> timelineList);

    void onGetListStaff(List<Staff> listStaff, boolean isManager);

    void onGetDataFail();

    Context gContext();

}
