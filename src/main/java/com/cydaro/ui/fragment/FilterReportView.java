/*
 * Declares the view callbacks FilterReportPresenter can call: a context getter and a data-failure
 * notice.
 */
package com.cydaro.ui.fragment;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.FilterReportPresenter;

public interface FilterReportView extends BaseView<FilterReportPresenter> {

    Context gContext();

    void onGetDataFail();
}
