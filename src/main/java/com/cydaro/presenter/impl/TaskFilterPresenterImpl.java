/*
 * Presenter for the task filter view that only passes the view to BasePresenterImpl; it sends no
 * requests and keeps no state besides its log tag.
 */
package com.cydaro.presenter.impl;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.presenter.TaskFilterPresenter;
import com.cydaro.ui.activity.TaskFilterView;

public class TaskFilterPresenterImpl extends BasePresenterImpl<TaskFilterView> implements TaskFilterPresenter {

    private final String TAG = "TaskFilter";

    public TaskFilterPresenterImpl(TaskFilterView view) {
        super(view);
    }
}
