/*
 * Declares one report request filtered by status, region, a String date range and isInspection.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface QuarterReportPresenter extends BasePresenter {
    void getQuarterReport(int status, int regionId, String fromDate, String toDate, int isInspection);
}
