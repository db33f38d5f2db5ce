/*
 * Callbacks a timeline presenter uses to return one loaded InspectionModel or report a failed
 * load, plus the Context it needs.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.InspectionModel;
import com.cydaro.presenter.TimelinePresenter;

public interface TimelineView extends BaseView<TimelinePresenter> {
    Context gContext();
    void onGetInspection(InspectionModel inspectionModel);
    void onGetDataFail();
}
