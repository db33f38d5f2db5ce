package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

import java.util.ArrayList;

public interface RegionReportPresenter extends BasePresenter {
    /**
     * Filters by orgId, while several sibling reports take a regionId.
     */
    void getRegionReport(int orgId, String fromDate, String toDate, ArrayList<String> taskType);
}
