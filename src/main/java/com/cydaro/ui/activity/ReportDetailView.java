/*
 * Callbacks a ReportDetailPresenter uses to give its screen a loaded inspection, a load failure,
 * export completion, and a Context.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.InspectionModel;
import com.cydaro.presenter.ReportDetailPresenter;

import java.text.ParseException;

public interface ReportDetailView extends BaseView<ReportDetailPresenter> {
    /**
     * Declared to throw ParseException, so the caller must handle that failure.
     */
    void onGetInspection(InspectionModel inspectionModel) throws ParseException;

    void onGetDataFail();

    Context gContext();

    void onExportSuccess();
}
