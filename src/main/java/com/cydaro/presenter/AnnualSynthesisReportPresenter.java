package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

import java.util.ArrayList;

public interface AnnualSynthesisReportPresenter extends BasePresenter {
    /**
     * regionId is an int here, and the emails are Strings.
     */
    void getAnnualSynthesisReport(int regionId, ArrayList<String> emails);
}
