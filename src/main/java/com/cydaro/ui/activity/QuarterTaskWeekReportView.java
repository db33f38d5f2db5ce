/*
 * The contract the week report presenter uses to deliver report data, report a failed load, or get
 * a Context.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.QuarterWeekReport;
import com.cydaro.presenter.QuarterTaskWeekReportPresenter;

public interface QuarterTaskWeekReportView extends BaseView<QuarterTaskWeekReportPresenter> {
	void onGetData(QuarterWeekReport report);

	void onLoadDataFail();

	Context gContext();
}
