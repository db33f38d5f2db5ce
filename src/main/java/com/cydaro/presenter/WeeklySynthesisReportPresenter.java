package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

import java.util.ArrayList;

public interface WeeklySynthesisReportPresenter extends  BasePresenter {
    /**
     * Task types and dates are Strings, so no format is enforced.
     */
    void getWeeklySynthesisReport(int year, String fromDate, String toDate, ArrayList<String> taskType);
}
