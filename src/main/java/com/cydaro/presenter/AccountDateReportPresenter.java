package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface AccountDateReportPresenter extends BasePresenter {
    /**
     * Same signature in all four account report contracts.
     */
    void callApiGetListTask6(int status, int quarterId, int regionId, String startDate, String endDate, int isInspection, boolean isLoading);
}
