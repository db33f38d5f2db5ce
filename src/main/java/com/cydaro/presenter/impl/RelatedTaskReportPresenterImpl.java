/*
 * Binds a related task report view to the shared presenter base class, without adding any requests
 * or state of its own.
 */
package com.cydaro.presenter.impl;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.presenter.RelatedTaskReportPresenter;
import com.cydaro.ui.activity.RelatedTaskReportView;

public class RelatedTaskReportPresenterImpl extends BasePresenterImpl<RelatedTaskReportView> implements RelatedTaskReportPresenter {
    public RelatedTaskReportPresenterImpl(RelatedTaskReportView view) {
        super(view);
    }
}
