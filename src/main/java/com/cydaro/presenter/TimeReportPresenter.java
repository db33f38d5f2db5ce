package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface TimeReportPresenter extends BasePresenter {
    /**
     * Argument order matches getTaskTypeReport, and both end with a region id.
     */
    void getTimeReport(int year, int quyreport, String fromDate, String toDate, int regionId);
}
