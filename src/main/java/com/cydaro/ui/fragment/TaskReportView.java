/*
 * Empty view contract linking TaskReportFragment to TaskReportPresenter.
 */
package com.cydaro.ui.fragment;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.TaskReportPresenter;

public interface TaskReportView  extends BaseView<TaskReportPresenter> {
}
