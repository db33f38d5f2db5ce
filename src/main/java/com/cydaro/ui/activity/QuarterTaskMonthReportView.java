/*
 * The contract the month report presenter calls back on: report data arrived, the load failed, or
 * a Context is needed.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.QuarterMonthReportData;
import com.cydaro.presenter.QuarterTaskMonthReportPresenter;

public interface QuarterTaskMonthReportView extends BaseView<QuarterTaskMonthReportPresenter> {
	void onGetData(QuarterMonthReportData reportData);

	void onLoadDataFail();

	Context gContext();
}
