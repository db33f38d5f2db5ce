/*
 * Binds the filter-report view to the shared presenter base. It adds no requests or state of its
 * own beyond the constructor.
 */
package com.cydaro.presenter.impl;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.presenter.FilterReportPresenter;
import com.cydaro.ui.fragment.FilterReportView;

public class FilterReportPresenterImpl extends BasePresenterImpl<FilterReportView> implements FilterReportPresenter {
    private static final String TAG = "Filter";

    public FilterReportPresenterImpl(FilterReportView view) {
        super(view);
    }
}
