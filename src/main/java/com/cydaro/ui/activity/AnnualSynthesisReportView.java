/*
 * Callbacks the annual summary presenter uses: a context, the loaded table data, or a load
 * failure.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.AnnualSynthesisData;
import com.cydaro.presenter.AnnualSynthesisReportPresenter;

public interface AnnualSynthesisReportView extends BaseView<AnnualSynthesisReportPresenter> {
    Context gContext();
    void onGetData(AnnualSynthesisData data);
    void onLoadDataFail();
}
