/*
 * Declares one task-list request filtered by quarter, region, String dates and isInspection.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface StateReportPresenter extends BasePresenter   {
    void callApiGetListTask(int quarterId, int regionId, String startDate, String endDate, int isInspection);
    }
