/*
 * Contract between the staff report presenter and its screen: a Context, the report data, and a
 * failure hook.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.AccountReport;
import com.cydaro.presenter.AccountPersonnelReportPresenter;

public interface AccountPersonnelReportView extends BaseView<AccountPersonnelReportPresenter> {
    Context gContext();
    void onGetData(AccountReport accountReport);
    void onLoadDataFail();
}
