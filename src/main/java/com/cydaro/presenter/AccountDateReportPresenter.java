package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface AccountDateReportPresenter extends BasePresenter {
    /**
     * Same signature in all four account report contracts. year is a String, month an int.
     */
    void callApiGetListTask6(int page, int limit, int month, String year, String fromDate, int staffId, boolean isLoadMore);
}
