package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

import java.util.ArrayList;

public interface RegionReportPresenter extends BasePresenter {
    /**
     * Filters by regionId, like the sibling reports.
     */
    void getRegionReport(int regionId, String fromDate, String toDate, ArrayList<String> emails);
}
