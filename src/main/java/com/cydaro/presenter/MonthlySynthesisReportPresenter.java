package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

import java.util.ArrayList;

public interface MonthlySynthesisReportPresenter extends BasePresenter {
    /**
     * month is an int and year a String, unlike the annual report's int year.
     */
    void getMonthlySynthesisReport(int month, String year, ArrayList<String> regionIds);
}
