package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

import java.util.ArrayList;

public interface QuarterTaskYearReportPresenter extends BasePresenter   {
    /**
     * Task types are plain strings, and an empty list is allowed.
     */
    void getQuarterYearReport(int year, ArrayList<String> taskType);
}
