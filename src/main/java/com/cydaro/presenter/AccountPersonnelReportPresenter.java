/*
 * Presenter contract adding one task-list request filtered by status, quarter, region, dates and
 * inspection flag.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface AccountPersonnelReportPresenter extends BasePresenter {
    void callApiGetListTask6(int status, int quarterId, int regionId, String startDate, String endDate, int isInspection, boolean isLoading);
}
