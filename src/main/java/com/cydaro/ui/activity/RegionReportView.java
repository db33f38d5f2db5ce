/*
 * Contract for the region report screen: it supplies a Context and receives either a loaded
 * RegionWeekReport or a failure signal.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.RegionWeekReport;
import com.cydaro.presenter.RegionReportPresenter;

public interface RegionReportView extends BaseView<RegionReportPresenter> {
  Context gContext();
  void onLoadDataFail();

  void onGetData(RegionWeekReport regionReport);
}
