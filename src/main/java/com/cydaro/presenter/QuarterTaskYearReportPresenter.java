package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

import java.util.ArrayList;

public interface QuarterTaskYearReportPresenter extends BasePresenter   {
    /**
     * Emails are plain strings, and an empty list is allowed.
     */
    void getQuarterYearReport(int regionId, ArrayList<String> emails);
}
