package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

import java.util.ArrayList;

public interface MonthlySynthesisReportPresenter extends BasePresenter {
    /**
     * regionId is an int and month a String (MM/yyyy).
     */
    void getMonthlySynthesisReport(int regionId, String month, ArrayList<String> emails);
}
