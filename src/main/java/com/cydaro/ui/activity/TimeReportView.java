/*
 * Callbacks the time-report presenter uses to deliver report rows, report a failed load and obtain
 * a Context.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.TimeReport;
import com.cydaro.presenter.TimeReportPresenter;

import java.util.List;

public interface TimeReportView extends BaseView<TimeReportPresenter> {
    void onGetData(List<TimeReport> list);

    void onGetdataFailed(String mesage);

    Context gContext();
}
