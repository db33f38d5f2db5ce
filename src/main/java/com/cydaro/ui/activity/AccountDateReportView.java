/*
 * Contract between the date report presenter and its screen: a Context, the loaded report, and a
 * failure callback.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.AccountReport;
import com.cydaro.presenter.AccountDateReportPresenter;

public interface AccountDateReportView extends BaseView<AccountDateReportPresenter> {
    Context gContext();
    void onGetData(AccountReport accountReport);
    void onLoadDataFail();
}
