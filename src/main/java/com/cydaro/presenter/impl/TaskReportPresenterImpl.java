/*
 * Presenter for the task report view that only passes the view to BasePresenterImpl; it sends no
 * requests and keeps no state.
 */
package com.cydaro.presenter.impl;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.presenter.TaskReportPresenter;
import com.cydaro.ui.fragment.TaskReportView;

public class TaskReportPresenterImpl extends BasePresenterImpl<TaskReportView> implements TaskReportPresenter {
    public TaskReportPresenterImpl(TaskReportView view) {
        super(view);
    }
}
