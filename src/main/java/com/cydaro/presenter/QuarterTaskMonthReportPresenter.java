/*
 * Declares one report request that takes a region id, a month String and a list of email strings.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

import java.util.ArrayList;

public interface QuarterTaskMonthReportPresenter extends BasePresenter {
    void getQuarterMonthReport(int regionId, String month, ArrayList<String> emails);
}
