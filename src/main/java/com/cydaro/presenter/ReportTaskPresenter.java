package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.Report;

import java.util.ArrayList;

public interface ReportTaskPresenter extends BasePresenter {
    /**
     * Keyword and type are Strings, and null or empty is allowed.
     */
    void callApiGetListReport(String keyword, String type);
    ArrayList<Report> getListReport();
    void refresh();
}
