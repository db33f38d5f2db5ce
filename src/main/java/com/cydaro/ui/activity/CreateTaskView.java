/*
 * Callbacks a create-task presenter uses to report back to its screen: task detail and staff list
 * loaded, create or update success, and failures with or without a message, plus a Context through
 * gContext.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.Staff;
import com.cydaro.model.TaskDetail;
import com.cydaro.presenter.CreateTaskPresenter;

import java.util.List;

public interface CreateTaskView extends BaseView<CreateTaskPresenter> {
    void onGetTaskDetail(TaskDetail taskDetail);

    void onUpdateSuccess();

    void onGetDataFail();

    void onFail(String data);

    Context gContext();

    void onGetListStaff(List<Staff> listStaff);

    void onCreateSuccess();

    void onCreateFail(String message);
}
