/*
 * Contract TaskNotifyActivity implements for its presenter: a Context, the fetched task details,
 * and a failure callback.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.TaskDetail;
import com.cydaro.presenter.TaskNotifyPresenter;

public interface TaskNotifyView extends BaseView<TaskNotifyPresenter> {
    Context gContext();
    void onGetDataFail();
    void onGetTaskDetail(TaskDetail taskDetail);
}
