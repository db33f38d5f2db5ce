package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

import java.util.ArrayList;

public interface QuarterTaskWeekReportPresenter extends BasePresenter {
    /**
     * fromDate and toDate are both Strings, so the type limits neither.
     */
    void getQuarterTaskWeekReport(int regionId,String fromDate, String toDate, ArrayList<String> emails);
}
