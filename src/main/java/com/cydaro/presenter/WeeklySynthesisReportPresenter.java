package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

import java.util.ArrayList;

public interface WeeklySynthesisReportPresenter extends  BasePresenter {
    /**
     * Emails and dates are Strings, so no format is enforced.
     */
    void getWeeklySynthesisReport(int regionId, String startDate, String endDate, ArrayList<String> emails);
}
