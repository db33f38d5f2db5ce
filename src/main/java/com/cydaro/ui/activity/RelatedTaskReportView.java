/*
 * Marker contract tying the related-task screen to its presenter type.
 */
package com.cydaro.ui.activity;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.RelatedTaskReportPresenter;

public interface RelatedTaskReportView extends BaseView<RelatedTaskReportPresenter> {
}
