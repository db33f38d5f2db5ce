/*
 * Presenter contract that requests inspection months by region, department and user, then returns
 * the loaded months.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.InspectionMonth;

import java.util.ArrayList;

public interface CompletedPresenter extends BasePresenter {
    void callAPIGetListInspectionMonth(int regionId, int departmentId, int userId);
    ArrayList<InspectionMonth> getInspectionMonths();
}
