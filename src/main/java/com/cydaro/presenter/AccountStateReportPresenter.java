package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface AccountStateReportPresenter extends BasePresenter {
    /**
     * Same signature as the date, personnel and task type report contracts.
     */
    void callApiGetListTask6(int page, int limit, int month, String year, String fromDate, int staffId, boolean isLoadMore);
}
