/*
 * Contract for a screen tied to a QuarterTaskYearReportPresenter: it receives loaded
 * QuarterYearReportData, is told when a load fails, and supplies a Context.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.QuarterYearReportData;
import com.cydaro.presenter.QuarterTaskYearReportPresenter;

public interface QuarterTaskYearReportView extends BaseView<QuarterTaskYearReportPresenter> {
  void onGetData(QuarterYearReportData quarterYearReport);

  void onLoadDataFail();

  Context gContext();
}
