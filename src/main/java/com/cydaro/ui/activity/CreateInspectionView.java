/*
 * Callbacks the presenter uses to give CreateInspectionActivity a context, report a failed load,
 * deliver the template, and report a created inspection.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.InspectionSimple;
import com.cydaro.model.TemplateModel;
import com.cydaro.presenter.CreateInspectionPresenter;

public interface CreateInspectionView extends BaseView<CreateInspectionPresenter> {
    Context gContext();
    void onGetDataFail();
    void onGetTemplate(TemplateModel data);
    void onCreateInspectionSuccess(InspectionSimple inspectionSimple);
}
