/*
 * Binds a ReportView to BasePresenterImpl and adds no behaviour of its own.
 */
package com.cydaro.presenter.impl;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.presenter.ReportPresenter;
import com.cydaro.ui.fragment.ReportView;

public class ReportPresenterImpl extends BasePresenterImpl<ReportView> implements ReportPresenter {
    public ReportPresenterImpl(ReportView view) {
        super(view);
    }
}
