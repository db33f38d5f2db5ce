/*
 * Contract TaskTypeReportActivity implements for its presenter: it receives report rows or an
 * error message, and supplies a Context.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.TaskTypeReport;
import com.cydaro.presenter.TaskTypeReportPresenter;

import java.util.List;

public interface TaskTypeReportView extends BaseView<TaskTypeReportPresenter> {
    void onGetData(List<TaskTypeReport> data);
    void onGetdataFailed(String error);
    Context gContext();
}
