package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface AccountPersonnelReportPresenter extends BasePresenter {
    /**
     * Same signature as the date, state and task type report contracts.
     */
    void callApiGetListTask6(int page, int limit, int month, String year, String fromDate, int staffId, boolean isLoadMore);
}
