/*
 * Callbacks the quarter report presenter calls on its screen: the loaded report list, a failure
 * message and a Context.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.QuarterReport;
import com.cydaro.presenter.QuarterReportPresenter;

import java.util.List;

public interface QuarterReportView extends BaseView<QuarterReportPresenter> {

    void onGetData(List<QuarterReport> listResponse);//danh sach quy

    void onGetdataFailed(String message);

    Context gContext();

}
