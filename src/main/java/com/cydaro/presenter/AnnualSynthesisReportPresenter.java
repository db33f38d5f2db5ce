package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

import java.util.ArrayList;

public interface AnnualSynthesisReportPresenter extends BasePresenter {
    /**
     * year is an int here, and region ids are Strings.
     */
    void getAnnualSynthesisReport(int year, ArrayList<String> regionIds);
}
