/*
 * Declares one report request by quarter, region, String dates and isInspection.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface TaskTypeReportPresenter extends BasePresenter {
    void getTaskTypeReport(int quarterId, int regionId, String startDate, String endDate, int isInspection);
}
