/*
 * Callbacks the report presenter uses: a context for its work, the loaded report, or a failure.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.AccountReport;
import com.cydaro.presenter.AccountStateReportPresenter;

public interface AccountStateReportView extends BaseView<AccountStateReportPresenter> {
    Context gContext();
    void onGetData(AccountReport accountReport);
    void onLoadDataFail();
}
