/*
 * Callbacks the template-detail presenter uses to deliver the loaded template, ask for a list
 * redraw and obtain a Context.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.TemplateModel;
import com.cydaro.presenter.TemplateDetailPresenter;

public interface TemplateDetailView extends BaseView<TemplateDetailPresenter> {
    void onGetData(TemplateModel templateModel);

    void notifyData();

    Context gContext();
}
