package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface TimeReportPresenter extends BasePresenter {
    /**
     * Argument order matches getTaskTypeReport, and both end with isInspection.
     */
    void getTimeReport(int quarterId, int regionId, String startDate, String endDate, int isInspection);
}
