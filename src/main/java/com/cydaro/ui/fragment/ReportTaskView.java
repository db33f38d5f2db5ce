/*
 * Callbacks the report-list presenter needs from its screen: a Context and a list redraw.
 */
package com.cydaro.ui.fragment;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.ReportTaskPresenter;

public interface ReportTaskView extends BaseView<ReportTaskPresenter> {

    Context gContext();

    /**
     * update list
     */
    void notifyData();
}
