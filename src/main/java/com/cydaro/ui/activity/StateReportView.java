/*
 * The contract through which the state report presenter gets a Context and pushes per-state task
 * counts to the screen.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.TaskForState;
import com.cydaro.presenter.StateReportPresenter;

import java.util.List;

public interface StateReportView extends BaseView<StateReportPresenter> {
    Context gContext();

    void bindDataTask(List<TaskForState> list);
}
