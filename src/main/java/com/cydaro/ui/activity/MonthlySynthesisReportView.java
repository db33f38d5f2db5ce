/*
 * Callbacks for the monthly summary: a context, the loaded report data, or a failed load.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.MonthlySynthesisData;
import com.cydaro.presenter.MonthlySynthesisReportPresenter;

public interface MonthlySynthesisReportView extends BaseView<MonthlySynthesisReportPresenter> {
    Context gContext();
    void onGetData(MonthlySynthesisData data);
    void onLoadDataFail();
}
