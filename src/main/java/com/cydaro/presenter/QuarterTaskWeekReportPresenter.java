package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

import java.util.ArrayList;

public interface QuarterTaskWeekReportPresenter extends BasePresenter {
    /**
     * Month and week are both Strings, so the type limits neither.
     */
    void getQuarterTaskMonthReport(int year,String month, String week, ArrayList<String> taskType);
}
