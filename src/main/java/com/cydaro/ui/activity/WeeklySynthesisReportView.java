/*
 * Callbacks the weekly summary presenter uses to deliver the report data or signal a failed load,
 * plus the Context it needs.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.WeeklySynthesisData;
import com.cydaro.presenter.WeeklySynthesisReportPresenter;

public interface WeeklySynthesisReportView extends BaseView<WeeklySynthesisReportPresenter> {
    Context gContext();
    void onGetData(WeeklySynthesisData data);
    void onLoadDataFail();
}
