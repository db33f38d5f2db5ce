/*
 * Callbacks the presenter uses to deliver an account report or a load failure to the report
 * screen, and to get its Context.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.AccountReport;
import com.cydaro.presenter.AccountTaskTypeReportPresenter;

/**
 * Communicate with AccountTaskTypeReportActivity
 */
public interface AccountTaskTypeReportView extends BaseView<AccountTaskTypeReportPresenter> {

    void onGetData(AccountReport accountReport);

    void onLoadDataFail();

    Context gContext();
}
