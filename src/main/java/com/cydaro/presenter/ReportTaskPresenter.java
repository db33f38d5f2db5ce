package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.Report;

import java.util.ArrayList;

public interface ReportTaskPresenter extends BasePresenter {
    /**
     * startDate and endDate are Strings, and null or empty is allowed.
     */
    void callApiGetListReport(String startDate, String endDate);
    ArrayList<Report> getListReport();
    void refresh();
}
